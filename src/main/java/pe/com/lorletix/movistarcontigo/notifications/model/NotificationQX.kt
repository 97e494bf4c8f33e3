/*
 * Carries one notification's routing keys (module, subModule, action) and display texts, which
 * NotificationFactory reads to pick and fill a target screen.
 */
package pe.com.lorletix.movistarcontigo.notifications.model

import pe.com.lorletix.movistarcontigo.util.Constants

class NotificationQX (
    val id: Int,
    val idPost: String,
    val module : String,
    val subModule : String,
    val action : String,
    val title: String,
    val body: String,
    val image: String,
    val hiperLink: String,
    val buttonName: String ) {

        /**
         * Takes action first, unlike the primary order of module, subModule, action; id becomes 0
         * and every text is empty.
         */
        constructor(action : String, module: String, subModule : String) : this(0,"",module, subModule,action,"","","","","")
        /**
         * Sets subModule to the dashboard value and leaves action empty, for routing by module
         * alone.
         */
        constructor(module: String) : this(0,"",module, Constants.EnumNotificationSubModule.NOTIFICATION_SUBMODULE_DASHBOARD.value,"","","","","","")
}
