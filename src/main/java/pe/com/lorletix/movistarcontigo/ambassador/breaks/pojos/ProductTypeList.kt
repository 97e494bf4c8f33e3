/*
 * Parcelable record of six nullable strings, each defaulting to empty. Writing and reading use one
 * field order: code, name, event, description, url, descriptionTitle. Parcel strings keep null, so
 * a null field stays null after the round trip.
 */
package pe.com.lorletix.movistarcontigo.ambassador.breaks.pojos

import android.os.Parcel
import android.os.Parcelable

data class ProductTypeList(
    var code: String? = "",
    var name: String? = "",
    var event: String? = "",
    var description: String? = "",
    var url: String? = "",
    var descriptionTitle:String? = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(code)
        writeString(name)
        writeString(event)
        writeString(description)
        writeString(url)
        writeString(descriptionTitle)
    }

    companion object CREATOR : Parcelable.Creator<ProductTypeList> {
        /**
         * The arguments are positional, so the read order must match the write order exactly. A
         * mismatch would quietly move values between fields.
         */
        override fun createFromParcel(parcel: Parcel): ProductTypeList = with(parcel){
            return ProductTypeList(
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<ProductTypeList?> {
            return arrayOfNulls(size)
        }
    }
}
