/*
 * Pairs a Message with a SaveBreak for Parcel transport by writing each nested object's data back
 * to back. CREATOR rebuilds them in the same order with no length or marker between them, so each
 * nested reader must consume exactly what its writer wrote.
 */
package pe.com.lorletix.movistarcontigo.ambassador.breaks.pojos

import android.os.Parcel
import android.os.Parcelable
import pe.com.lorletix.movistarcontigo.pojos.Message

data class RegisteredBreak(val message: Message, val saveBreak: SaveBreak) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        message.writeToParcel(dest, flags)
        saveBreak.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisteredBreak> = object : Parcelable.Creator<RegisteredBreak> {
            override fun createFromParcel(source: Parcel): RegisteredBreak {
                // Kotlin evaluates arguments left to right, so the Message is read before the
                // SaveBreak, matching writeToParcel.
                return RegisteredBreak(Message.CREATOR.createFromParcel(source),
                    SaveBreak.CREATOR.createFromParcel(source))
            }
            override fun newArray(size: Int): Array<RegisteredBreak?> {
                return arrayOfNulls(size)
            }
        }
    }
}
