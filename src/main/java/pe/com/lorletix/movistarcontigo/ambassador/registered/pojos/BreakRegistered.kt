/*
 * Carries one registered break as a Parcelable, written and read field by field.
 */
package pe.com.lorletix.movistarcontigo.ambassador.registered.pojos

import android.os.Parcel
import android.os.Parcelable

/**
 * One break the ambassador registered: its code, when, and the network, query and product chosen
 * for it.
 */
data class BreakRegistered(
    val code: String? = "",
    val date: String? = "",
    val network: String? = "",
    val query: String? = "",
    val product: String? = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The five strings go out in this order and createFromParcel reads them back in the same
        // order; a null field travels as null.
        dest.writeString(code)
        dest.writeString(date)
        dest.writeString(network)
        dest.writeString(query)
        dest.writeString(product)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's Parcel
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<BreakRegistered> {
        override fun createFromParcel(parcel: Parcel) = BreakRegistered(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<BreakRegistered?> = arrayOfNulls(size)
    }
}
