/*
 * Carries a case with its ambassador and three Product values, and flattens it into an Android
 * Parcel field by field. writeToParcel and CREATOR.createFromParcel must walk the same eleven
 * fields in the same order, since a Parcel stores no field names. The nested AmbassadorGet and
 * Product values are written inline by their own writeToParcel and rebuilt by their own CREATOR,
 * so their formats must match as well.
 */
package pe.com.lorletix.movistarcontigo.alltofield.model

import android.os.Parcel
import android.os.Parcelable

import pe.com.lorletix.movistarcontigo.pojos.AmbassadorGet
import pe.com.lorletix.movistarcontigo.pojos.Product

data class CaseGetPost (
        val ambassador: AmbassadorGet,
        val caseCode: Int = 0,
        val customerExperience: Int = 0,
        val customerPhone: String,
        val improvementDescription: String,
        val improvementFront: Product,
        val isBrokenCase: Boolean = false,
        val isSendChannelAmbassador: Boolean = false,
        val problemDescription: String,
        val referenceProduct: Product,
        val referenceTime: Product
):Parcelable{

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Nested objects take their slots in the stream with no length or marker, so the
                // reader must call AmbassadorGet.CREATOR at exactly this point.
                ambassador.writeToParcel(parcel, flags)
                parcel.writeInt(caseCode)
                parcel.writeInt(customerExperience)
                parcel.writeString(customerPhone)
                parcel.writeString(improvementDescription)
                improvementFront.writeToParcel(parcel, flags)
                // Booleans travel as ints: 1 for true and 0 for false. createFromParcel maps any
                // nonzero value back to true.
                parcel.writeInt(if (isBrokenCase) 1 else 0)
                parcel.writeInt(if (isSendChannelAmbassador) 1 else 0)
                parcel.writeString(problemDescription)
                referenceProduct.writeToParcel(parcel, flags)
                referenceTime.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<CaseGetPost> {
                override fun createFromParcel(parcel: Parcel): CaseGetPost {
                        // The arguments are positional and mirror the order in writeToParcel. The
                        // !! on each string holds because those fields are non-null Strings when
                        // written.
                        return CaseGetPost(
                                AmbassadorGet.CREATOR.createFromParcel(parcel),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                Product.CREATOR.createFromParcel(parcel),
                                parcel.readInt() != 0,
                                parcel.readInt() != 0,
                                parcel.readString()!!,
                                Product.CREATOR.createFromParcel(parcel),
                                Product.CREATOR.createFromParcel(parcel)
                        )
                }

                override fun newArray(size: Int): Array<CaseGetPost?> {
                        return arrayOfNulls(size)
                }
        }
}
