/*
 * Pairs a Message with a list of program summaries as a parcelable response. The parcel holds the
 * message, then a program count, then that many AllToFieldProgram records. The private constructor
 * reads them in the same order and rebuilds the list.
 */
package pe.com.lorletix.movistarcontigo.alltofield.model.registeredcases

import android.os.Parcel
import android.os.Parcelable

import pe.com.lorletix.movistarcontigo.pojos.Message

data class AllToFieldProgramResponse(
    val message: Message,
    val programs: List<AllToFieldProgram>
) :
    Parcelable {
    private constructor(parcel: Parcel) : this(
        Message.CREATOR.createFromParcel(parcel),
        mutableListOf<AllToFieldProgram>().apply {
            // For three programs the count read here is 3, and the loop decodes three records of
            // one int plus three strings; a count of zero yields an empty list.
            val size = parcel.readInt()
            repeat(size) {
                add(AllToFieldProgram.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        message.writeToParcel(parcel, flags)
        parcel.writeInt(programs.size)
        programs.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AllToFieldProgramResponse> {
            override fun createFromParcel(parcel: Parcel): AllToFieldProgramResponse {
                return AllToFieldProgramResponse(parcel)
            }

            override fun newArray(size: Int): Array<AllToFieldProgramResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
