/*
 * Bundles an ambassador's identity and contact details with the chosen network, product and query
 * types into one Parcelable value for passing between Android components.
 */
package pe.com.lorletix.movistarcontigo.pojos

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pe.com.lorletix.movistarcontigo.ambassador.breaks.pojos.NetworkTypeList
import pe.com.lorletix.movistarcontigo.ambassador.breaks.pojos.ProductTypeList
import pe.com.lorletix.movistarcontigo.ambassador.breaks.pojos.QueryTypeList

/**
 * Parcelize generates the Parcel code from these constructor properties, so every property type
 * must be one Parcelize can write.
 */
@Parcelize
data class AmbassadorGet(
    var ambassadorDni: String,
    var ambassadorEmail: String,
    var ambassadorName: String,
    var ambassadorPhone: String,
    var typeNetwork: NetworkTypeList,
    var typeProduct: ProductTypeList,
    var typeQuery: QueryTypeList
) : Parcelable
