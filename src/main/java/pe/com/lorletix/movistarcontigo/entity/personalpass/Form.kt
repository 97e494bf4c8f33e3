/*
 * Serializable form with an id, name, description and a nullable question list that defaults to
 * empty.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass

import java.io.Serializable

data class Form (
    val id : Int? = 0 ,
    val name : String? = "",
    val description : String? = "",
    val questions : List<QuestionPersonalPass>? = arrayListOf()
) : Serializable
