/*
 * Serializable question record where enable is the only mutable property and may be null.
 */
package pe.com.lorletix.movistarcontigo.entity.retornoV3

import java.io.Serializable

class QuestionsResponse(val id: Int, val label: String, val icon: String?, val country: String, val type: String
                             , var enable: Boolean?): Serializable
