/*
 * Uses the same parcel layout as ProductBreak, but with QueryTypeList. Each nullable field is
 * preceded by an int flag (1 present, 0 null), and the list is also preceded by its size.
 * createFromParcel reads the flags, the size and the entries in that order.
 */
package pe.com.lorletix.movistarcontigo.ambassador.breaks.pojos

import android.os.Parcel
import android.os.Parcelable

import pe.com.lorletix.movistarcontigo.pojos.Message

data class QueryBreak(
    var message: Message? = null,
    var queryTypeList: List<QueryTypeList>? = arrayListOf()

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        message.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
        }

        // A null list writes only 0. An empty list writes 1 and 0 and reads back as an empty list.
        queryTypeList.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { value -> value.writeToParcel(parcel, flags) }
            } else {
                parcel.writeInt(0)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QueryBreak> {
        override fun createFromParcel(parcel: Parcel): QueryBreak {
            val message = if (parcel.readInt() != 0) {
                Message.createFromParcel(parcel)
            } else {
                null
            }
            val breaksOptionList = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val breaksOptionList = arrayListOf<QueryTypeList>()
                repeat(size) {
                    // Each call reads one entry from the current parcel position, so the number of
                    // calls must equal the size that was written.
                    breaksOptionList += QueryTypeList.CREATOR.createFromParcel(parcel)
                }
                breaksOptionList
            } else {
                null
            }
            return QueryBreak(message, breaksOptionList)
        }

        override fun newArray(size: Int): Array<QueryBreak?> {
            return arrayOfNulls(size)
        }
    }
}
