/*
 * Wraps a Message and a GetCaseRegister so the pair can be passed in a Parcel. The message is
 * written inline and the detail through Java serialization.
 */
package pe.com.lorletix.movistarcontigo.alltofield.model

import android.os.Parcel
import android.os.Parcelable

import pe.com.lorletix.movistarcontigo.entity.GetCaseRegister
import pe.com.lorletix.movistarcontigo.pojos.Message

data class AllToFieldGetCaseResponse (
    val message: Message,
    val detail: GetCaseRegister
): Parcelable {
    /**
     * Message is read first through its own CREATOR, matching writeToParcel; the cast throws if
     * the serialized object is not a GetCaseRegister.
     */
    constructor(parcel: Parcel) : this(
        Message.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as GetCaseRegister) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        message.writeToParcel(parcel, flags)
        parcel.writeSerializable(detail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllToFieldGetCaseResponse> {
        override fun createFromParcel(parcel: Parcel): AllToFieldGetCaseResponse {
            return AllToFieldGetCaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<AllToFieldGetCaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
