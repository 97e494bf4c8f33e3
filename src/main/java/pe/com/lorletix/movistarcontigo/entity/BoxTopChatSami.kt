/*
 * Extends Base with a mutable list of chat boxes, empty by default.
 */
package pe.com.lorletix.movistarcontigo.entity

data class BoxTopChatSami(
        val box: MutableList<BoxTopChat> = mutableListOf()
) : Base()
