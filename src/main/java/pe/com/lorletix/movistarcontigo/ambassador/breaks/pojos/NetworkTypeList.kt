/*
 * Parcelable code/name pair, written and read as two strings in the same order.
 */
package pe.com.lorletix.movistarcontigo.ambassador.breaks.pojos

import android.os.Parcel
import android.os.Parcelable

data class NetworkTypeList(
    val code: String,
    val name: String
) : Parcelable {

    /**
     * Turning the pair into text gives only its name.
     */
    override fun toString(): String {
        return name
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) =
        with(parcel) {
            writeString(code)
            writeString(name)
        }

    companion object CREATOR : Parcelable.Creator<NetworkTypeList> {
        override fun createFromParcel(parcel: Parcel): NetworkTypeList {
            // Reads code and then name, matching writeToParcel; a null string read here throws.
            return NetworkTypeList(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NetworkTypeList?> {
            return arrayOfNulls(size)
        }
    }

}
