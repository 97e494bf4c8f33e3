/*
 * Pairs a Message with one AllToFieldProgramDetail as a parcelable response, writing the message
 * and then the program back to back. With no separator between them, the private constructor must
 * read in that same order, and each nested CREATOR must consume exactly what its writeToParcel
 * wrote.
 */
package pe.com.lorletix.movistarcontigo.alltofield.model.registeredcases

import android.os.Parcel
import android.os.Parcelable

import pe.com.lorletix.movistarcontigo.pojos.Message

data class AllToFieldProgramDetailResponse(val message: Message,
                                           val program: AllToFieldProgramDetail) :
    Parcelable {
    private constructor(parcel: Parcel) : this(
        Message.CREATOR.createFromParcel(parcel),
        AllToFieldProgramDetail.CREATOR.createFromParcel(parcel)
    )

    /**
     * Flags pass through unchanged to both nested writers.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        message.writeToParcel(parcel, flags)
        program.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AllToFieldProgramDetailResponse> {
            override fun createFromParcel(parcel: Parcel): AllToFieldProgramDetailResponse {
                return AllToFieldProgramDetailResponse(parcel)
            }

            override fun newArray(size: Int): Array<AllToFieldProgramDetailResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
