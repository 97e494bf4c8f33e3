/*
 * Pairs an optional city with a mutable list of locals; a fresh empty list is created for each
 * instance built without one.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass.form2

import java.io.Serializable
import pe.com.lorletix.movistarcontigo.entity.GenericClass

data class Sede(
    val city:GenericClass? = null,
    val local: MutableList<GenericClass> = mutableListOf()
): Serializable
