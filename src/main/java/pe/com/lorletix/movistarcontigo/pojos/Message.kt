/*
 * A code-and-description pair that flattens itself into a Parcel as two strings.
 */
package pe.com.lorletix.movistarcontigo.pojos

import android.os.Parcel
import android.os.Parcelable

data class Message(
        val code: String,
        val description: String): Parcelable {

    /**
     * The code is written before the description; createFromParcel reads by position, so both
     * sides must keep this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            // Either !! throws if the parcel yields null for that slot.
            return Message(
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }
}
