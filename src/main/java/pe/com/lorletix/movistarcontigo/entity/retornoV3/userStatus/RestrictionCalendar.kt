package pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus

import java.io.Serializable

/**
 * Serializable restriction record with no defaults; as a plain class, instances compare by
 * identity, not by field values.
 */
class RestrictionCalendar (

    val id: Int,
    val name: String,
    val failMessage: String?,
    val link: String?,
    val code: String,
    val enableLink: Boolean?,
    val enable: Boolean,

):Serializable
