/*
 * Parcels a notification by hand. writeToParcel writes the id and then four strings, and CREATOR
 * reads them back in that same order, so the two must change together.
 */
package pe.com.lorletix.movistarcontigo.notifications

import android.os.Parcel
import android.os.Parcelable

/** One notification of the older notifications service (the items of [NotificationResponse]). */
data class Notification(
    val id: Int,
    val type: String,
    val title: String,
    val description: String,
    val date: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(date)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Notification> = object : Parcelable.Creator<Notification> {
            // A null string read from the parcel becomes empty, which keeps the non-null
            // properties valid.
            override fun createFromParcel(parcel: Parcel) = Notification(
                parcel.readInt(), parcel.readString().orEmpty(), parcel.readString().orEmpty(),
                parcel.readString().orEmpty(), parcel.readString().orEmpty()
            )

            // Android uses this to size arrays of parcelled notifications.
            override fun newArray(size: Int) = arrayOfNulls<Notification?>(size)
        }
    }
}
