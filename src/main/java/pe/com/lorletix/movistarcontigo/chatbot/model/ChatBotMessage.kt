/*
 * Models one chat message, from the bot or the user, with an optional second answer, prompt
 * components and a navigation action, and moves it through an Android Parcel. Fields are written
 * in this order: answer, answerSecond, the component count and components, isBot as an int, then
 * the action navigation. createFromParcel reads them back in exactly that order.
 */
package pe.com.lorletix.movistarcontigo.chatbot.model

import android.os.Parcel
import android.os.Parcelable

data class ChatBotMessage(
    var answer: String = "",
    var answerSecond: String = "",
    var components: List<ChatBotPrompt> = ArrayList(),
    var isBot: Boolean = true,
    var actionNavigation: ChatBotActionNavigation = ChatBotActionNavigation(false, ChatBotNavigation("","",""))
): Parcelable
{
    // Here isBot defaults to false, unlike the primary constructor's true, and the navigation is
    // an inactive action with three empty strings.
    constructor(answer: String, isBot: Boolean = false) :
            this(answer=answer, answerSecond="", components=ArrayList(), isBot=isBot,
                actionNavigation = ChatBotActionNavigation(false, ChatBotNavigation("","","")))

    constructor(answer: String, answerSecond: String, components: List<ChatBotPrompt>, isBot: Boolean) :
            this(answer=answer, answerSecond=answerSecond, components=components, isBot=isBot,
                actionNavigation = ChatBotActionNavigation(false, ChatBotNavigation("","","")))

    companion object CREATOR : Parcelable.Creator<ChatBotMessage> {
        override fun createFromParcel(parcel: Parcel): ChatBotMessage {
            val answer = parcel.readString()!!
            val answerSecond = parcel.readString()!!
            val size = parcel.readInt()
            val components = ArrayList<ChatBotPrompt>(size)
            for (i in 0 until size) {
                val item = ChatBotPrompt.CREATOR.createFromParcel(parcel)
                components.add(item)
            }
            // A nonzero int means the message came from the bot, matching the 1 or 0 that
            // writeToParcel writes.
            val isBot = parcel.readInt() != 0
            val navigation = ChatBotActionNavigation.CREATOR.createFromParcel(parcel)
            return ChatBotMessage(answer, answerSecond, components, isBot, navigation)
        }

        override fun newArray(size: Int): Array<ChatBotMessage?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(answer)
        parcel.writeString(answerSecond)
        parcel.writeInt(components.size)
        for (comp in components) {
            comp.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if(isBot) 1 else 0)
        actionNavigation.writeToParcel(parcel, flags)
    }

}
