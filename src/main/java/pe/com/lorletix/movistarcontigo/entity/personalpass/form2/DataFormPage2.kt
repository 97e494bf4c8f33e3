/*
 * Serializable page data; currentCity defaults to an empty City, and the other two fields default
 * to null.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass.form2

import java.io.Serializable

data class DataFormPage2(
    val ubigeoInformation: UbigeoInformation? = null,
    val defaultInformation: DefaultInformation? = null,
    val currentCity: City? = City()
) : Serializable
