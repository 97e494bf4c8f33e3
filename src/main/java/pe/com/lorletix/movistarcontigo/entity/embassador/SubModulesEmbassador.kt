/*
 * Read-only submodule entry of four strings; it implements `Serializable` so Java serialization
 * can write it.
 */
package pe.com.lorletix.movistarcontigo.entity.embassador

import java.io.Serializable

data class SubModulesEmbassador(val code: String = "", val name: String = "", val title : String = "", val icon : String = "") : Serializable
