/*
 * Wraps the list of health plans in a BaseResponse subclass. It converts that list to the
 * HealthPlans entity through PlansHealthResponse.toList.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.health

import androidx.annotation.Keep
import pe.com.lorletix.movistarcontigo.entity.HealthPlans
import pe.com.lorletix.movistarcontigo.repository.network.model.BaseResponse

@Keep
data class HealthPlansResponse(
    val health_plans: List<PlansHealthResponse>? = arrayListOf()
) : BaseResponse() {
    companion object {
        /**
         * A null plan list is replaced by an empty one before conversion, so toList is never
         * handed null.
         */
        fun toHealthPlans(response: HealthPlansResponse) = HealthPlans(
            PlansHealthResponse.toList(response.health_plans?: arrayListOf())
        )
    }
}
