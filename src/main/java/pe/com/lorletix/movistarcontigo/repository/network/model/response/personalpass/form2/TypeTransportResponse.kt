/*
 * Holds one transport type from the network, with its id, name, icons and active flag, and maps
 * it, or a list of them, into TypeTransport.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.form2

import java.io.Serializable
import pe.com.lorletix.movistarcontigo.entity.personalpass.form2.TypeTransport

data class TypeTransportResponse(
    val id:Int ?= 0,
    val name:String ?= "",
    val icons:String ?= "",
    val active:Boolean ?= false
): Serializable{
    companion object {
        fun toTypeTransport ( response : TypeTransportResponse) : TypeTransport {
            // Arguments are positional. name and icons are both strings, so their order here must
            // match TypeTransport's parameters.
            return TypeTransport(response.id, response.name,response.icons, response.active)
        }

        fun toList(responses : List<TypeTransportResponse>): List<TypeTransport> {
            val listaTransportes : MutableList<TypeTransport> = ArrayList()
            for ( transporte in responses){
                listaTransportes.add(toTypeTransport(transporte))
            }
            return listaTransportes
        }
    }
}
