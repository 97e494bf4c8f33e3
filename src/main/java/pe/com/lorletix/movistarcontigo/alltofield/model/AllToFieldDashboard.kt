/*
 * Dashboard values for the case flow, packed into a Parcel so they can travel between Android
 * components. The Parcel constructor reads fields in exactly the order writeToParcel writes them.
 */
package pe.com.lorletix.movistarcontigo.alltofield.model

import android.os.Parcel
import android.os.Parcelable

data class AllToFieldDashboard (
    val isCanRegisterCase : Boolean = true,
    val accessCode : String,
    val isProgram : Boolean = false,
    val manager : String,
    val programCode : Int,
    var messageBanner : String
): Parcelable {
    /**
     * Booleans travel as ints (1 or 0, and any nonzero reads as true). readString()!! throws if a
     * null string was written, so every string field must be non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isCanRegisterCase) 1 else 0)
        parcel.writeString(accessCode)
        parcel.writeInt(if (isProgram) 1 else 0)
        parcel.writeString(manager)
        parcel.writeInt(programCode)
        parcel.writeString(messageBanner)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR for Android to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AllToFieldDashboard> {
        override fun createFromParcel(parcel: Parcel): AllToFieldDashboard {
            return AllToFieldDashboard(parcel)
        }

        override fun newArray(size: Int): Array<AllToFieldDashboard?> {
            return arrayOfNulls(size)
        }
    }
}
