/*
 * Groups three optional sections of a form page reply and turns them into a DataFormPage2 entity
 * by handing each present section to its own response class's converter.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.form2

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalpass.form2.DataFormPage2

data class DataFormPage2Response(
    val ubigeoInformation: UbigeoInformationResponse? = null,
    val defaultInformation: DefaultInformationResponse? = null,
    val currentCity: CityResponse? = null
): Serializable {

    companion object {

        fun toDataFormPage2(response: DataFormPage2Response) : DataFormPage2
        {
            // Each section is converted on its own through a safe call, so a missing section
            // becomes null in the entity while the others still convert.
            return DataFormPage2(
                ubigeoInformation = response.ubigeoInformation?.let { UbigeoInformationResponse.toUbigeoInformation(it) },
                defaultInformation = response.defaultInformation?.let { DefaultInformationResponse.toDefaultInformation(it) },
                currentCity = response.currentCity?.let { CityResponse.toCity(it) }
            )
        }

    }

}
