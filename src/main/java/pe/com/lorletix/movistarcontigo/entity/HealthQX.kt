/*
 * Mutable Serializable record of titles, BulletQX bullets and a bottom description; the strings
 * default to empty rather than null.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class HealthQX(var titleTop: String? = "",
                    var title: String? = "",
                    var bullet: List<BulletQX>? = ArrayList(),
                    var titleBottom: String? = "",
                    var descriptionBottom: String? = ""): Serializable
