/*
 * Mutable data class of nullable vaccine record fields, so equality compares all of them; most are
 * strings defaulting to empty, while vac_flag defaults to -1 and vac_dhosis to 0.
 */
package pe.com.lorletix.movistarcontigo.entity.vaccine

    data class Vaccine(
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

    }
