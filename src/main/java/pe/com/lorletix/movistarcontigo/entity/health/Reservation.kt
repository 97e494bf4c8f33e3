/*
 * Serializable reservation with a title, an Android URL and a list of Steps; as a plain class, its
 * equality is identity-based.
 */
package pe.com.lorletix.movistarcontigo.entity.health

import java.io.Serializable

class Reservation(
    var title: String? = "",
    var urlAndroid: String? = "",
    val steps: MutableList<Steps>? = mutableListOf()
) : Serializable
