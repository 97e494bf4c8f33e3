/*
 * Wraps a single Lista entry with a Message, each defaulting to a fresh instance.
 */
package pe.com.lorletix.movistarcontigo.entity.discountPhones

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.Message

data class PhoneCaseById(
    var message: Message?=Message(),
    val equipo: Lista?=Lista()
):Serializable
