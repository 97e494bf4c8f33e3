/*
 * Holds client device details as nullable strings that default to empty.
 */
package pe.com.lorletix.movistarcontigo.entity.login

data class Device(
    val model: String? = "",
    val os: String? = "",
    val token: String? = "",
    val type: String? = "",
    val version: String? = ""
)
