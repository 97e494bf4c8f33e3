/*
 * Carries a message and a list of BreakRegistered records through an Android Parcel. writeToParcel
 * writes the message, then the list size, then each item in order. The Parcel constructor reads
 * them back in that same order, using each type's CREATOR.
 */
package pe.com.lorletix.movistarcontigo.ambassador.registered.pojos

import android.os.Parcel
import android.os.Parcelable
import pe.com.lorletix.movistarcontigo.pojos.Message

data class ResponseTraceability(var message: Message, var list: List<BreakRegistered>) : Parcelable {
    constructor(parcel: Parcel) : this(
        Message.CREATOR.createFromParcel(parcel),
        MutableList<BreakRegistered>(parcel.readInt()) {
            return@MutableList BreakRegistered.CREATOR.createFromParcel(parcel)
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        this.message.writeToParcel(dest, flags)
        dest.writeInt(list.size)
        list.forEach { item -> item.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ResponseTraceability> {
        override fun createFromParcel(parcel: Parcel): ResponseTraceability {
            return ResponseTraceability(parcel)
        }

        override fun newArray(size: Int): Array<ResponseTraceability?> {
            return arrayOfNulls(size)
        }
    }
}
