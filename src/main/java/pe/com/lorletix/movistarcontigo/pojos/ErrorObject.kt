/*
 * Holds the five text fields of a service error and flattens them into a Parcel. writeToParcel and
 * the CREATOR companion must agree on the field order.
 */
package pe.com.lorletix.movistarcontigo.pojos

import android.os.Parcel
import android.os.Parcelable

data class ErrorObject (
        var exceptionCategory: String = "",
        var exceptionCode: String = "",
        var exceptionMessage: String = "",
        var exceptionDetail: String = "",
        var exceptionSeverity: String = ""
) : Parcelable {

    /**
     * Strings go out in declaration order, and createFromParcel reads them back by position, so
     * reordering either side swaps the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(exceptionCategory)
        parcel.writeString(exceptionCode)
        parcel.writeString(exceptionMessage)
        parcel.writeString(exceptionDetail)
        parcel.writeString(exceptionSeverity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorObject> {
        override fun createFromParcel(parcel: Parcel): ErrorObject {
            // Each !! throws if the parcel yields null for that slot.
            return ErrorObject(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ErrorObject?> {
            return arrayOfNulls(size)
        }
    }
}
