/*
 * Declares one synchronous health plans read, with no result wrapper.
 */
package pe.com.lorletix.usecase.repository.fireStorage

import pe.com.lorletix.movistarcontigo.entity.HealthPlans

interface HealthStorageRepository {
    fun getHealthPlans(): HealthPlans
}
