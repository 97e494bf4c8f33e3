/*
 * Extends BaseResponse with an optional form and turns it into a PersonalPassForm; only the form
 * reaches the entity, and it stays null when absent.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass

import pe.com.lorletix.movistarcontigo.entity.personalpass.PersonalPassForm
import pe.com.lorletix.movistarcontigo.repository.network.model.BaseResponse

data class PersonalPassFormResponse(
    val form: FormResponse? = null
) : BaseResponse() {

    companion object {
        fun toPersonalPassForm(response: PersonalPassFormResponse): PersonalPassForm = PersonalPassForm(
            response.form?.let { FormResponse.toPersonalPassForm(it) }
        )
    }
}
