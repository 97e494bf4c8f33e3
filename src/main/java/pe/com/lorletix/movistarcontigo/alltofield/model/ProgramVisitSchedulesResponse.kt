/*
 * Passes a message and a list of schedules between Android components by flattening them into a
 * Parcel. writeToParcel and createFromParcel must handle fields in the same order: message first,
 * then a count, then each schedule as a serialized object. An empty list writes a count of 0, and
 * reading it back gives an empty list.
 */
package pe.com.lorletix.movistarcontigo.alltofield.model

import android.os.Parcel
import android.os.Parcelable

import pe.com.lorletix.movistarcontigo.pojos.Message
import pe.com.lorletix.movistarcontigo.pojos.Schedule

data class ProgramVisitSchedulesResponse(
        val message: Message,
        val schedule: List<Schedule>): Parcelable {

        /**
         * Writes the count before the items so the reader knows how many to pull. For example, two
         * schedules produce 2 followed by two serialized entries.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                message.writeToParcel(dest, flags)
                dest.writeInt(schedule.size)
                schedule.forEach {
                        dest.writeSerializable(it)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR: Parcelable.Creator<ProgramVisitSchedulesResponse>{

                override fun createFromParcel(parcel: Parcel) = ProgramVisitSchedulesResponse(
                        Message.CREATOR.createFromParcel(parcel),
                        (0 until parcel.readInt()).map {
                                parcel.readSerializable()
                        } as List<Schedule>
                )

                override fun newArray(size: Int) = arrayOfNulls<ProgramVisitSchedulesResponse>(size)
        }
}
