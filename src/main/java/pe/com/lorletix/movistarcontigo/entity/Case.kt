/*
 * Immutable serializable record of a case code, update flag and phone.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class Case(val caseCode:Int, val isUpdate: Boolean, val phone:String): Serializable
