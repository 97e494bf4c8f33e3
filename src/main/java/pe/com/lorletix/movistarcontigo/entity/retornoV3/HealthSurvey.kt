/*
 * Links a reservation id to a question id with a nullable answer.
 */
package pe.com.lorletix.movistarcontigo.entity.retornoV3

import java.io.Serializable

class HealthSurvey(val idReservation: Int, val idQuestion: Int, val afirmative: Boolean?): Serializable
