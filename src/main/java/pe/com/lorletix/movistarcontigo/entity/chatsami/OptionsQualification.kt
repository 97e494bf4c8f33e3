/*
 * Holds one qualification option with its nested list of selectable items.
 */
package pe.com.lorletix.movistarcontigo.entity.chatsami

import java.io.Serializable

/**
 * Fields default to zero or empty values but still accept null.
 */
data class OptionsQualification(

    val id: Int? = 0,

    val title: String? = "",

    val question: String? = "",

    val description: String? = "",

    val typeQualification: String? = "",

    val qualificationItems: List<QualificationItems>? = arrayListOf()

) : Serializable
