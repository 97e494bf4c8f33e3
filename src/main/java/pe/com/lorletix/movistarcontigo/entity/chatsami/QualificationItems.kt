/*
 * One selectable item within a qualification option.
 */
package pe.com.lorletix.movistarcontigo.entity.chatsami

import java.io.Serializable

/**
 * isCheck is mutable, and changing it alters this object's equals and hashCode.
 */
data class QualificationItems(
    val id: Int? = 0,

    val item: String? = "",

    val qualificationId: Int? = 0,

    var isCheck: Boolean? = false

) : Serializable
