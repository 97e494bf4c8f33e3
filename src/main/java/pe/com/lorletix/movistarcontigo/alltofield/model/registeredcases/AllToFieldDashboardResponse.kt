/*
 * Wraps a Message and an AllToFieldDashboard as one parcelable response. Both parts are written
 * back to back with no length or marker between them. Reading therefore works only if each nested
 * CREATOR consumes exactly the bytes its writeToParcel produced, message first and dashboard
 * second.
 */
package pe.com.lorletix.movistarcontigo.alltofield.model.registeredcases

import android.os.Parcel
import android.os.Parcelable

import pe.com.lorletix.movistarcontigo.alltofield.model.AllToFieldDashboard
import pe.com.lorletix.movistarcontigo.pojos.Message

data class AllToFieldDashboardResponse(val message: Message,
                                          val dashboard: AllToFieldDashboard) :
    Parcelable {
    private constructor(parcel: Parcel) : this(
        Message.CREATOR.createFromParcel(parcel),
        AllToFieldDashboard.CREATOR.createFromParcel(parcel)
    )

    /**
     * Order here must mirror the private constructor; swapping these two calls would make the
     * reader decode dashboard bytes as a Message.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        message.writeToParcel(parcel, flags)
        dashboard.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AllToFieldDashboardResponse> {
            override fun createFromParcel(parcel: Parcel): AllToFieldDashboardResponse {
                return AllToFieldDashboardResponse(
                    parcel
                )
            }

            override fun newArray(size: Int): Array<AllToFieldDashboardResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
