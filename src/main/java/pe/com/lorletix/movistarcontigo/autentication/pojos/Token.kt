/*
 * Wraps one code string so it can travel in a Parcel alone or nested inline within a ResponseToken
 * parcel.
 */
package pe.com.lorletix.movistarcontigo.autentication.pojos

import android.os.Parcel
import android.os.Parcelable

data class Token(
    val code: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Token> {
        override fun createFromParcel(parcel: Parcel): Token {
            // The !! throws NullPointerException if the string read here is null.
            return Token(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Token?> {
            return arrayOfNulls(size)
        }
    }
}
