/*
 * Mutable, serializable module entry whose string fields default to empty, plus an Int iconR that
 * defaults to zero.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class Modules(
        var name: String? = "",
        var title: String? = "",
        var icon: String? = "",
        var androidView: String? = "",
        var iosView: String? = "",
        var iconR: Int? = 0
) : Serializable
