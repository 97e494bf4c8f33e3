/*
 * Carries an ordered pair of text values between Android components by writing order, internalText
 * and externalText to a Parcel and reading them back in that same sequence through CREATOR.
 */
package pe.com.lorletix.movistarcontigo.ambassador.total.model.tab3

import android.os.Parcel
import android.os.Parcelable

data class Date(val order: Int, val internalText: String, val externalText: String): Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Date> = object : Parcelable.Creator<Date> {
            override fun createFromParcel(parcel: Parcel): Date {
                with(parcel){
                    // Reads must follow the sequence in writeToParcel exactly, and the !! makes a
                    // null string in the parcel throw instead of building a Date.
                    return Date(
                        order = readInt(),
                        internalText = readString()!!,
                        externalText = readString()!!
                    )
                }
            }

            override fun newArray(size: Int): Array<Date?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeInt(order)
            writeString(internalText)
            writeString(externalText)
        }
    }
}
