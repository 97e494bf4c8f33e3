/*
 * Ties each visit status code sent to the service (1 pending, 2 done, 3 cancelled) to a color
 * resource, a title, and the message shown when that visit has no cases.
 */
package pe.com.lorletix.movistarcontigo.alltofield.registeredcase

import pe.com.lorletix.movistarcontigo.R

enum class enumStatusCase (val status: Int, val color: Int, val title: String, val descriptionEmpty: String) {
    PENDIENTE(1, R.color.colorPendiente, "PENDIENTE", "El día de tu visita podrás registrar tus casos."),
    REALIZADA(2, R.color.colorRealizada, "REALIZADA", "En esta visita no registraste ningún caso."),
    CANCELADA(3, R.color.colorCancelada, "CANCELADA", "Cancelaste tu visita, no puedes registrar casos.");

    val colorStatus: Int
        get() = color
}
