/*
 * A serializable titled group of BulletQX entries, starting with an empty list.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class Bullet(
        val title: String = "",
        val arrayBullet: MutableList<BulletQX> = mutableListOf()) : Serializable
