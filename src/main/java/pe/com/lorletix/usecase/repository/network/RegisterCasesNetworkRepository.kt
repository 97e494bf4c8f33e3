package pe.com.lorletix.usecase.repository.network

import pe.com.lorletix.movistarcontigo.entity.AllRegisterCase
import pe.com.lorletix.movistarcontigo.entity.AllToFieldGetCase
import pe.com.lorletix.movistarcontigo.entity.ImprovementFront
import pe.com.lorletix.movistarcontigo.entity.ListReferencesProducts
import pe.com.lorletix.movistarcontigo.entity.ListReferencesTimes
import pe.com.lorletix.movistarcontigo.entity.ListRegisterCases
import pe.com.lorletix.movistarcontigo.entity.ListSolutions
import pe.com.lorletix.movistarcontigo.entity.NetworkBreak
import pe.com.lorletix.movistarcontigo.entity.ProductBreak
import pe.com.lorletix.movistarcontigo.entity.QueryBreak
import pe.com.lorletix.movistarcontigo.entity.RegisterCaseRequest
import pe.com.lorletix.movistarcontigo.entity.RegisterOnlyCase

/**
 * Non-suspend members return plain or nullable values, so their failures never arrive as
 * OperationResult.Error, and callers must handle null from the popup list getters.
 */
interface RegisterCasesNetworkRepository {

    /**
     * Se Obtiene el listado de los casos culminados.
     * */

    suspend fun getListRegisterCases(programCode: Int): OperationResult<ListRegisterCases?>

    /**
     * Se obtiene la información parar el registro de caso de un solo paso
     * */
    fun getRegisterOnlyCase(caseCode: Int, programCode: Int): AllToFieldGetCase

    /**
     * Se realiza la petición de registro de los casos de un solo paso.
     * */
    suspend fun setRegisterOnlyCase(
        request: RegisterCaseRequest,
        programCode: Int
    ): OperationResult<RegisterOnlyCase?>

    /**
     * Petición para la Actualización de los casos de un solo paso.
     * */
    suspend fun updateRegisterOnlyCase(
        request: RegisterCaseRequest,
        caseCode: Int,
        programCode: Int
    ): OperationResult<RegisterOnlyCase?>

    /**
     * Se Obtiene el listado a mostrar en el popup de Solución
     * */
    fun getListSolutions(): ListSolutions?

    /**
     * Se Obtiene el listado a mostrar en el popup de Improvement Front
     * */
    fun getImprovementFront(): ImprovementFront?

    /**
     * Se Obtiene el listado a mostrar en el popup de Horario de Referencias
     * */
    fun getListTimes(): ListReferencesTimes?

    /**
     * Se Obtiene el listado para el campo Producto
     * */
    fun getReferencesProducts(): ListReferencesProducts?

    fun getListClaimNetwork(): NetworkBreak?

    fun getListClaimQuery(codeNetwork: String): QueryBreak?

    fun getListClaimProduct(codeNetwork: String, codeQuery: String): ProductBreak?

    suspend fun deleteCase(programCode: Int, caseCode: Int): OperationResult<RegisterOnlyCase?>

    /**
     * Builds an AllRegisterCase for programCode, the type setRegisterExperience takes as its
     * request.
     */
    fun saveRegisterCaseAll(programCode: Int): AllRegisterCase

    /**
     * Returns only a Boolean, so callers learn whether it succeeded but get no details.
     */
    fun setRegisterExperience(request: AllRegisterCase, scheduleCode: Int): Boolean

}
