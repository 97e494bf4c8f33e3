package pe.com.lorletix.movistarcontigo.util.enumLorletix

import pe.com.lorletix.movistarcontigo.util.Constants

/** The state of a vacation request, by the code the server gives it (Constants.VACATION_*). */
enum class EnumVacationState(val value: String) {
    APPROVED(Constants.VACATION_APROBADO),
    PENDING_APPROVE(Constants.VACATION_PENDIENTE),
    ENJOYED(Constants.VACATION_GOZADO),
    REJECTED(Constants.VACATION_RECHAZADO),
    PAID(Constants.VACATION_PAGADO);

    companion object {
        /** null for a code that names no state. */
        fun fromValue(value: String): EnumVacationState? = values().firstOrNull { it.value == value }
    }
}
