/*
 * Carries a Message and a list of Lista entries, defaulting to empty instances.
 */
package pe.com.lorletix.movistarcontigo.entity.discountPhones

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.Message

data class ListPhonesCases (
    var message: Message?= Message(),
    var lista: List<Lista>?= arrayListOf()
): Serializable
