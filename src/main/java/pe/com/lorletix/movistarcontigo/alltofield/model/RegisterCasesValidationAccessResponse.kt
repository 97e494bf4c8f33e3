/*
 * Parcels a message and an integer schedule code so the pair can travel between Android
 * components. The code always follows the message in the stream.
 */
package pe.com.lorletix.movistarcontigo.alltofield.model

import android.os.Parcel
import android.os.Parcelable

import pe.com.lorletix.movistarcontigo.pojos.Message

data class RegisterCasesValidationAccessResponse(
        val message: Message,
        val scheduleCode: Int): Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
                message.writeToParcel(dest, flags)
                dest.writeInt(scheduleCode)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR: Parcelable.Creator<RegisterCasesValidationAccessResponse>{

                /**
                 * Relies on Message.CREATOR reading back exactly what message.writeToParcel wrote,
                 * so that the following readInt lands on the schedule code.
                 */
                override fun createFromParcel(parcel: Parcel) = RegisterCasesValidationAccessResponse(
                        Message.CREATOR.createFromParcel(parcel),
                        parcel.readInt()
                )

                override fun newArray(size: Int) = arrayOfNulls<RegisterCasesValidationAccessResponse>(size)
        }
}
