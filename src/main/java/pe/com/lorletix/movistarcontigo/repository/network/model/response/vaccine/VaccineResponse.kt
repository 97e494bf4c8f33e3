/*
 * Holds a vaccine record as it arrives from the network, with every field nullable, and turns it
 * into the app's Vaccine entity through the companion's toVaccine. During that conversion only
 * vac_flag, vac_dhosis and the two vac dates get fallback values; the other text fields are passed
 * through as they are, nulls included.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.vaccine

import pe.com.lorletix.movistarcontigo.entity.vaccine.Vaccine

data class VaccineResponse(
    var id: String? = "",
    var address: String? = "",
    var comment: String? = "",
    var created_at: String? = "",
    var date_reason: String? = "",
    var date_type: String? = "",
    var phone: String? = "",
    var status: String? = "",
    var vac_flag: Int? = -1,
    var vac_dhosis: Int? = 0,
    var vac_date_1: String? = "",
    var vac_date_2: String? = "",
    var weight: String? = ""
) {
    companion object {
        /**
         * Constructor defaults do not apply when a null is passed in explicitly, so a null
         * vac_flag becomes -1 and a null vac_dhosis becomes 0 here.
         */
        fun toVaccine(response: VaccineResponse): Vaccine {
            return Vaccine(
                response.id,
                response.address,
                response.comment,
                response.created_at,
                response.date_reason,
                response.date_type,
                response.phone,
                response.status,
                response.vac_flag ?: -1,
                response.vac_dhosis ?: 0,
                response.vac_date_1 ?: "",
                response.vac_date_2 ?: "",
                response.weight
            )
        }
    }
}
