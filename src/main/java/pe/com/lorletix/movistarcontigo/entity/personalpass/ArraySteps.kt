/*
 * Serializable, fully mutable step holding a title, its ArrayContent items and a showBullet flag.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass

import java.io.Serializable

data class ArraySteps(
    var title: String? = "",
    var arrayContent: List<ArrayContent>? = arrayListOf(),
    var showBullet: Boolean? = false,
) : Serializable
