/*
 * Holds two order counts, both nullable and defaulting to zero.
 */
package pe.com.lorletix.movistarcontigo.entity.discountPhones

import java.io.Serializable

data class Orders (
    val cantOrderforEq: Int? =0,
    val totalOrder: Int? =0
):Serializable
