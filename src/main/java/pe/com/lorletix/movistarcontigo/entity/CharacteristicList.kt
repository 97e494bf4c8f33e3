/*
 * Immutable ordered name-value pair; every field must be given.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class CharacteristicList(val order: Int, val characteristicName: String, val characteristicValue:String): Serializable
