/*
 * Holds a prompt's integer key, its type, its description and a mutable enabled flag, which are
 * flattened into a Parcel and rebuilt in the same field order.
 */
package pe.com.lorletix.movistarcontigo.chatbot.model

import android.os.Parcel
import android.os.Parcelable

data class ChatBotPrompt(
    val key: Int,
    val type: String,
    val description: String,
    var isEnabled: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(key)
        parcel.writeString(type)
        parcel.writeString(description)
        // The flag is stored as an int, 1 for true and 0 for false, and createFromParcel maps any
        // non-zero value back to true.
        parcel.writeInt(if (isEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatBotPrompt> {
        override fun createFromParcel(parcel: Parcel): ChatBotPrompt {
            return ChatBotPrompt(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ChatBotPrompt?> {
            return arrayOfNulls(size)
        }
    }
}
