/*
 * Wraps a nullable reservation list that defaults to an empty ArrayList.
 */
package pe.com.lorletix.movistarcontigo.entity.retornoV3

import java.io.Serializable

class MyReservations(val myReservations: List<MyReservation>? = ArrayList()): Serializable
