/*
 * One question holding a title and its ordered `Steps`; both fields are mutable and default to
 * empty.
 */
package pe.com.lorletix.movistarcontigo.entity.embassador

data class Questions(
    var title: String = "",
    var steps: MutableList<Steps> = mutableListOf()
)
