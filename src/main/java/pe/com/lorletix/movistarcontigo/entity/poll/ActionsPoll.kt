/*
 * Holds a poll action's title, call type, redirect target and priority, all nullable.
 */
package pe.com.lorletix.movistarcontigo.entity.poll

data class ActionsPoll(
    val title : String? = "",
    val typeCall : String? = "",
    val redirectTo: Int? = 0,
    val priority : Int? = 0

) : java.io.Serializable
