/*
 * Reads vaccine data by user id and sends a registration request body, both as suspend calls
 * forwarded unchanged to the network repository.
 */
package pe.com.lorletix.usecase.usecases

import pe.com.lorletix.movistarcontigo.entity.request.RegisterVaccineRequest
import pe.com.lorletix.usecase.repository.network.VaccineNetworkRepository

class VaccineUseCase(private val vaccineNetworkRepository: VaccineNetworkRepository) {

    suspend fun getVaccine(idUser: String) = vaccineNetworkRepository.getVaccine(idUser)

    suspend fun setVaccine(body: RegisterVaccineRequest) = vaccineNetworkRepository.setVaccine(body)

}
