/*
 * Passes a dashboard response, made of a Message and a Dashboard, between Android components as a
 * Parcelable. Writing hands the parcel to each part's writeToParcel in turn, and CREATOR rebuilds
 * the response by reading the parts back in that same order.
 */
package pe.com.lorletix.movistarcontigo.flexplace.pojos

import android.os.Parcel
import android.os.Parcelable
import pe.com.lorletix.movistarcontigo.pojos.Message

data class FlexplaceDashboardResponse(val message: Message,
                                      val dashboard: Dashboard):Parcelable {

    override fun describeContents() = 0

    /**
     * Message goes before Dashboard because createFromParcel reads them in that order; swapping
     * one side misreads the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            message.writeToParcel(parcel, flags)
            dashboard.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlexplaceDashboardResponse> =
                object : Parcelable.Creator<FlexplaceDashboardResponse> {
                    override fun createFromParcel(parcel: Parcel): FlexplaceDashboardResponse {
                        return with(parcel) {
                            FlexplaceDashboardResponse(
                                    Message.CREATOR.createFromParcel(parcel),
                                    Dashboard.CREATOR.createFromParcel(parcel)
                            )
                        }
                    }

                    override fun newArray(size: Int): Array<FlexplaceDashboardResponse?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
