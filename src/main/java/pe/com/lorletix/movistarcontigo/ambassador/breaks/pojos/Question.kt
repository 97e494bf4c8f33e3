/*
 * Carries a numeric code with a title and content string across Parcels; writeToParcel writes the
 * int and then the two strings, and CREATOR reads them back in that same sequence.
 */
package pe.com.lorletix.movistarcontigo.ambassador.breaks.pojos

import android.os.Parcel
import android.os.Parcelable

data class Question(val code: Int, val title: String, val content: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeString(title)
        dest.writeString(content)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Question> = object : Parcelable.Creator<Question> {
            override fun createFromParcel(source: Parcel): Question {
                // Arguments are evaluated left to right, so readInt, title and content mirror
                // writeToParcel; reordering them would mix up the fields.
                return Question(source.readInt(), source.readString()!!, source.readString()!!)
            }
            override fun newArray(size: Int): Array<Question?> {
                return arrayOfNulls(size)
            }
        }
    }
}
