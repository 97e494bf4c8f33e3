/*
 * Routes a chatbot navigation request to a screen by its module and subModule strings, and starts
 * the screen directly instead of returning an Intent. Both lookups go through the same enums that
 * NotificationFactory uses. The vacation dashboard route is the only place in this class that
 * calls startActivity.
 */
package pe.com.lorletix.movistarcontigo.notifications.model

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP

import pe.com.lorletix.movistarcontigo.chatbot.model.ChatBotNavigation
import pe.com.lorletix.movistarcontigo.util.Constants
import pe.com.lorletix.movistarcontigo.util.Constants.EnumNotification.*
import pe.com.lorletix.movistarcontigo.util.Constants.EnumNotificationSubModule.*
import pe.com.lorletix.movistarcontigo.vacations.VacationsActivity

class NotificationSami(private val navigation: ChatBotNavigation, val context: Context) {

    /**
     * A null from fromValue makes !! throw NullPointerException here, before any when branch is
     * chosen.
     */
    private fun enumNotification() : Constants.EnumNotification {
        return Constants.EnumNotification.fromValue(navigation.module)!!
    }

    private fun enumSubModuleNotification() : Constants.EnumNotificationSubModule {
        return Constants.EnumNotificationSubModule.fromValue(navigation.subModule)!!
    }

    fun doLogicNotification() {
        // Modules without a branch here, such as main or chatbot, fall into the empty else and
        // start nothing.
        when(enumNotification()) {

            NOTIFICATION_DISCOUNT -> {
                doDiscountDetail()
            }
            NOTIFICATION_NEWS ->{
                doNewsDetail()
            }
            NOTIFICATION_VACATION ->{
                doLogicNotificationVacation()
            }
            NOTIFICATION_FLEXPLACE ->{
                doLogicNotificationFlexPlace()
            }
            else -> {

            }
        }
    }

    private fun doLogicNotificationVacation(){

        when(enumSubModuleNotification()) {

            NOTIFICATION_SUBMODULE_DASHBOARD -> {
                val intent = Intent(context, VacationsActivity::class.java)
                // CLEAR_TOP finishes any activities above an existing VacationsActivity in the
                // task, so returning from the chatbot leaves one vacation screen instead of
                // stacking another.
                intent.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
            }
            NOTIFICATION_SUBMODULE_LEADERSHIP -> {
                doDiscountDetail()
            }
            NOTIFICATION_SUBMODULE_EMPLOYEE -> {
                doNewsDetail()
            }
            else -> {

            }
        }
    }

    private fun doDiscountDetail(){

    }

    private fun doNewsDetail(){

    }

    private fun doLogicNotificationFlexPlace(){

    }
}
