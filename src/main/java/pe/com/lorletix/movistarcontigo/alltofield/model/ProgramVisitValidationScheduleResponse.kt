/*
 * Packs a message and a validation detail into a Parcel for passing between Android components.
 * The detail is sent through Java serialization rather than its own Parcelable code.
 */
package pe.com.lorletix.movistarcontigo.alltofield.model

import android.os.Parcel
import android.os.Parcelable

import pe.com.lorletix.movistarcontigo.pojos.DetailValidation
import pe.com.lorletix.movistarcontigo.pojos.Message

data class ProgramVisitValidationScheduleResponse(
        val message: Message,
        val detail: DetailValidation): Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
                message.writeToParcel(dest, flags)
                dest.writeSerializable(detail)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR: Parcelable.Creator<ProgramVisitValidationScheduleResponse>{

                /**
                 * Reads in the exact write order, message then detail. Swapping the two steps in
                 * either method would misread the stream.
                 */
                override fun createFromParcel(parcel: Parcel) = ProgramVisitValidationScheduleResponse(
                        Message.CREATOR.createFromParcel(parcel),
                        parcel.readSerializable() as DetailValidation
                )

                override fun newArray(size: Int) = arrayOfNulls<ProgramVisitValidationScheduleResponse>(size)
        }
}
