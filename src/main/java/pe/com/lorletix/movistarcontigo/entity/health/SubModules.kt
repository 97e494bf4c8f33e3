/*
 * Wraps a list of Modules and, unlike the other types here, does not implement Serializable.
 */
package pe.com.lorletix.movistarcontigo.entity.health

data class SubModules(
    var submodules: MutableList<Modules>? = mutableListOf()
)
