/*
 * Holds one home package's display strings as a Parcelable data class, so it can travel in a
 * Bundle; every property defaults to an empty string.
 */
package pe.com.lorletix.movistarcontigo.ambassador.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PackageHome(
    var discount: String = "",
    var amountGB: String = "",
    var packageHome: String = "",
    var countChannels: String = "",
    var includeDevice: String = "",
    var image: String = "",
    var ambassadorTitlePrice: String = "",
    var amountRegularPrice: String = "",
    var ambassadorPrice: String = "",
) : Parcelable
