/*
 * Wraps a single Message and parcels it by handing writing and reading to Message and its CREATOR.
 */
package pe.com.lorletix.movistarcontigo.pojos

import android.os.Parcel
import android.os.Parcelable

data class GenericResponse(
        val message: Message
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the message's two strings are written, and createFromParcel expects exactly that
        // layout.
        message.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenericResponse> {
        override fun createFromParcel(parcel: Parcel): GenericResponse {
            return GenericResponse(Message.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<GenericResponse?> {
            return arrayOfNulls(size)
        }
    }
}
