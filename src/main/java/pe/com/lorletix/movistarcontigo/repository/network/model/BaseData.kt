/*
 * Generic wrapper that pairs a success message with a payload of any type.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model

data class BaseData<T>(
    var successMessage: String,
    var data: T
)
