/*
 * Models the first tab as a title plus an optional list of Block entries, parcelled as the title,
 * a presence flag and, when present, a count followed by each block's fields.
 */
package pe.com.lorletix.movistarcontigo.ambassador.total.model.tab1

import android.os.Parcel
import android.os.Parcelable

data class Tab1 (val title : String? = "",
                 val block : List<Block>? = ArrayList()) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Tab1> {
        override fun createFromParcel(parcel: Parcel): Tab1 {
            // A 0 flag restores a null list; otherwise the count is read next, e.g. flag 1, count
            // 2 reads two blocks in order.
            return Tab1(parcel.readString(), if(parcel.readInt() == 0) null else ArrayList<Block>().apply {repeat(parcel.readInt()) {add(Block.CREATOR.createFromParcel(parcel))}})
        }

        override fun newArray(size: Int): Array<Tab1?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (block == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(block.size)
            block.forEach { it.writeToParcel(parcel, flags) }
        }
    }
}
