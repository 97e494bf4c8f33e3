/*
 * Parcelable holder of a Message and a list of NetworkTypeList entries. writeToParcel writes the
 * message, then the list size, then each entry. The private Parcel constructor reads them back in
 * that same order, so the two must change together.
 */
package pe.com.lorletix.movistarcontigo.ambassador.breaks.pojos

import android.os.Parcel
import android.os.Parcelable

import pe.com.lorletix.movistarcontigo.pojos.Message

data class NetworkBreak (
    val message: Message,
    val networkTypeList: List<NetworkTypeList>,
): Parcelable {

    private constructor(parcel: Parcel) : this(
        message = Message.createFromParcel(parcel),
        networkTypeList = mutableListOf<NetworkTypeList>().apply {
            // The size prefix says how many entries follow; a size of zero gives an empty list.
            parcel.readInt().let { size ->
                repeat(size) {
                    add(NetworkTypeList.createFromParcel(parcel))
                }
            }
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        message.writeToParcel(parcel, flags)
        writeInt(networkTypeList.size)
        networkTypeList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<NetworkBreak> {
        override fun createFromParcel(parcel: Parcel): NetworkBreak {
            return NetworkBreak(parcel)
        }

        override fun newArray(size: Int): Array<NetworkBreak?> {
            return arrayOfNulls(size)
        }
    }
}
