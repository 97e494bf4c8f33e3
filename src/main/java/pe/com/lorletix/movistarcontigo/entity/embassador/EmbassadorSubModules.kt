/*
 * Wraps a mutable list of submodule entries, starting empty, in a `Base` subclass.
 */
package pe.com.lorletix.movistarcontigo.entity.embassador

import pe.com.lorletix.movistarcontigo.entity.Base

data class EmbassadorSubModules(val subModules: MutableList<SubModulesEmbassador> = mutableListOf()) : Base()
