/*
 * Forwards every case-registration operation to one network repository, leaving arguments and
 * results unchanged. Listing, creating, updating and deleting cases are suspend calls. Reference
 * lists, claim lookups, single-case reads, the bulk save and experience registration are plain
 * calls, so they block or run asynchronously just as the repository's return values do.
 */
package pe.com.lorletix.usecase.usecases

import pe.com.lorletix.movistarcontigo.entity.AllRegisterCase
import pe.com.lorletix.movistarcontigo.entity.RegisterCaseRequest
import pe.com.lorletix.usecase.repository.network.RegisterCasesNetworkRepository

class RegisterCasesUseCase(private val registerCasesNetworkRepository: RegisterCasesNetworkRepository) {

    suspend fun getListRegisterCases(programCode: Int) = registerCasesNetworkRepository.getListRegisterCases(programCode)

    fun getReferencesProducts() = registerCasesNetworkRepository.getReferencesProducts()

    fun getReferencesTimes() = registerCasesNetworkRepository.getListTimes()

    fun getImprovementFront() = registerCasesNetworkRepository.getImprovementFront()

    fun getListSolutions() = registerCasesNetworkRepository.getListSolutions()

    fun getListClaimNetwork() = registerCasesNetworkRepository.getListClaimNetwork()

    /**
     * Claim lookups build on each other: query options take a network code, and product options
     * take that network code plus a query code.
     */
    fun getListClaimQuery(codeNetwork: String) =
        registerCasesNetworkRepository.getListClaimQuery(codeNetwork)

    fun getListClaimProduct(codeNetwork: String, codeQuery: String) =
        registerCasesNetworkRepository.getListClaimProduct(codeNetwork, codeQuery)

    suspend fun setRegisterOnlyCase(
        registerCaseRequest: RegisterCaseRequest,
        programCode: Int
    ) =
        registerCasesNetworkRepository.setRegisterOnlyCase(registerCaseRequest, programCode)

    /**
     * Reads a case through the repository's getRegisterOnlyCase, pairing the case code with its
     * program code.
     */
    fun getRegisterCase(
        caseCode: Int,
        programCode: Int
    ) = registerCasesNetworkRepository.getRegisterOnlyCase(caseCode, programCode)

    suspend fun updateRegisterOnlyCase(
        registerCaseRequest: RegisterCaseRequest,
        caseCode: Int,
        programCode: Int
    ) =
        registerCasesNetworkRepository.updateRegisterOnlyCase(
            registerCaseRequest,
            caseCode,
            programCode
        )

    /**
     * Despite the set prefix, this calls saveRegisterCaseAll with only the program code and no
     * case body.
     */
    fun setAllRegisterCase(programCode: Int) =
        registerCasesNetworkRepository.saveRegisterCaseAll(programCode)

    fun setRegisterExperience(request: AllRegisterCase, scheduleCode: Int) =
        registerCasesNetworkRepository.setRegisterExperience(request, scheduleCode)

    /**
     * Arguments go program code first, then case code. This is the reverse of getRegisterCase, and
     * both are passed on unchanged.
     */
    suspend fun deleteCase(programCode: Int, caseCode: Int) =
        registerCasesNetworkRepository.deleteCase(programCode, caseCode)

}
