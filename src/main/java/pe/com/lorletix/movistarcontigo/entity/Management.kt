/*
 * Immutable value with an id, key, title and Int icon; the Int fields default to zero and the
 * strings to empty.
 */
package pe.com.lorletix.movistarcontigo.entity

data class Management(
        val id: Int? = 0,
        val key: String? = "",
        val title: String? = "",
        val icon: Int? = 0
)
