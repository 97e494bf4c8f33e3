/*
 * Carries a click-to-call reply, made of a Message and a code string, through Android parcels.
 * writeToParcel writes the message and then the code, and CREATOR reads them back in that same
 * order, so both sides must change together.
 */
package pe.com.lorletix.movistarcontigo.ambassador.clicktocall

import android.os.Parcel
import android.os.Parcelable

import pe.com.lorletix.movistarcontigo.pojos.Message

data class ClickToCallResponse(
        val message: Message,
        val code: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        message.writeToParcel(parcel, flags)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClickToCallResponse> {
        override fun createFromParcel(parcel: Parcel): ClickToCallResponse {
            return ClickToCallResponse(
                    Message.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ClickToCallResponse?> {
            return arrayOfNulls(size)
        }
    }
}
