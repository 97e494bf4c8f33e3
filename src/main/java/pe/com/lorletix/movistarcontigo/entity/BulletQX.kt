/*
 * Groups bullet contents under a title; bulletContent has no default, so callers must always pass
 * it.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class BulletQX(
    var title: String? = "",
    var bulletContent: List<BulletContentQX>,
    var showBullet: Boolean? = false,
    var showTitle: Boolean? = false
) : Serializable
