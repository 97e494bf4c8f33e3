/*
 * Holds one past question and answer with its date and prompt components, and moves it through an
 * Android Parcel. The three strings are written first, then the component count, then each
 * ChatBotPrompt in list order. createFromParcel reads them back in that same order, so the two
 * methods must change together.
 */
package pe.com.lorletix.movistarcontigo.chatbot.model

import android.os.Parcel
import android.os.Parcelable

data class ChatBotHistory(
    var question: String = "",
    var answer: String = "",
    var date: String = "",
    var components: List<ChatBotPrompt>
): Parcelable {


    companion object CREATOR : Parcelable.Creator<ChatBotHistory> {
        override fun createFromParcel(parcel: Parcel): ChatBotHistory {
            // The !! throws if a null string is read, which writeToParcel never writes because
            // these fields are non-null Strings.
            val question = parcel.readString()!!
            val answer = parcel.readString()!!
            val date = parcel.readString()!!
            val size = parcel.readInt()
            val components = ArrayList<ChatBotPrompt>(size)
            for (i in 0 until size) {
                val item = ChatBotPrompt.CREATOR.createFromParcel(parcel)
                components.add(item)
            }
            return ChatBotHistory(question, answer, date, components)
        }

        override fun newArray(size: Int): Array<ChatBotHistory?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
        parcel.writeString(answer)
        parcel.writeString(date)
        parcel.writeInt(components.size)
        for (comp in components) {
            comp.writeToParcel(parcel, flags)
        }
    }

}
