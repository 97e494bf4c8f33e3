/*
 * Converts the entry-pass network payload into the EntryPass entity, giving the employee and
 * location sub-objects to the EmployeeResponse and LocationEntryPassResponse mappers.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalPassV2

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass.EntryPass
import pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.form2.EmployeeResponse

data class EntryPassResponse(
    val contactCoronavirus: Boolean? = false,
    val employee: EmployeeResponse? = null,
    val location: LocationEntryPassResponse? = null
): Serializable {
    companion object{
        /**
         * The dashboard mapper calls this only for a non-null entryPass; here contactCoronavirus
         * is copied unchanged, and a missing employee or location becomes null rather than an
         * empty object.
         */
        fun toEntryPass(response: EntryPassResponse): EntryPass{
            return EntryPass(
                contactCoronavirus = response.contactCoronavirus,
                employee = response.employee?.let { EmployeeResponse.toEmployee(it) },
                location = response.location?.let { LocationEntryPassResponse.toLocationEntryPass(it) }
            )
        }
    }
}
