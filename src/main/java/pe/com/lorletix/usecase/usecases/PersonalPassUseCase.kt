/*
 * Wraps the personal pass network repository one method to one call, covering terms acceptance,
 * the dashboard box, two form pages, QR generation and retrieval, answer validation, phone update,
 * country list, about information and employee validation. No method reads or changes state of its
 * own; each returns the repository's OperationResult as is. Several payload types are nullable, so
 * a result may carry no value and callers must check for null.
 */
package pe.com.lorletix.usecase.usecases

import pe.com.lorletix.movistarcontigo.entity.Base
import pe.com.lorletix.movistarcontigo.entity.DashboardBox
import pe.com.lorletix.movistarcontigo.entity.Employee
import pe.com.lorletix.movistarcontigo.entity.personalpass.AboutInformationData
import pe.com.lorletix.movistarcontigo.entity.personalpass.AccessPersonalPass
import pe.com.lorletix.movistarcontigo.entity.personalpass.CountryMulti
import pe.com.lorletix.movistarcontigo.entity.personalpass.InformationPersonalPass
import pe.com.lorletix.movistarcontigo.entity.personalpass.PersonalPassForm
import pe.com.lorletix.movistarcontigo.entity.personalpass.UpdatePhoneEmployee
import pe.com.lorletix.movistarcontigo.entity.personalpass.form2.DataFormPage2
import pe.com.lorletix.movistarcontigo.entity.personalpass.validateAnswer.ValidateAnswer
import pe.com.lorletix.movistarcontigo.entity.request.FormQuestionsPersonalPassRequest
import pe.com.lorletix.movistarcontigo.entity.request.GeneratePersonalPassRequest
import pe.com.lorletix.movistarcontigo.entity.request.UpdateEmployeeRequest
import pe.com.lorletix.usecase.repository.file.AppFileRepository
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.repository.network.PersonalPassNetworkRepository

class PersonalPassUseCase(
    private val appFileRepository: AppFileRepository,
    private val personalPassNetworkRepository: PersonalPassNetworkRepository
) {

    /**
     * Sends only the phone string; the payload is a nullable Base.
     */
    suspend fun setTerms(phone: String): OperationResult<Base?> = personalPassNetworkRepository.setTerms(phone)

    suspend fun getBoxDashBoardPersonalPasss(): OperationResult<DashboardBox?> = personalPassNetworkRepository.getDashBoard()
    suspend fun getFormPersonalPasss(): OperationResult<PersonalPassForm> = personalPassNetworkRepository.getAccessForm()
    /**
     * Delegates to gerAccessFormPage2, which serves the second form page with a DataFormPage2
     * payload, unlike the first page's PersonalPassForm.
     */
    suspend fun getForm2PersonalPasss(): OperationResult<DataFormPage2> = personalPassNetworkRepository.gerAccessFormPage2()

    /**
     * Takes the same GeneratePersonalPassRequest as setAccessFormPersonalPass but yields an
     * AccessPersonalPass, the type getPersonalPassQR also returns.
     */
    suspend fun setAccessGenerateQR(body: GeneratePersonalPassRequest): OperationResult<AccessPersonalPass?> {
        return personalPassNetworkRepository.setAccessGenerateQR(body)
    }

    suspend fun setAccessFormPersonalPass(body: GeneratePersonalPassRequest): OperationResult<InformationPersonalPass?> {
        return personalPassNetworkRepository.setAccessFormPersonalPass(body)
    }

    suspend fun getPersonalPassQR(): OperationResult<AccessPersonalPass?> {
        return personalPassNetworkRepository.getPersonalPassQR()
    }

    suspend fun validateAnswer(body: FormQuestionsPersonalPassRequest): OperationResult<ValidateAnswer?> {
        return personalPassNetworkRepository.validateAnswer(body)
    }

    suspend fun updatePhoneEmployee(body: UpdateEmployeeRequest): OperationResult<UpdatePhoneEmployee?> {
        return personalPassNetworkRepository.updatePhoneEmployee(body)
    }

    /**
     * Takes no arguments and, unlike most calls here, declares a non-nullable CountryMulti
     * payload.
     */
    suspend fun getCountryLogin(): OperationResult<CountryMulti> = personalPassNetworkRepository.getCountryLogin()

    /**
     * All four identifiers are passed as strings in this order; swapping them compiles but sends
     * the wrong values.
     */
    suspend fun getAboutInformation(
        idCountry: String,
        module: String,
        subModule: String,
        legalEntity: String
    ): OperationResult<AboutInformationData?> {
        return personalPassNetworkRepository.getAboutInformation(idCountry, module, subModule, legalEntity)
    }

    /**
     * The country is an Int here, while getAboutInformation takes its country id as a String.
     */
    suspend fun getValidateEmployee(loginValue: String, country: Int): OperationResult<Employee?> {
        return personalPassNetworkRepository.getValidateEmployee(loginValue, country)
    }

}
