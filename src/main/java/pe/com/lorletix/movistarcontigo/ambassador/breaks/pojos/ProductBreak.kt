/*
 * Parcelable with an optional Message and an optional list of ProductTypeList. Each nullable field
 * is written behind an int flag, 1 when present and 0 when null. createFromParcel reads the flags
 * in the same order to restore either null or the value.
 */
package pe.com.lorletix.movistarcontigo.ambassador.breaks.pojos

import android.os.Parcel
import android.os.Parcelable

import pe.com.lorletix.movistarcontigo.pojos.Message

data class ProductBreak(
    var message: Message? = null,
    var productTypeList: List<ProductTypeList>? = arrayListOf()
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

        // When the list is present the layout is flag 1, then the size, then each entry. An empty
        // list is written as 1 then 0 and reads back as empty, not null.
        productTypeList.let {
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

    companion object CREATOR : Parcelable.Creator<ProductBreak> {
        override fun createFromParcel(parcel: Parcel): ProductBreak {
            // Any nonzero flag counts as present.
            val message = if (parcel.readInt() != 0) {
                Message.createFromParcel(parcel)
            } else {
                null
            }
            // The list always comes back as a new ArrayList, whatever List type was written.
            val productTypeList = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val productTypeList = arrayListOf<ProductTypeList>()
                repeat(size) {
                    productTypeList += ProductTypeList.createFromParcel(parcel)
                }
                productTypeList
            } else {
                null
            }
            return ProductBreak(message, productTypeList)
        }

        override fun newArray(size: Int): Array<ProductBreak?> {
            return arrayOfNulls(size)
        }
    }
}
