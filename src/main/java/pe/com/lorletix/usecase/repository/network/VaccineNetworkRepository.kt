/*
 * Declares two suspend calls, one reading the vaccine record for a user id and one registering a
 * new record from a request body.
 */
package pe.com.lorletix.usecase.repository.network

import pe.com.lorletix.movistarcontigo.entity.request.RegisterVaccineRequest
import pe.com.lorletix.movistarcontigo.entity.vaccine.RegisterVaccine
import pe.com.lorletix.movistarcontigo.entity.vaccine.Vaccine

interface VaccineNetworkRepository {
    suspend fun getVaccine(idUser: String): OperationResult<Vaccine>
    suspend fun setVaccine(body : RegisterVaccineRequest): OperationResult<RegisterVaccine>
}
