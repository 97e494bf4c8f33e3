/*
 * Packs one entry of title, image, description and link text, plus an optional order, into a
 * Parcel and rebuilds it. Information nests these entries by calling writeToParcel and CREATOR
 * directly, so both sides must keep the same field sequence.
 */
package pe.com.lorletix.movistarcontigo.ambassador.total.model.tab3

import android.os.Parcel
import android.os.Parcelable

data class Detail(
    val order: Int?= 0,
    val title: String?= "",
    val image: String?= "",
    val description: String?= "",
    val link: String?= ""
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            // Presence flag precedes the nullable order value
            order?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeString(title)
            writeString(image)
            writeString(description)
            writeString(link)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Detail> = object : Parcelable.Creator<Detail> {
            override fun createFromParcel(parcel: Parcel): Detail {
                with(parcel){
                    return Detail(
                        order = if (readInt() == 0) null else readInt(),
                        title = readString(),
                        image = readString(),
                        description = readString(),
                        link = readString()
                    )
                }
            }
            override fun newArray(size: Int): Array<Detail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
