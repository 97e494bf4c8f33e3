/*
 * Serializable data holder that pairs an order number with its characteristic group list.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class OfferList(
    val order: Int? = 0,
    val characteristicGroupList: MutableList<CharacteristicGroupList>? = mutableListOf()
) : Serializable
