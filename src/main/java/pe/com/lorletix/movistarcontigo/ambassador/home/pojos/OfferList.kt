/*
 * Carries an ordered offer and its group list as an Android Parcelable. writeToParcel writes the
 * order, then the list size, and then each group's own fields inline. createFromParcel reads the
 * order and the size, and then rebuilds that many groups in sequence.
 */
package pe.com.lorletix.movistarcontigo.ambassador.home.pojos

import android.os.Parcel
import android.os.Parcelable

data class OfferList(
        val order: Int,
        val characteristicGroupList: List<CharacteristicGroupList>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeInt(order)
        // The size prefix tells createFromParcel how many groups follow. Groups are written inline
        // through their own writeToParcel, with no Parcelable wrapper, so reading must call
        // CharacteristicGroupList.CREATOR directly.
        out.writeInt(characteristicGroupList.size)
        characteristicGroupList.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OfferList> = object : Parcelable.Creator<OfferList> {
            override fun createFromParcel(`in`: Parcel): OfferList {

                val order = `in`.readInt()

                val size = `in`.readInt()
                val list = ArrayList<CharacteristicGroupList>(size)
                // For a size of 0 the loop is skipped and an empty list is returned. For a size of
                // 3, three groups are read back to back.
                for(i in 0 until size) {
                    list.add(CharacteristicGroupList.CREATOR.createFromParcel(`in`))
                }

                return OfferList(order, list)
            }
            override fun newArray(size: Int): Array<OfferList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
