package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

/*
* Clase de la QualificationGetSami
* */
data class QualificationGetSami(
    val tittle: String? = "",
    val text: String? = ""

) : Serializable
