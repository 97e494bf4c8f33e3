/*
 * Bundles the sede list with the transport-type list; both are nullable and default to empty.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass.form2

import java.io.Serializable
import java.util.ArrayList

data class UbigeoInformation(
	val sede: List<Sede>? = ArrayList(),
	val transport: List<TransportType>? = ArrayList()
) : Serializable
