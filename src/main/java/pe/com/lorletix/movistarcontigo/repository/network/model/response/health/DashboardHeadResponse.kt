/*
 * Carries a dashboard header with an id, description, image and section, and copies it field by
 * field into DashboardHead.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.health

import androidx.annotation.Keep
import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.health.DashboardHead

@Keep
data class DashboardHeadResponse(
    var id : Int? = 0,
    var description : String? = "",
    var image : String? = "",
    var section : String? = ""
): Serializable {
    companion object{
        /**
         * Values, including nulls, are copied unchanged, and no defaults are substituted here.
         */
        fun toDashboardHead(response: DashboardHeadResponse) : DashboardHead =
            DashboardHead(
                response.id,
                response.description,
                response.image,
                response.section
            )
    }
}
