/*
 * Wraps a message and a benefit into one Parcelable response, flattened as the message's fields
 * followed by the benefit's nested tab data.
 */
package pe.com.lorletix.movistarcontigo.ambassador.total.model

import android.os.Parcel
import android.os.Parcelable

import pe.com.lorletix.movistarcontigo.pojos.Message

data class ResponseMovistarTotal(var message : Message,
                                 var benefit : Benefit) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ResponseMovistarTotal> {
        override fun createFromParcel(parcel: Parcel): ResponseMovistarTotal {
            // Message is read first because writeToParcel writes it first; parcel data is
            // positional, so both sides must keep this order.
            return ResponseMovistarTotal(Message.CREATOR.createFromParcel(parcel),Benefit.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ResponseMovistarTotal?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        message.writeToParcel(parcel, flags)
        benefit.writeToParcel(parcel, flags)
    }
}
