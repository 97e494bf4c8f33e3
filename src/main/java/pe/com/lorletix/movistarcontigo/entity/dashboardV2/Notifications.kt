package pe.com.lorletix.movistarcontigo.entity.dashboardV2

import java.io.Serializable

/**
 * Entidad de notificaciones
 */
data class Notifications(

        val id: Int? = 0,
        val idPost: String? = "",
        val module: String? = "",
        val subModule: String? = "",
        val action: String? = "",
        val moduleTitle: String? = "",
        val title: String? = "",
        val description: String? = "",
        val image: String? = "",
        val hiperLink: String? = "",
        val buttonName: String? = "",
        val date: String? = ""

) : Serializable
