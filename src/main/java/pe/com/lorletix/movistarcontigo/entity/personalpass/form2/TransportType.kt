/*
 * Pairs a required transport with its types, which default to an empty list.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass.form2

import java.io.Serializable
import java.util.ArrayList

data class TransportType(
	val transport: Transport,
	val transportType: List<TypeTransport>? = ArrayList()
) : Serializable
