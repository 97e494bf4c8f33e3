/*
 * Wraps an optional Form, null by default, in a Base subclass.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass

import pe.com.lorletix.movistarcontigo.entity.Base

data class PersonalPassForm(

    val form: Form? = null

) : Base()
