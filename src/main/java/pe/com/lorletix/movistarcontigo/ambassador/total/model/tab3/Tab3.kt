/*
 * Holds a title, an optional Invoicing and an optional list of Information, and converts them to
 * and from an Android Parcel. writeToParcel and the Parcel constructor must read and write fields
 * in the same order, and nested objects use their own writeToParcel and CREATOR.
 */
package pe.com.lorletix.movistarcontigo.ambassador.total.model.tab3

import android.os.Parcel
import android.os.Parcelable

data class Tab3(
    @get:JvmName("getTitle")
    val title: String?= "",
    @get:JvmName("getInvoicing")
    val invoicing: Invoicing?=Invoicing(),
    @get:JvmName("getInformations")
    val informations: MutableList<Information>?= mutableListOf()
)
    : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else Invoicing.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { Information.CREATOR.createFromParcel(parcel) })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (invoicing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            invoicing.writeToParcel(parcel, flags)
        }
        if (informations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the constructor can build a list of exactly that
            // many entries; an empty list writes 1, then 0.
            parcel.writeInt(informations.size)
            for (information in informations) {
                information.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android reads a static CREATOR field to rebuild a Tab3 from a Parcel, so the companion needs
     * this name.
     */
    companion object CREATOR : Parcelable.Creator<Tab3> {
        override fun createFromParcel(parcel: Parcel): Tab3 {
            return Tab3(parcel)
        }

        override fun newArray(size: Int): Array<Tab3?> {
            return arrayOfNulls(size)
        }
    }
}
