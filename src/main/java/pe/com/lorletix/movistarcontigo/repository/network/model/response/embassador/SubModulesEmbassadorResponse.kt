/*
 * Maps a network sub-module (code, name, title, icon) onto the SubModulesEmbassador entity,
 * replacing any null field with an empty string through orEmpty.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.embassador

import java.io.Serializable
import pe.com.lorletix.movistarcontigo.entity.embassador.SubModulesEmbassador

data class SubModulesEmbassadorResponse (
    val code: String? = "",
    val name: String? = "",
    val title: String? = "",
    val icon: String? = ""
) : Serializable {
    companion object {

        fun toSubModulesEmbassador(response: SubModulesEmbassadorResponse): SubModulesEmbassador {
            return SubModulesEmbassador(
                response.code.orEmpty(),
                response.name.orEmpty(),
                response.title.orEmpty(),
                response.icon.orEmpty()
            )
        }

        /**
         * Converts each response in input order into a fresh ArrayList, so an empty input returns
         * an empty list and a null field in any element becomes an empty string.
         */
        fun toList(responses: List<SubModulesEmbassadorResponse>): List<SubModulesEmbassador> {
            var newList: MutableList<SubModulesEmbassador> = ArrayList()
            responses.forEach { newList.add(this.toSubModulesEmbassador(it)) }
            return newList
        }
    }

}
