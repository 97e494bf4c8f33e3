/*
 * Flattens a characteristic group and its nested characteristics into a Parcel and rebuilds it
 * from one, so it can travel in a Bundle or Intent.
 */
package pe.com.lorletix.movistarcontigo.ambassador.home.pojos

import android.os.Parcel
import android.os.Parcelable

/** A named group of a Home offer's characteristics. */
data class CharacteristicGroupList(
        val order: Int,
        val characteristicName: String,
        val characteristicList: List<CharacteristicList>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(order)
        out.writeString(characteristicName)
        // The size is written before the items so the reader knows how many to read back.
        // writeToParcel and createFromParcel must keep the same field order.
        out.writeInt(characteristicList.size)
        characteristicList.forEach { it.writeToParcel(out, flags) }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<CharacteristicGroupList> = object : Parcelable.Creator<CharacteristicGroupList> {
            override fun createFromParcel(`in`: Parcel): CharacteristicGroupList {
                // Reads back order, name and count, then exactly that many items through
                // CharacteristicList's own creator. The name was written from a non-null String,
                // hence the !!.
                return CharacteristicGroupList(`in`.readInt(), `in`.readString()!!,
                        List(`in`.readInt()) { CharacteristicList.CREATOR.createFromParcel(`in`) })
            }

            override fun newArray(size: Int): Array<CharacteristicGroupList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
