/*
 * Holds one block of text, an image string and an optional item list, parcelled with a presence
 * flag so a null list comes back null rather than empty.
 */
package pe.com.lorletix.movistarcontigo.ambassador.total.model.tab1

import android.os.Parcel
import android.os.Parcelable

data class Block(val title: String? = "", val description: String? = "",
                 val image: String? = "", val list: List<ItemList>? = ArrayList()) : Parcelable {
    companion object CREATOR: Parcelable.Creator<Block> {
        override fun createFromParcel(parcel: Parcel): Block {
            // Three strings, then a flag: 0 gives a null list; any other value reads a count and
            // that many ItemList entries, e.g. flag 1, count 2 yields two items.
            return Block(parcel.readString(), parcel.readString(), parcel.readString(), if(parcel.readInt() == 0) null else ArrayList<ItemList>().apply {repeat(parcel.readInt()) {add(ItemList.CREATOR.createFromParcel(parcel))}})
        }

        override fun newArray(size: Int): Array<Block?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(image)
        // An empty list writes flag 1 and count 0, so it is restored as empty, not null.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, flags) }
        }
    }
}
