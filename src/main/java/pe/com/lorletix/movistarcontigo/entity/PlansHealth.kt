package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

/*
* Clase para identificar los planes de salud
* */
data class PlansHealth(
    val id: Int? = 0,
    val id_collection: String? = "",
    val description: String? = ""
) : Serializable
