/*
 * Holds a nullable tittle and text and copies both unchanged into a QualificationGetSami entity,
 * so a null stays null rather than becoming an empty string.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.QualificationGetSami

data class QualificationGetSamiResponse(
        val tittle: String? = "",
        val text: String? = "",
) : Serializable{
    companion object{
        fun toQualificationSami(
                response: QualificationGetSamiResponse
        ): QualificationGetSami{
            return QualificationGetSami(
                    tittle = response.tittle,
                    text = response.text
            )
        }
    }
}
