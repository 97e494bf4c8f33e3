/*
 * A health box record; id is nullable but defaults to zero.
 */
package pe.com.lorletix.movistarcontigo.entity

data class BoxHealth(
        val id:Int? = 0,
        val description: String = "",
        val img: String = ""

)
