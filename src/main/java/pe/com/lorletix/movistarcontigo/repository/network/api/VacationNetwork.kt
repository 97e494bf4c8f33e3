/*
 * Wraps the vacation endpoints of a certificate-based OAuth client in the repository contract the
 * use-case layer expects, turning each HTTP response into an OperationResult. Every method follows
 * the same path: it obtains the service from ApiClientOAuthCert.OAuthInterfaceCert(), awaits the
 * call, and returns Success only for an HTTP 200 with a non-null body, converted by the matching
 * response class's mapper. Any other status, a 200 without a body, or a thrown exception becomes
 * an Error whose NetworkMessage carries code 0. The methods share no state and need no call order.
 */
package pe.com.lorletix.movistarcontigo.repository.network.api

import pe.com.lorletix.movistarcontigo.entity.request.ApproveVacationRequest
import pe.com.lorletix.movistarcontigo.entity.request.ReScheduleVacationRequest
import pe.com.lorletix.movistarcontigo.entity.request.RequestReportVacation
import pe.com.lorletix.movistarcontigo.entity.request.RequestVacationRequest
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationBalance
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationRegister
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationRequest
import pe.com.lorletix.movistarcontigo.repository.network.ApiClientOAuthCert
import pe.com.lorletix.movistarcontigo.repository.network.AppApi
import pe.com.lorletix.movistarcontigo.repository.network.Constants
import pe.com.lorletix.movistarcontigo.repository.network.model.response.vacation.VacationBalanceResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.vacation.VacationRegisterResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.vacation.VacationRequestResponse
import pe.com.lorletix.usecase.repository.network.NetworkMessage
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.repository.network.VacationNetworkRepository

class VacationNetwork(
    private val appApi: AppApi
) : VacationNetworkRepository {

    /**
     * Fetches the balance for the two employee identifiers as projected to fechaproyeccion; the
     * three strings are passed to the service unchanged, with no validation here, so an empty or
     * malformed value reaches the server as is.
     */
    override suspend fun getVacationBalance(
        idempleado: String, idempleadogoce: String, fechaproyeccion: String
    ): OperationResult<VacationBalance> {
        try {
            val response = ApiClientOAuthCert.OAuthInterfaceCert().getVacationBalance(
                idempleado, idempleadogoce, fechaproyeccion
            )

            // The status is read from the raw OkHttp response, so only exactly 200 counts as
            // success; a 201 or 204, though successful by Retrofit's rules, falls to the else
            // branch and is reported as an Error.
            return if (response.raw().code() == 200) {
                // With the code already 200, isSuccessful always holds here, so this else is
                // reached only when the body is null, for example an empty 200 reply.
                if (response.isSuccessful && response.body() != null) {
                    // The body is cast after the null check and handed to the companion mapper,
                    // which builds the domain VacationBalance.
                    OperationResult.Success(
                        VacationBalanceResponse.toVacationBalance(response.body() as VacationBalanceResponse)
                    )
                } else {
                    // parseErrorVacation reads the error payload; when it returns null or its
                    // userMessage is null, the message falls back to an empty string. The code is
                    // always 0, so callers cannot tell HTTP statuses apart from this result.
                    val messageResponse =
                        Constants.parseErrorVacation(response)?.userMessage ?: ""
                    OperationResult.Error(NetworkMessage(messageResponse, 0))
                }
            } else {
                val messageResponse =
                    Constants.parseErrorVacation(response)?.userMessage
                        ?: ""
                OperationResult.Error(NetworkMessage(messageResponse, 0))
            }
        } catch (e: Exception) {
            // Any exception from obtaining the client, the network call, the cast or the mapping
            // lands here; its details are dropped and the Error carries an empty message with code
            // 0, the same shape as an error body that yields no message.
            return OperationResult.Error(NetworkMessage("", 0))
        }
    }

    /**
     * Submits a vacation report and maps the reply to VacationRegister, under the same
     * 200-plus-body rule as getVacationBalance.
     */
    override suspend fun setReportVacation(request: RequestReportVacation): OperationResult<VacationRegister> {
        try {
            val response =
                ApiClientOAuthCert.OAuthInterfaceCert().setReportVacation(request)

            return if (response.raw().code() == 200) {
                if (response.isSuccessful && response.body() != null) {
                    OperationResult.Success(
                        VacationRegisterResponse.toVacationRegister(response.body() as VacationRegisterResponse)
                    )
                } else {
                    val messageResponse =
                        Constants.parseErrorVacation(response)?.userMessage ?: ""
                    OperationResult.Error(NetworkMessage(messageResponse, 0))
                }
            } else {
                val messageResponse =
                    Constants.parseErrorVacation(response)?.userMessage
                        ?: ""
                OperationResult.Error(NetworkMessage(messageResponse, 0))
            }
        } catch (e: Exception) {
            return OperationResult.Error(NetworkMessage("", 0))
        }
    }

    /**
     * Registers a new vacation request; status and body handling match the methods above, and the
     * reply goes through the same register mapper.
     */
    override suspend fun setRegisterVacation(request: RequestVacationRequest): OperationResult<VacationRegister> {
        try {
            val response =
                ApiClientOAuthCert.OAuthInterfaceCert().setRegisterVacation(request)

            return if (response.raw().code() == 200) {
                if (response.isSuccessful && response.body() != null) {
                    OperationResult.Success(
                        VacationRegisterResponse.toVacationRegister(response.body() as VacationRegisterResponse)
                    )
                } else {
                    val messageResponse =
                        Constants.parseErrorVacation(response)?.userMessage ?: ""
                    OperationResult.Error(NetworkMessage(messageResponse, 0))
                }
            } else {
                val messageResponse =
                    Constants.parseErrorVacation(response)?.userMessage
                        ?: ""
                OperationResult.Error(NetworkMessage(messageResponse, 0))
            }
        } catch (e: Exception) {
            return OperationResult.Error(NetworkMessage("", 0))
        }
    }

    /**
     * Queries vacation detail for an employee pair, a period range and a state filter, all
     * forwarded unchanged; the reply maps to VacationRequest rather than VacationRegister.
     */
    override suspend fun getDetailVacation(
        idempleado: String,
        idempleadogoce: String,
        periododesde: String,
        periodohasta: String,
        estado: String
    ): OperationResult<VacationRequest> {
        try {
            val response = ApiClientOAuthCert.OAuthInterfaceCert().getDetailVacation(
                idempleado, idempleadogoce, periododesde, periodohasta, estado
            )

            return if (response.raw().code() == 200) {
                if (response.isSuccessful && response.body() != null) {
                    OperationResult.Success(
                        VacationRequestResponse.toVacationRequest(response.body() as VacationRequestResponse)
                    )
                } else {
                    val messageResponse =
                        Constants.parseErrorVacation(response)?.userMessage ?: ""
                    OperationResult.Error(NetworkMessage(messageResponse, 0))
                }
            } else {
                val messageResponse =
                    Constants.parseErrorVacation(response)?.userMessage
                        ?: ""
                OperationResult.Error(NetworkMessage(messageResponse, 0))
            }
        } catch (e: Exception) {
            return OperationResult.Error(NetworkMessage("", 0))
        }
    }

    /**
     * Sends a batch of approvals in one call; an empty list is still sent, and the single result
     * covers the whole batch, with no per-item outcome here.
     */
    override suspend fun setApproveVacation(request: List<ApproveVacationRequest>): OperationResult<VacationRegister> {
        try {
            val response = ApiClientOAuthCert.OAuthInterfaceCert().approveVacation(request)

            return if (response.raw().code() == 200) {
                if (response.isSuccessful && response.body() != null) {
                    OperationResult.Success(
                        VacationRegisterResponse.toVacationRegister(response.body() as VacationRegisterResponse)
                    )
                } else {
                    val messageResponse =
                        Constants.parseErrorVacation(response)?.userMessage ?: ""
                    OperationResult.Error(NetworkMessage(messageResponse, 0))
                }
            } else {
                val messageResponse =
                    Constants.parseErrorVacation(response)?.userMessage ?: ""
                OperationResult.Error(NetworkMessage(messageResponse, 0))
            }
        } catch (e: Exception) {
            return OperationResult.Error(NetworkMessage("", 0))
        }
    }

    /**
     * Sends a batch of reschedule requests in one call and, like approval, maps the single reply
     * to VacationRegister; a failure yields one Error for the whole list.
     */
    override suspend fun setReScheduleVacation(request: List<ReScheduleVacationRequest>): OperationResult<VacationRegister> {
        try {
            val response = ApiClientOAuthCert.OAuthInterfaceCert().reScheduleVacation(request)

            return if (response.raw().code() == 200) {
                if (response.isSuccessful && response.body() != null) {
                    OperationResult.Success(
                        VacationRegisterResponse.toVacationRegister(response.body() as VacationRegisterResponse)
                    )
                } else {
                    val messageResponse =
                        Constants.parseErrorVacation(response)?.userMessage
                            ?: ""
                    OperationResult.Error(NetworkMessage(messageResponse, 0))
                }
            } else {
                val messageResponse =
                    Constants.parseErrorVacation(response)?.userMessage
                        ?: ""
                OperationResult.Error(NetworkMessage(messageResponse, 0))
            }
        } catch (e: Exception) {
            return OperationResult.Error(NetworkMessage("", 0))
        }
    }
}
