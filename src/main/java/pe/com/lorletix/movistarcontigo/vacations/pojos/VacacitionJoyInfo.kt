package pe.com.lorletix.movistarcontigo.vacations.pojos

/** An employee's next vacation: its dates (dd-MM-yyyy) and its days. */
data class VacacitionJoyInfo(
    val fechaInicio: String? = "",
    val fechaFin: String? = "",
    val cantidadDias: Int? = 0
)
