/*
 * One ordered entry of a block, an order number with a description and image string, parcelled as
 * a long followed by two strings.
 */
package pe.com.lorletix.movistarcontigo.ambassador.total.model.tab1

import android.os.Parcel
import android.os.Parcelable

data class ItemList(val order: Long, val description: String,
                    val image : String) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ItemList> {
        override fun createFromParcel(parcel: Parcel): ItemList {
            // Both strings are asserted with !!, which throws if the parcel holds a null string at
            // that position.
            return ItemList(parcel.readLong(),parcel.readString()!!,parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ItemList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(order)
        parcel.writeString(description)
        parcel.writeString(image)
    }
}
