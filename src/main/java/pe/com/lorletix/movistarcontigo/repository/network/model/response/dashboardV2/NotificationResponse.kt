/*
 * Holds one notification as it arrives over the network and turns it into the Notifications
 * entity. Every field is nullable and defaults to 0 or an empty string. toList relies on
 * toNotification for each element.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.dashboardV2

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.dashboardV2.Notifications

data class NotificationResponse(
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
    val date: String? = "",
) : Serializable {
    companion object {
        /**
         * The twelve values are passed by position in declaration order, not by name. Reordering
         * fields here or in Notifications would silently swap data between same-typed fields.
         * Nulls pass through unchanged.
         */
        fun toNotification(response: NotificationResponse) =
            Notifications(
                response.id,
                response.idPost,
                response.module,
                response.subModule,
                response.action,
                response.moduleTitle,
                response.title,
                response.description,
                response.image,
                response.hiperLink,
                response.buttonName,
                response.date
            )

        fun toList(responses: List<NotificationResponse>): List<Notifications> {
            // Returns a new list that keeps the input order. An empty input gives an empty list.
            val notifications = mutableListOf<Notifications>()
            responses.forEach {
                notifications.add(toNotification(it))
            }
            return notifications
        }
    }
}
