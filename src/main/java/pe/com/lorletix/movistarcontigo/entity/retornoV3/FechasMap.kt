/*
 * Serializable pairing of a numeric id with a date kept as text.
 */
package pe.com.lorletix.movistarcontigo.entity.retornoV3

import java.io.Serializable

class FechasMap(val id: Int, val date: String): Serializable
