/*
 * Parcels a message together with an integer case code, writing the message first and the code
 * after it, and reads them back in that same order.
 */
package pe.com.lorletix.movistarcontigo.alltofield.model

import android.os.Parcel
import android.os.Parcelable

import pe.com.lorletix.movistarcontigo.pojos.Message

data class RegisterCasesResponse(
        val message : Message,
        val caseCode: Int) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
                message.writeToParcel(dest, flags)
                dest.writeInt(caseCode)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Android builds instances from a Parcel through this CREATOR. newArray only sizes an
         * array of nulls for the platform to fill.
         */
        companion object CREATOR: Parcelable.Creator<RegisterCasesResponse>{

                override fun createFromParcel(parcel: Parcel) = RegisterCasesResponse(
                        Message.CREATOR.createFromParcel(parcel),
                        parcel.readInt()
                        )

                override fun newArray(size: Int) = arrayOfNulls<RegisterCasesResponse>(size)
        }
}
