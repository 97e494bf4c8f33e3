/*
 * Holds a registration result as a mutable numeric code and message.
 */
package pe.com.lorletix.movistarcontigo.entity.vaccine

import java.io.Serializable

class RegisterVaccine(
    var rpt: Int? = 0,
    var message: String? = ""
): Serializable {

}
