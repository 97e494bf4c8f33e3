/*
 * Wraps an optional Survey, null by default, and supports Java serialization.
 */
package pe.com.lorletix.movistarcontigo.entity.poll

data class Poll(val survey : Survey? = null) : java.io.Serializable
