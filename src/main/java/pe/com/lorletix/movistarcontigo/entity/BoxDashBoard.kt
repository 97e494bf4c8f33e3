/*
 * Extends Base with a mutable list of dashboard items, empty by default.
 */
package pe.com.lorletix.movistarcontigo.entity

data class BoxDashBoard(
        val data: MutableList<ItemBoxDashBoard> = mutableListOf()
) : Base()
