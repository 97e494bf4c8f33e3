/*
 * Wraps a single question string so that it can be sent through a Parcel.
 */
package pe.com.lorletix.movistarcontigo.chatbot.model

import android.os.Parcel
import android.os.Parcelable

data class ChatBotPost(
    val question: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatBotPost> {
        override fun createFromParcel(parcel: Parcel): ChatBotPost {
            // The !! throws if the parcel holds a null string, but writeToParcel only writes the
            // non-null question, so a round trip succeeds.
            return ChatBotPost(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ChatBotPost?> {
            return arrayOfNulls(size)
        }
    }
}
