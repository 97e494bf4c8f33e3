/*
 * Converts a network sede, made of an optional city and a list of locals, into the Sede entity,
 * handing each part to GenericClassResponse. toList applies toSede to each element in input order.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.form2

import java.io.Serializable
import pe.com.lorletix.movistarcontigo.entity.personalpass.form2.Sede
import pe.com.lorletix.movistarcontigo.repository.network.model.GenericClassResponse

data class SedeResponse(
    val city: GenericClassResponse? = null,
    val local: List<GenericClassResponse>? = mutableListOf()
) : Serializable{
    companion object {
        fun toSede(response: SedeResponse): Sede {
            // A null city stays null. A null local list becomes an empty mutable list through
            // orEmpty, so this path never gives Sede a null list.
            return Sede(
                if (response.city != null) GenericClassResponse.toGenericClass(response.city) else null,
                (if (response.local != null) GenericClassResponse.toList(response.local) else null).orEmpty().toMutableList()
            )
        }
        fun toList(responses : List<SedeResponse>) : List<Sede>{
            val sedes = mutableListOf<Sede>()
            for (sede in responses){
                sedes.add(toSede(sede))
            }
            return sedes

        }
    }
}
