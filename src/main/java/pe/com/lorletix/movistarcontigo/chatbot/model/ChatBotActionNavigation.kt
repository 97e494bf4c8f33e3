/*
 * Wraps a ChatBotNavigation with an isAction flag and passes both through an Android Parcel: the
 * flag goes in as an int, followed by the navigation's own parcel data.
 */
package pe.com.lorletix.movistarcontigo.chatbot.model

import android.os.Parcel
import android.os.Parcelable

data class ChatBotActionNavigation(
    var isAction: Boolean,
    var navigation: ChatBotNavigation
): Parcelable
{
    companion object CREATOR : Parcelable.Creator<ChatBotActionNavigation> {
        override fun createFromParcel(parcel: Parcel): ChatBotActionNavigation {
            // Reads the flag first and then the navigation, the same order writeToParcel uses, so
            // both methods must change together.
            return ChatBotActionNavigation(parcel.readInt() != 0, ChatBotNavigation.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ChatBotActionNavigation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(isAction) 1 else 0)
        navigation.writeToParcel(parcel, flags)
    }
}
