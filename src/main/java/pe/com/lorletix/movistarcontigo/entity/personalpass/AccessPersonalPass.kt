/*
 * Wraps one optional Access in a data class extending Base.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass

import pe.com.lorletix.movistarcontigo.entity.Base

data class AccessPersonalPass(
    val access: Access? = null
) : Base()
