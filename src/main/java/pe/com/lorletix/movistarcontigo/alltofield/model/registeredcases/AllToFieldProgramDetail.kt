/*
 * Describes one program in full, with its id, channel, local, date, manager and registered cases,
 * and flattens it into a parcel. The layout is the id, four strings, a case count, then each case
 * record written by AllToFieldCase and read back through its CREATOR.
 */
package pe.com.lorletix.movistarcontigo.alltofield.model.registeredcases

import android.os.Parcel
import android.os.Parcelable

data class AllToFieldProgramDetail(val idProgram : Int,
                                   val channel : String,
                                   val local : String,
                                   val date : String,
                                   val manager : String,
                                   val cases : List<AllToFieldCase>) :
    Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<AllToFieldCase>().apply {
            // The count written by writeToParcel tells how many case records follow. For two cases
            // the parcel holds 2, then int, string, int twice; a count of zero leaves an empty
            // list.
            val size = parcel.readInt()
            repeat(size) {
                add(AllToFieldCase.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idProgram)
        parcel.writeString(channel)
        parcel.writeString(local)
        parcel.writeString(date)
        parcel.writeString(manager)
        // The count goes first so the reader knows where the list ends.
        parcel.writeInt(cases.size)
        cases.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AllToFieldProgramDetail> {
            override fun createFromParcel(parcel: Parcel): AllToFieldProgramDetail {
                return AllToFieldProgramDetail(parcel)
            }

            override fun newArray(size: Int): Array<AllToFieldProgramDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
