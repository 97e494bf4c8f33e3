/*
 * Carries COVID form answers as mutable nullable fields that default to 0 or "0".
 */
package pe.com.lorletix.movistarcontigo.entity.request

import java.io.Serializable

data class CovidForm2Request(
    var locals: Int? = 0,
    var transport: Int? = 0,
    var floorNumber: String? = "0",
    var symptoms: String? = "0",
    var locationGroup: String? = "0"
) : Serializable
