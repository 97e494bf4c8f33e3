/*
 * Carries the tab's title, offers and recommendation tables across a Parcel by hand, so
 * writeToParcel and createFromParcel must handle the three fields in the same order: title, then
 * offers, then recommendation.
 */
package pe.com.lorletix.movistarcontigo.ambassador.total.model.tab2

import android.os.Parcel
import android.os.Parcelable

/**
 * The "how am I Total" tab: its title, the plans on offer and the comparison tables that recommend
 * them.
 */
data class Tab2(
    val title: String? = "",
    val offers: List<Offer>? = ArrayList(),
    val recommendation: List<Recommendation>? = ArrayList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeList(offers)
        parcel.writeList(recommendation)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Tab2> {
        /**
         * readArrayList yields an untyped ArrayList, so each result is cast. A list written as
         * null comes back as null.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = Tab2(
            parcel.readString(),
            parcel.readArrayList(Offer::class.java.classLoader) as List<Offer>?,
            parcel.readArrayList(Recommendation::class.java.classLoader) as List<Recommendation>?
        )

        override fun newArray(size: Int): Array<Tab2?> = arrayOfNulls(size)
    }
}
