/*
 * Bundles an optional order, a title and a nullable list of Detail into a Parcel, writing each
 * Detail inline and reading it back through Detail.CREATOR on the same parcel. Writer and reader
 * must agree field for field, because nothing in the stream marks where one Detail ends and the
 * next begins.
 */
package pe.com.lorletix.movistarcontigo.ambassador.total.model.tab3

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class Information(
    val order: Int?= 0,
    val title: String?= "",
    val details: List<Detail>?= ArrayList()
): Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Information> = object : Parcelable.Creator<Information> {
            override fun createFromParcel(parcel: Parcel): Information {
                with(parcel){
                    return Information(
                        order = if(readInt() == 0) null else readInt(),
                        title = readString(),
                        details = if(readInt() == 0) null else {
                            val details: ArrayList<Detail> = ArrayList()
                            // readInt runs once to build the range, so it consumes the count. A
                            // count of 0 gives an empty list rather than null, and only a flag of
                            // 0 produces null.
                            for (i in 0 until readInt()){
                                details.add(Detail.CREATOR.createFromParcel(this))
                            }
                            details
                        }
                    )
                }
            }

            override fun newArray(size: Int): Array<Information?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            order?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeString(title)
            // Presence flag, then size, then each detail
            details?.let {
                writeInt(1)
                writeInt(it.size)
                for (detail in it){
                    detail.writeToParcel(this, flags)
                }
            } ?: writeInt(0)
        }
    }
}
