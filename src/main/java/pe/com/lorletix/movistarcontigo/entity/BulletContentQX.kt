/*
 * Serializable holder of one titled value and its content type string.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class BulletContentQX(
    var title: String? = "",
    var value: String? = "",
    var typeContent: String? = ""
) : Serializable
