/*
 * Holds PlansHealth items with a success flag and message; unlike HealthPlanQX it is not
 * Serializable, and its ErrorObject defaults rather than being null.
 */
package pe.com.lorletix.movistarcontigo.entity

data class HealthPlans(val health_plans: List<PlansHealth>? = ArrayList(),
                       val success: Boolean? = false,
                       val message: Message? = null,
                       val exception: ErrorObject = ErrorObject())
