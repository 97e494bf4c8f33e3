/*
 * Pairs a Message with a ScheduleVisitDetail and parcels them by handing each part to its own
 * writer and creator. The parcel holds the Message's data followed directly by the detail's, with
 * no length or marker between them.
 */
package pe.com.lorletix.movistarcontigo.alltofield.model

import android.os.Parcel
import android.os.Parcelable
import pe.com.lorletix.movistarcontigo.pojos.Message

data class ScheduleVisitDetailResponse(

    val message: Message,
    val detail: ScheduleVisitDetail

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        message.writeToParcel(parcel, flags)
        detail.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduleVisitDetailResponse> {
        override fun createFromParcel(parcel: Parcel): ScheduleVisitDetailResponse {
            // The reads must run Message first and detail second, mirroring writeToParcel;
            // swapping them would misread the shared Parcel.
            return ScheduleVisitDetailResponse(
                Message.CREATOR.createFromParcel(parcel),
                ScheduleVisitDetail.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ScheduleVisitDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
