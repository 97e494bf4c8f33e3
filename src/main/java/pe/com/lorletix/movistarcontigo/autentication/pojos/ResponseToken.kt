/*
 * Packs an authentication response (message, token, Android topic string and access integer) into
 * an Android Parcel and rebuilds it through CREATOR, which reads fields back in exactly the order
 * writeToParcel wrote them.
 */
package pe.com.lorletix.movistarcontigo.autentication.pojos

import android.os.Parcel
import android.os.Parcelable

import pe.com.lorletix.movistarcontigo.pojos.Message

data class ResponseToken(
    val message: Message,
    val token: Token,
    val topicAndroid:String,
    val accessMain:Int
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Message and Token write inline with no tags or lengths, so changing this order without
        // matching createFromParcel shifts every later read.
        message.writeToParcel(parcel, flags)
        token.writeToParcel(parcel, flags)
        parcel.writeString(topicAndroid)
        parcel.writeInt(accessMain)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseToken> {
        override fun createFromParcel(parcel: Parcel): ResponseToken {
            return ResponseToken(
                Message.CREATOR.createFromParcel(parcel),
                Token.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ResponseToken?> {
            return arrayOfNulls(size)
        }
    }
}
