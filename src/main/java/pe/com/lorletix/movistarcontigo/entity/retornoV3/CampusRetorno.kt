/*
 * Serializable campus record where only id and name are non-null.
 */
package pe.com.lorletix.movistarcontigo.entity.retornoV3

import java.io.Serializable

class CampusRetorno (val id: Int, val code: String?, val name: String, val filter : String?): Serializable
