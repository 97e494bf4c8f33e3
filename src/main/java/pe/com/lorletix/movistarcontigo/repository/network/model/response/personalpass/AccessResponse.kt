/*
 * Holds one access item as received from the network, with defaults for omitted fields, and copies
 * it field by field into the Access entity; nested status and indication go through their own
 * response types' converters.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalpass.Access

/**
 * Every field is nullable, so a null passed in is not replaced by its default and reaches the
 * entity unchanged.
 */
data class AccessResponse(
    val id: Int? = 0,
    val url: String? = "",
    val valid: String? = "",
    val status: StatusAccessResponse? = null,
    val indication: IndicationAccessResponse? = null,
    val icon: String? = "",
    val title: String? = "",
    val description: String? = "",
    val isAccess: Boolean? = false,
    val isPopUp: Boolean? = false,
    val possitiveAction: String? = "",
    val negativeAction: String? = ""
) : Serializable{

    companion object{
        /**
         * Scalars are copied as they are, null included; only status and indication are
         * null-checked before conversion.
         */
        fun toAccessResponse(response: AccessResponse): Access {
            return Access(
                id = response.id,
                url = response.url,
                valid = response.valid,
                status = response.status?.let { StatusAccessResponse.toStatusAccess(it) },
                indication = response.indication?.let { IndicationAccessResponse.toIndicationAccess(it) },
                icon = response.icon,
                title = response.title,
                description = response.description,
                isAccess = response.isAccess,
                isPopUp = response.isPopUp,
                possitiveAction = response.possitiveAction,
                negativeAction = response.negativeAction
            )
        }
    }
}
