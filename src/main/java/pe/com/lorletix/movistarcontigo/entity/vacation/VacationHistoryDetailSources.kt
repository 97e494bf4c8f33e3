/*
 * A Serializable record with the same fields and defaults as VacationBalanceSources but without
 * its role helpers, so callers must test esJefeOBP themselves.
 */
package pe.com.lorletix.movistarcontigo.entity.vacation

import java.io.Serializable

data class VacationHistoryDetailSources (
    val esJefeOBP: Int? = 0,
    val idEmpleado: String? = "",
    val nombreApellidoEmpleado: String? = "",
    val fechaDerecho: String? = "",
    val cantDiasPendientes: Int? = 0,
    val cantDiasVencidos: Int? = 0,
    val cantDiasTruncos: Int? = 0,
    val cantDiasDisponibles: Int? = 0,
    val accedeBonoVacacional: Int? = 0,
    val vacPendAprobacion: Int? = 0
) : Serializable
