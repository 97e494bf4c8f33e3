/*
 * Carries an action, a module and a sub-module as three strings that default to empty, and lets
 * Android pass them between components by flattening them into a Parcel.
 */
package pe.com.lorletix.movistarcontigo.chatbot.model

import android.os.Parcel
import android.os.Parcelable

data class ChatBotNavigation(
    var action: String = "",
    var module: String = "",
    var subModule: String = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in declaration order, and createFromParcel reads them back in that
        // same order, so reordering either side silently swaps values.
        parcel.writeString(action)
        parcel.writeString(module)
        parcel.writeString(subModule)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatBotNavigation> {
        override fun createFromParcel(parcel: Parcel): ChatBotNavigation {
            return ChatBotNavigation(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChatBotNavigation?> {
            return arrayOfNulls(size)
        }
    }
}
