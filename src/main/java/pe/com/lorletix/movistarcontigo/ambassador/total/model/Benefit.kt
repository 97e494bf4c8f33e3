/*
 * Bundles the three tab models into one Parcelable by writing each tab's fields back to back in a
 * single parcel, with no names or markers between them.
 */
package pe.com.lorletix.movistarcontigo.ambassador.total.model

import android.os.Parcel
import android.os.Parcelable

import pe.com.lorletix.movistarcontigo.ambassador.total.model.tab1.Tab1
import pe.com.lorletix.movistarcontigo.ambassador.total.model.tab2.Tab2
import pe.com.lorletix.movistarcontigo.ambassador.total.model.tab3.Tab3

data class Benefit(val tab1 : Tab1,
                   val tab2 : Tab2,
                   val tab3 : Tab3) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Benefit> {
        override fun createFromParcel(parcel: Parcel): Benefit {
            // Tabs are read in the same order writeToParcel writes them, so any change to one
            // order must be matched in the other or later tabs are misread.
            return Benefit(Tab1.CREATOR.createFromParcel(parcel),Tab2.CREATOR.createFromParcel(parcel),Tab3.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Benefit?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        tab1.writeToParcel(parcel, flags)
        tab2.writeToParcel(parcel, flags)
        tab3.writeToParcel(parcel, flags)
    }
}
