package pe.com.lorletix.movistarcontigo.vacations.pojos

/** An employee's vacation days: those to take, those taken and those pending approval. */
data class VacacionesDashboard(
    val diasDisponibles: Int? = 0,
    val diasGozados: Int? = 0,
    val diasPendientes: Int? = 0
)
