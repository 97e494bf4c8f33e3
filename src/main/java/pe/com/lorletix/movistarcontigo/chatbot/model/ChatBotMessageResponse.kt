/*
 * Combines a Message with a ChatBotMessage conversation and parcels them back to back, each
 * through its own creator on read and its own writeToParcel on write.
 */
package pe.com.lorletix.movistarcontigo.chatbot.model

import android.os.Parcel
import android.os.Parcelable
import pe.com.lorletix.movistarcontigo.pojos.Message

data class ChatBotMessageResponse(
    val message: Message,
    val conversation: ChatBotMessage
): Parcelable {

    companion object CREATOR : Parcelable.Creator<ChatBotMessageResponse> {
        override fun createFromParcel(parcel: Parcel): ChatBotMessageResponse {
            // The Message is read before the conversation because writeToParcel writes it first.
            // Changing the order on only one side would misread both objects.
            val message = Message.CREATOR.createFromParcel(parcel)
            val conversation = ChatBotMessage.CREATOR.createFromParcel(parcel)
            return ChatBotMessageResponse(message, conversation)
        }

        override fun newArray(size: Int): Array<ChatBotMessageResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        message.writeToParcel(parcel, flags)
        conversation.writeToParcel(parcel, flags)
    }

}
