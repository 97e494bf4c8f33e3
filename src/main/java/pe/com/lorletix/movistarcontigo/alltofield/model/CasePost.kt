/*
 * Flattens a case into an Android Parcel, referring to its front, product and time by Int codes
 * rather than Product objects. The ambassador goes through Java serialization inside the Parcel,
 * while every other field is written directly. createFromParcel reads the fields back in the
 * identical order.
 */
package pe.com.lorletix.movistarcontigo.alltofield.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.pojos.Ambassador

data class CasePost (
        val ambassador: Ambassador,
        var caseCode: Int = 0,
        var customerExperience: Int = 0,
        val customerPhone: String,
        val improvementDescription: String,
        val improvementFront: Int = 0,
        val isBrokenCase: Boolean = false,
        val isSendChannelAmbassador: Boolean = false,
        val problemDescription: String,
        val referenceProduct: Int = 0,
        val referenceTime: Int =0
):Parcelable{

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The ambassador is written as one serialized blob. createFromParcel reads it back
                // with readSerializable and casts it to Ambassador, so the object written here
                // must deserialize as that type.
                parcel.writeSerializable(ambassador as Serializable)
                parcel.writeInt(caseCode)
                parcel.writeInt(customerExperience)
                parcel.writeString(customerPhone)
                parcel.writeString(improvementDescription)
                parcel.writeInt(improvementFront)
                parcel.writeInt(if (isBrokenCase) 1 else 0)
                parcel.writeInt(if (isSendChannelAmbassador) 1 else 0)
                parcel.writeString(problemDescription)
                // These last two ints are read back in this order as referenceProduct, then
                // referenceTime. Both are plain ints, so swapping the order on either side would
                // silently exchange the two codes.
                parcel.writeInt(referenceProduct)
                parcel.writeInt(referenceTime)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object  CREATOR : Parcelable.Creator<CasePost> {
                override fun createFromParcel(parcel: Parcel): CasePost {
                        return CasePost(
                                parcel.readSerializable() as Ambassador,
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readInt() != 0,
                                parcel.readInt() != 0,
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readInt()
                        )
                }

                /**
                 * Only allocates the array; every slot starts as null.
                 */
                override fun newArray(size: Int): Array<CasePost?> {
                        return arrayOfNulls(size)
                }
        }
}
