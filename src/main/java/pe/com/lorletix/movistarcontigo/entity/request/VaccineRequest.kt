/*
 * Serializable vaccine payload of two integer fields, two dates kept as strings and a user id as a
 * string.
 */
package pe.com.lorletix.movistarcontigo.entity.request

import java.io.Serializable

data class VaccineRequest (
        var vac_flag: Int? = 0,
        var vac_dhosis: Int? = 0,
        var vac_date_1: String? = "",
        var vac_date_2: String? = "",
        var id_user: String? = ""
) : Serializable
