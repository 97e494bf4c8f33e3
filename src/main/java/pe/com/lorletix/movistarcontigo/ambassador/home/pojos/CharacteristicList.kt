/*
 * Carries one ordered name and value pair as an Android Parcelable. The fields are written as an
 * int and then two strings, and the creator reads them back in that same order.
 */
package pe.com.lorletix.movistarcontigo.ambassador.home.pojos

import android.os.Parcel
import android.os.Parcelable

data class CharacteristicList(
        val order: Int,
        val characteristicName: String,
        val characteristicValue: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(order)
        out.writeString(characteristicName)
        out.writeString(characteristicValue)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<CharacteristicList> = object : Parcelable.Creator<CharacteristicList> {
            override fun createFromParcel(`in`: Parcel): CharacteristicList {
                // The two reads must keep the order used in writeToParcel. The !! assertion throws
                // NullPointerException if either string was written as null.
                return CharacteristicList(`in`.readInt(),`in`.readString()!!, `in`.readString()!!)
            }

            override fun newArray(size: Int): Array<CharacteristicList?> {
                return arrayOfNulls(size)
            }
        }

    }
}
