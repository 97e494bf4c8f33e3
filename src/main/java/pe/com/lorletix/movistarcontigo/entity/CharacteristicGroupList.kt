/*
 * Immutable serializable named group of characteristic entries with an order; every field is
 * required.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class CharacteristicGroupList(val order: Int,
                                   val characteristicName: String,
                                   val characteristicList: List<CharacteristicList>) :
    Serializable
