package pe.com.lorletix.movistarcontigo.entity.personalpass.form2

/**
 * Unlike the other form classes, this one does not implement Serializable.
 */
data class DefaultInformation(
    val detail: Detail? = null,
    val ubication: String? = ""
)
