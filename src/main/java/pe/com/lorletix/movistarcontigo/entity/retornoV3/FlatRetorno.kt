/*
 * Serializable flat record linked to a campus by idCampus, where only image and availableSites
 * accept null.
 */
package pe.com.lorletix.movistarcontigo.entity.retornoV3

import java.io.Serializable

class FlatRetorno(val id: Int, val idCampus: Int, val name: String, val tower: String, val capacity: Int, val typeCod: String,
                       val image: String?, val interactive: Boolean, val enable: Boolean, val availableSites: Int?): Serializable
