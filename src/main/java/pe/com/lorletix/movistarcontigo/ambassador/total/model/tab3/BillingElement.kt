/*
 * Writes a billing line to a Parcel by hand, with its dates inline: the count comes first, then
 * each Date's own fields, and createFromParcel reads them back in that order.
 */
package pe.com.lorletix.movistarcontigo.ambassador.total.model.tab3

import android.os.Parcel
import android.os.Parcelable

/** One line of the Total billing: its title and its dates, inside and outside the cycle. */
data class BillingElement(
    val order: Int? = 0,
    val title: String? = "",
    val dates: List<Date>? = ArrayList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(order ?: 0)
        parcel.writeString(title)
        // A null list is written as count 0, so it reads back as an empty list, just as a null
        // order reads back as 0.
        parcel.writeInt(dates?.size ?: 0)
        dates?.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BillingElement> {
        override fun createFromParcel(parcel: Parcel) = BillingElement(
            parcel.readInt(),
            parcel.readString(),
            List(parcel.readInt()) { Date.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<BillingElement?> = arrayOfNulls(size)
    }
}
