/*
 * Declares the suspending calls for the personal pass flow: country and form data, employee
 * validation, pass and QR generation, answer validation, phone update and terms. All twelve return
 * OperationResult. Every payload except the first three reads is nullable, so a Success may still
 * carry null and callers must check both.
 */
package pe.com.lorletix.usecase.repository.network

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

interface PersonalPassNetworkRepository {
    suspend fun getCountryLogin(): OperationResult<CountryMulti>
    suspend fun gerAccessFormPage2(): OperationResult<DataFormPage2>
    suspend fun getAccessForm(): OperationResult<PersonalPassForm>
    suspend fun getDashBoard(): OperationResult<DashboardBox?>
    /**
     * All four identifiers are plain strings, so the signature enforces no format on them.
     */
    suspend fun getAboutInformation(idCountry:String, module: String, subModule: String, legalEntity: String): OperationResult<AboutInformationData?>
    /**
     * Here country is an Int, while getAboutInformation takes idCountry as a String, so callers
     * may need to convert between the two forms.
     */
    suspend fun getValidateEmployee(loginValue: String, country: Int): OperationResult<Employee?>
    /**
     * This call and setAccessGenerateQR take the same GeneratePersonalPassRequest type. They
     * return different payloads: pass information here, AccessPersonalPass there.
     */
    suspend fun setAccessFormPersonalPass(body: GeneratePersonalPassRequest): OperationResult<InformationPersonalPass?>
    suspend fun setAccessGenerateQR(body: GeneratePersonalPassRequest): OperationResult<AccessPersonalPass?>
    suspend fun validateAnswer(body: FormQuestionsPersonalPassRequest): OperationResult<ValidateAnswer?>
    suspend fun updatePhoneEmployee(body: UpdateEmployeeRequest): OperationResult<UpdatePhoneEmployee?>
    /**
     * Takes no arguments, unlike setAccessGenerateQR, yet returns the same nullable
     * AccessPersonalPass type.
     */
    suspend fun getPersonalPassQR(): OperationResult<AccessPersonalPass?>
    suspend fun setTerms(phone:String): OperationResult<Base?>

}
