/*
 * Serializable holder for an optional DashboardBox, built by DashBoardRespone.toDashBoard.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.DashboardBox

data class DashBoard(val dashboard: DashboardBox? = null) : Serializable
