/*
 * An id and name pair passed by Java serialization rather than Parcelable.
 */
package pe.com.lorletix.movistarcontigo.pojos

import java.io.Serializable

data class Schedule(val id: Int, val name: String) : Serializable
