/*
 * Carries one registered case, an id, a date text and a mutable index, through Android parcels.
 * writeToParcel emits int, string, int, and the private constructor reads them back in that same
 * order. CREATOR hands the constructor both to the framework and to types that nest cases in their
 * own parcels.
 */
package pe.com.lorletix.movistarcontigo.alltofield.model.registeredcases

import android.os.Parcel
import android.os.Parcelable

data class AllToFieldCase(val idCase : Int,
                          val date : String,
                          var index : Int) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idCase)
        parcel.writeString(date)
        parcel.writeInt(index)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AllToFieldCase> {
            override fun createFromParcel(parcel: Parcel): AllToFieldCase {
                return AllToFieldCase(parcel)
            }

            override fun newArray(size: Int): Array<AllToFieldCase?> {
                return arrayOfNulls(size)
            }
        }
    }
}
