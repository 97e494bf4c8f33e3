/*
 * Wraps one ErrorObject and parcels it by handing both directions to that object's own writer and
 * its CREATOR.
 */
package pe.com.lorletix.movistarcontigo.pojos

import android.os.Parcel
import android.os.Parcelable

data class ErrorObjectResponse(
        var exception: ErrorObject = ErrorObject()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No wrapper header is written, so the parcel holds exactly the five inner strings that
        // ErrorObject.CREATOR reads back.
        exception.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorObjectResponse> {
        override fun createFromParcel(parcel: Parcel): ErrorObjectResponse {
            return ErrorObjectResponse(ErrorObject.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ErrorObjectResponse?> {
            return arrayOfNulls(size)
        }
    }
}
