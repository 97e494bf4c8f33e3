/*
 * Carries the employee's five text fields through a Parcel in a fixed order, which writeToParcel
 * and createFromParcel must keep identical.
 */
package pe.com.lorletix.movistarcontigo.autentication.pojos

import android.os.Parcel
import android.os.Parcelable

/** The signed-in employee as the older screens keep it (AppPreferences.employee, JSON). */
data class Employee(
    val documentNumber: String = "",
    val fullName: String = "",
    val firstName: String = "",
    val shortName: String = "",
    val email: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(documentNumber)
        parcel.writeString(fullName)
        parcel.writeString(firstName)
        parcel.writeString(shortName)
        parcel.writeString(email)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Employee> {
        /**
         * readString is nullable, so each null read becomes an empty string to fit the non-null
         * constructor. Fields come back in the order they were written, documentNumber first and
         * email last.
         */
        override fun createFromParcel(parcel: Parcel) = Employee(
            parcel.readString().orEmpty(), parcel.readString().orEmpty(), parcel.readString().orEmpty(),
            parcel.readString().orEmpty(), parcel.readString().orEmpty()
        )

        override fun newArray(size: Int): Array<Employee?> = arrayOfNulls(size)
    }
}
