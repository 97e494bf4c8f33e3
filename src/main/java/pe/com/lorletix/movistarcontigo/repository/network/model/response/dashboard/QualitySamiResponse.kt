/*
 * Maps a QualitySami response to its entity by converting its single nested message through
 * MessageResponse.toMessage.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.dashboard

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.QualitySami
import pe.com.lorletix.movistarcontigo.repository.network.model.response.MessageResponse

data class QualitySamiResponse(

        val message: MessageResponse? = null

) : Serializable {

    companion object {

        fun toQualitySami(response: QualitySamiResponse): QualitySami {
            return QualitySami(
                    message = MessageResponse.toMessage(
                            response.message ?: MessageResponse("", "")
                    )

            )
        }

    }

}
