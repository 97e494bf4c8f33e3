/*
 * Moves a title and a nullable list of BillingElement through a Parcel. Each element is written by
 * its own writeToParcel and read back by BillingElement.CREATOR from the current parcel position,
 * so that class fixes the element format. A null list and an empty list stay distinct after a
 * round trip.
 */
package pe.com.lorletix.movistarcontigo.ambassador.total.model.tab3

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class Invoicing(
    val title: String?= "",
    val billings: List<BillingElement>?= ArrayList()
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Invoicing> = object : Parcelable.Creator<Invoicing>{
            override fun createFromParcel(parcel: Parcel): Invoicing {
                with(parcel) {
                    return Invoicing(
                        title = readString(),
                        billings = if (readInt() == 0) null else{
                            val elements: ArrayList<BillingElement> = ArrayList()
                            // The upper bound calls readInt once and so consumes the size; a flag
                            // of 1 followed by a size of 2 leads to exactly two CREATOR calls
                            // before the method returns.
                            for (i in 0 until readInt()){
                                elements.add(BillingElement.CREATOR.createFromParcel(this))
                            }
                            elements
                        }
                    )
                }
            }

            override fun newArray(size: Int): Array<Invoicing?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
       with(parcel) {
           writeString(title)
           // Presence flag, then size, then each billing element
           billings?.let {
               writeInt(1)
               writeInt(it.size)
               for (element in it) {
                  element.writeToParcel(this, flags)
               }
           } ?: writeInt(0)
       }
    }

}
