/*
 * Turns this BaseResponse's dashboard into a DashBoard, handing the box conversion to
 * DashboardBoxResponse.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass

import pe.com.lorletix.movistarcontigo.entity.DashboardBox
import pe.com.lorletix.movistarcontigo.repository.network.model.BaseResponse

data class DashBoardRespone(val dashboard: DashboardBoxResponse? = null) : BaseResponse() {
    companion object {
        fun toDashBoard(response: DashBoardRespone): DashBoard {
            // When dashboard is null, box stays null and the result is DashBoard(null).
            val box: DashboardBox? = response.dashboard?.let { DashboardBoxResponse.toDashboardBoxResponse(it) }
            return DashBoard(box)
        }
    }
}
