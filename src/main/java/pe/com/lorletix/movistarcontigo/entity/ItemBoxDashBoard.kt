/*
 * Mutable Serializable item of five strings, each defaulting to empty, so callers can create it
 * first and fill in values later.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class ItemBoxDashBoard(var code:String? = "",
                            var value: String? = "",
                            var name :String? = "",
                            var title: String? = "",
                            var image: String? = "") : Serializable
