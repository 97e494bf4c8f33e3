/*
 * Carries a single code string across Parcels; RegisteredBreak nests it and relies on it writing
 * exactly one string.
 */
package pe.com.lorletix.movistarcontigo.ambassador.breaks.pojos

import android.os.Parcel
import android.os.Parcelable

data class SaveBreak(val code: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaveBreak> = object : Parcelable.Creator<SaveBreak> {
            override fun createFromParcel(source: Parcel): SaveBreak {
                // A null string read here throws from the non-null assertion instead of producing
                // a SaveBreak.
                return SaveBreak(source.readString()!!)
            }
            override fun newArray(size: Int): Array<SaveBreak?> {
                return arrayOfNulls(size)
            }
        }
    }
}
