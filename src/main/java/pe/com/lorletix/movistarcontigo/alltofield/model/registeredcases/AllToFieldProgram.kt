/*
 * Holds one program summary, a numeric code plus channel, local and date strings, and moves it
 * through parcels as one int followed by three strings. AllToFieldProgramResponse reads several
 * such records back to back through CREATOR.
 */
package pe.com.lorletix.movistarcontigo.alltofield.model.registeredcases

import android.os.Parcel
import android.os.Parcelable

data class AllToFieldProgram(val programCode : Int,
                             val channel : String,
                             val local : String,
                             val date : String) :
    Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * The constructor reads the three strings in this same order; because they share a type, a
     * mismatch would swap values silently rather than fail.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(programCode)
        parcel.writeString(channel)
        parcel.writeString(local)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AllToFieldProgram> {
            override fun createFromParcel(parcel: Parcel): AllToFieldProgram {
                return AllToFieldProgram(parcel)
            }

            override fun newArray(size: Int): Array<AllToFieldProgram?> {
                return arrayOfNulls(size)
            }
        }
    }
}
