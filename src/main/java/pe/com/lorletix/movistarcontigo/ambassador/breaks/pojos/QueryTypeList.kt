/*
 * Carries a code and name pair across Android Parcels; writeToParcel writes the two strings in
 * order, and CREATOR reads them back in that same order.
 */
package pe.com.lorletix.movistarcontigo.ambassador.breaks.pojos

import android.os.Parcel
import android.os.Parcelable

data class QueryTypeList(val code: String, val name: String) :
    Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QueryTypeList> = object : Parcelable.Creator<QueryTypeList> {
            override fun createFromParcel(source: Parcel): QueryTypeList {
                // Reads must follow the write order of code then name; a null string read fails
                // the non-null assertion and throws.
                return QueryTypeList(source.readString()!!, source.readString()!!)
            }
            override fun newArray(size: Int): Array<QueryTypeList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
