package pe.com.lorletix.movistarcontigo.flexplace.pojos

import android.os.Parcel
import android.os.Parcelable

/**
 * The flexplace dashboard block of [FlexplaceDashboardResponse]. No screen reads its content, so it
 * carries none: it is written to and read from a parcel as an empty record.
 */
class Dashboard : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Dashboard> = object : Parcelable.Creator<Dashboard> {
            override fun createFromParcel(parcel: Parcel) = Dashboard()
            override fun newArray(size: Int): Array<Dashboard?> = arrayOfNulls(size)
        }
    }
}
