/*
 * Maps a network complement onto the ComplementList entity, turning every null field into an empty
 * string so the entity always receives five non-null strings.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.embassador.Home

import java.io.Serializable
import pe.com.lorletix.movistarcontigo.entity.ComplementList

/**
 * Each field is nullable even though it defaults to an empty string, so a null can still arrive
 * here, and the mapper below replaces it.
 */
data class ComplementListResponse(
    val complementName: String? = "",
    val complementImageUrl: String? = "",
    val complementPriceValue: String? = "",
    val complementPriceDescription: String? = "",
    val complementAdditionalDetail: String? = ""
):Serializable{
    companion object{
        fun toComplementListResponse(response: ComplementListResponse) : ComplementList{
            return ComplementList(
                response.complementName?:"",
                response.complementImageUrl?:"",
                response.complementPriceValue?:"",
                response.complementPriceDescription?:"",
                response.complementAdditionalDetail?:""
            )
        }
        fun toList(responses: List<ComplementListResponse>): List<ComplementList>{
            val list:MutableList<ComplementList> = ArrayList<ComplementList>()
            responses.forEach { list.add(toComplementListResponse(it)) }
            return list
        }
    }
}
