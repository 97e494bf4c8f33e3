/*
 * Carries one scheduled visit's fields between Android components by writing them into a Parcel
 * and rebuilding them from it. A Parcel stores no field names, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order and with the same types. The
 * boolean travels as an Int.
 */
package pe.com.lorletix.movistarcontigo.alltofield.model

import android.os.Parcel
import android.os.Parcelable

data class ScheduleVisitDetail(

    var id: Int,
    var calendarDate: String,
    var address: String,
    var description: String,
    var channel: String,
    var date: String,
    var dateStart: String,
    var dateEnd: String,
    var isSchedule: Boolean,
    var local: String,
    var phone: String,
    var schedule: String,
    var storeManager: String,
    var video: String,
    var employee: String

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(calendarDate)
        parcel.writeString(address)
        parcel.writeString(description)
        parcel.writeString(channel)
        parcel.writeString(date)
        parcel.writeString(dateStart)
        parcel.writeString(dateEnd)
        // True is stored as 1 and false as 0; createFromParcel reads any non-zero Int back as
        // true.
        parcel.writeInt(if (isSchedule) 1 else 0)
        parcel.writeString(local)
        parcel.writeString(phone)
        parcel.writeString(schedule)
        parcel.writeString(storeManager)
        parcel.writeString(video)
        parcel.writeString(employee)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduleVisitDetail> {
        override fun createFromParcel(parcel: Parcel): ScheduleVisitDetail {
            return ScheduleVisitDetail(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ScheduleVisitDetail?> {
            return arrayOfNulls(size)
        }
    }
}
