/*
 * Carries a message and a list of notifications through a Parcel. writeToParcel writes the
 * message, then the list size, then each notification in order, and CREATOR reads them back in
 * that same order, so both sides must change together.
 */
package pe.com.lorletix.movistarcontigo.notifications

import android.os.Parcel
import android.os.Parcelable
import pe.com.lorletix.movistarcontigo.pojos.Message

data class NotificationResponse(
    val message: Message,
    val list: List<Notification>
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        message.writeToParcel(parcel, flags)
        // The count tells createFromParcel how many notifications follow.
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationResponse> = object : Parcelable.Creator<NotificationResponse> {

            override fun createFromParcel(parcel: Parcel) = NotificationResponse(
                Message.CREATOR.createFromParcel(parcel),
                ArrayList<Notification>().apply {
                    // A written count of zero yields an empty list.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(Notification.CREATOR.createFromParcel(parcel))
                    }
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<NotificationResponse?>(size)
        }
    }
}
