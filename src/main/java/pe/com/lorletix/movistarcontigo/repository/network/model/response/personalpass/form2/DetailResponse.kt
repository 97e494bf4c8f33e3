/*
 * Converts a network detail response into the Detail entity, sending the nested local and
 * transport responses through their own companion mappers and copying the scalar fields unchanged.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.form2

import java.io.Serializable
import pe.com.lorletix.movistarcontigo.entity.personalpass.form2.Detail
import pe.com.lorletix.movistarcontigo.entity.personalpass.form2.Local
import pe.com.lorletix.movistarcontigo.entity.personalpass.form2.TypeTransport

/**
 * Every field is nullable with a default, so an instance can be built from any subset of values;
 * strings default to empty and nested objects to null.
 */
data class DetailResponse(

    val id: Int?=0,
    val locals: LocalResponse?=null,
    val transport: TypeTransportResponse?=null,

    val floorNumber: String?="",

    val symptonsAnswer: String?="",

    val localGroup: LocalResponse?=null,

    val otherIdUbication: String?=""

) : Serializable{

    companion object{
        fun toDetail(response: DetailResponse): Detail {

            // A nested response is converted only when it is non-null, so a null locals, transport
            // or localGroup stays null in the Detail instead of throwing.
            val locals: Local? = response.locals?.let { LocalResponse.toLocal(it) }
            val transport: TypeTransport? = response.transport?. let{TypeTransportResponse.toTypeTransport(it)}
            val localGroup: Local? = response.localGroup?.let { LocalResponse.toLocal(it) }

            // The fifth Detail parameter keeps its default value
            return Detail(
                id=response.id,
                locals = locals,
                transport = transport,
                floorNumber = response.floorNumber,
                symptonsAnswer = response.symptonsAnswer,
                localGroup = localGroup,
                otherIdUbication = response.otherIdUbication
            )
        }
    }

}
