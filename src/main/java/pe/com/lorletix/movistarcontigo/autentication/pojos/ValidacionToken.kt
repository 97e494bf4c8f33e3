/*
 * Wraps a Message and an Employee so the pair can travel in an Android Parcel. writeToParcel
 * writes the message and then the employee, and CREATOR reads them back in that same order, so the
 * two orders must stay in step.
 */
package pe.com.lorletix.movistarcontigo.autentication.pojos

import android.os.Parcel
import android.os.Parcelable

import pe.com.lorletix.movistarcontigo.pojos.Message

data class ValidacionToken(
    val message: Message,
    val employee: Employee
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        message.writeToParcel(parcel, flags)
        employee.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        // Zero reports that the parcel carries no special objects such as file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidacionToken> {
        override fun createFromParcel(parcel: Parcel): ValidacionToken {
            return ValidacionToken(
                Message.CREATOR.createFromParcel(parcel),
                Employee.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ValidacionToken?> {
            return arrayOfNulls(size)
        }
    }
}
