/*
 * Innermost level of the frequent questions tree, carrying only a mutable title.
 */
package pe.com.lorletix.movistarcontigo.entity.embassador

data class Steps(var title:String = "")
