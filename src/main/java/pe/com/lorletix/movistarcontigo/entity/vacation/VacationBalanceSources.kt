/*
 * A Serializable record whose nullable fields default to zero or an empty string, with a role
 * check built on esJefeOBP.
 */
package pe.com.lorletix.movistarcontigo.entity.vacation

import java.io.Serializable

data class VacationBalanceSources (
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
) : Serializable {
    fun isBoss(): Boolean{
        // Only a value of exactly 1 counts; null, 0 or any other number gives false.
        return esJefeOBP != null && esJefeOBP == 1
    }

    fun getArrayForEmployeeRole(): String{
        // Returns one of two fixed names, so a null esJefeOBP selects ListaVacation.
        return if(isBoss()) "listVacationsBoss" else "ListaVacation"
    }
}
