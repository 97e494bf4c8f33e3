/*
 * Wraps a Message and a list of GenericClass fronts, and writes them to an Android Parcel as the
 * message followed by a count-prefixed run of fronts. createFromParcel reads the same sequence
 * back and uses the count to know how many GenericClass records to rebuild.
 */
package pe.com.lorletix.movistarcontigo.alltofield.model

import android.os.Parcel
import android.os.Parcelable

import pe.com.lorletix.movistarcontigo.pojos.Message
import pe.com.lorletix.movistarcontigo.pojos.general.GenericClass

data class ListImprovementsFrontResponse (
        val message: Message,
        val fronts: List<GenericClass>
):Parcelable{

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                message.writeToParcel(parcel, flags)
                // The count is written before the elements so the reader can size its loop. An
                // empty list writes 0 and reads back as an empty list.
                parcel.writeInt(fronts.size)
                fronts.forEach {
                        it.writeToParcel(parcel, flags)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<ListImprovementsFrontResponse> {
                override fun createFromParcel(parcel: Parcel): ListImprovementsFrontResponse {
                        val message = Message.CREATOR.createFromParcel(parcel)
                        // element count precedes the fronts
                        val size = parcel.readInt()
                        // Preallocates exactly size slots. The loop below then consumes that many
                        // records from the Parcel.
                        val fronts = ArrayList<GenericClass>(size)
                        for (i in 0 until size) {
                                fronts.add(GenericClass.CREATOR.createFromParcel(parcel))
                        }
                        return ListImprovementsFrontResponse(message, fronts)
                }

                override fun newArray(size: Int): Array<ListImprovementsFrontResponse?> {
                        return arrayOfNulls(size)
                }
        }
}
