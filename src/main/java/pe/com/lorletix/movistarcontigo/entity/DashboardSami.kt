/*
 * Serializable list of topics that is empty by default but nullable.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class DashboardSami (
        val topics: List<Topics>? = ArrayList()
) : Serializable
