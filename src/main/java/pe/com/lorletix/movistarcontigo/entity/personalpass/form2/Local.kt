/*
 * Holds one location: its id, code, name, province, district and location group, each defaulting
 * to 0 or an empty string.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass.form2

import java.io.Serializable

data class Local(
    val id: Int?=0,
    val code: String?="",
    val name: String?="",
    val province: String?="",
    val district: String?="",
    val locationGroup: String?=""
):Serializable
