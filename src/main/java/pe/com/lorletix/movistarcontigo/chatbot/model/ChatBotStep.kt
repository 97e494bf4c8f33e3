/*
 * Describes one step by its title, description, an integer image value, an action title and a
 * last-step flag, and writes them to a Parcel and reads them back field by field in declaration
 * order.
 */
package pe.com.lorletix.movistarcontigo.chatbot.model

import android.os.Parcel
import android.os.Parcelable

data class ChatBotStep(
    val title: String,
    val description: String,
    val image: Int,
    val titleAction: String,
    val isLastStep: Boolean
) : Parcelable {

    /**
     * The reads in createFromParcel must mirror this exact sequence of string, string, int,
     * string, int, or they would misread the values or throw.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(image)
        parcel.writeString(titleAction)
        parcel.writeInt(if (isLastStep) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatBotStep> {
        override fun createFromParcel(parcel: Parcel): ChatBotStep {
            return ChatBotStep(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ChatBotStep?> {
            return arrayOfNulls(size)
        }
    }
}
