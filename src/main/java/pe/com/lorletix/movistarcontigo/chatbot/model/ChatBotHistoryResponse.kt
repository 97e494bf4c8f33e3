/*
 * Pairs a question with its list of ChatBotHistory entries and parcels them: the question first,
 * then the entry count, then each entry through ChatBotHistory's own writeToParcel.
 */
package pe.com.lorletix.movistarcontigo.chatbot.model

import android.os.Parcel
import android.os.Parcelable

data class ChatBotHistoryResponse(
    val question: String,
    val history: List<ChatBotHistory>
): Parcelable {

    companion object CREATOR : Parcelable.Creator<ChatBotHistoryResponse> {
        override fun createFromParcel(parcel: Parcel): ChatBotHistoryResponse {
            val question = parcel.readString()!!
            // The count says how many entries follow. With 0 the loop never runs and an empty list
            // is returned, while a count that doesn't match the data that follows would misread
            // the rest of the parcel.
            val size = parcel.readInt()
            val history = ArrayList<ChatBotHistory>(size)
            for (i in 0 until size) {
                val item = ChatBotHistory.CREATOR.createFromParcel(parcel)
                history.add(item)
            }
            return ChatBotHistoryResponse(question, history)
        }

        override fun newArray(size: Int): Array<ChatBotHistoryResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
        parcel.writeInt(history.size)
        for (item in history) {
            item.writeToParcel(parcel, flags)
        }
    }
}
