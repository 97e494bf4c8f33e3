/*
 * Turns a received NotificationQX into the Intent for the screen it points to, but does not start
 * that screen. doLogicNotification reads the module string as an EnumNotification, logs a
 * dashboard-click analytics event for most modules, and passes control to one private builder per
 * module. Each builder then reads the subModule string, and in most builders only the dashboard
 * sub-module yields an Intent aimed at an activity. An unmatched module or sub-module branch
 * returns an empty Intent with no target. Only the main and access-control builders copy the five
 * caller strings into extras.
 */
package pe.com.lorletix.movistarcontigo.notifications.model

import android.content.Context
import android.content.Intent

import com.google.gson.Gson

import pe.com.lorletix.movistarcontigo.alltofield.AllToFieldActivity
import pe.com.lorletix.movistarcontigo.ambassador.AmbassadorChannelActivity
import pe.com.lorletix.movistarcontigo.analitycs.Analitycs
import pe.com.lorletix.movistarcontigo.dashboard.HomeV2RoleActivity
import pe.com.lorletix.movistarcontigo.dashboard.news.NewsActivity
import pe.com.lorletix.movistarcontigo.discountPhones.PhonesActivity
import pe.com.lorletix.movistarcontigo.discounts.DescuentosActivity
import pe.com.lorletix.movistarcontigo.flexplace.FlexplaceActivity
import pe.com.lorletix.movistarcontigo.health.HealthV2Activity
import pe.com.lorletix.movistarcontigo.holidays.VacationDashboardActivity
import pe.com.lorletix.movistarcontigo.retornoV3.RetornoCalendarV3Activity
import pe.com.lorletix.movistarcontigo.specials.SpecialsActivity
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.Constants
import pe.com.lorletix.movistarcontigo.util.Constants.EnumNotification.*
import pe.com.lorletix.movistarcontigo.util.Constants.EnumNotificationAction.*
import pe.com.lorletix.movistarcontigo.util.Constants.EnumNotificationSubModule.*
import pe.com.lorletix.movistarcontigo.vacations.VacationsActivity
import pe.com.lorletix.movistarcontigo.vaccine.VaccineActivity

/**
 * One factory serves one notification, fixed at construction; context is used both as the Intent's
 * package context and for the analytics calls.
 */
class NotificationFactory(private val notification: NotificationQX, val context: Context) {

    /**
     * Re-parses module on every call, with nothing cached; a null from fromValue makes !! throw
     * NullPointerException before any when branch in doLogicNotification is chosen.
     */
    private fun enumNotification() : Constants.EnumNotification {
        return Constants.EnumNotification.fromValue(notification.module)!!
    }

    /**
     * Called once, inside whichever module builder runs, so the sub-module is parsed only after
     * the module has matched a branch; a null from fromValue throws here in the same way.
     */
    private fun enumSubModuleNotification() : Constants.EnumNotificationSubModule {
        return Constants.EnumNotificationSubModule.fromValue(notification.subModule)!!
    }

    /**
     * Leading and trailing whitespace is trimmed before the lookup, so " x " and "x" resolve
     * alike. Only the all-to-field and chatbot builders call this, and only inside their matching
     * sub-module branch, so other notifications never have their action parsed.
     */
    private fun enumActionNotification() : Constants.EnumNotificationAction {
        return Constants.EnumNotificationAction.fromValue(notification.action.trim().toString())!!
    }

    /**
     * The "" defaults let a caller without pop-up data call doLogicNotification() and still get
     * the extra keys, set to empty strings, on the main and access-control targets.
     */
    fun doLogicNotification(
        action: String = "",
        title: String = "",
        body: String = "",
        image: String = "",
        buttonName: String = "") : Intent {

        // The analytics event is logged before the builder runs, so a click is recorded even when
        // the sub-module then falls through to Intent(). For example, a health notification with
        // the dashboard sub-module logs "HEALTH" and opens HealthV2Activity, but with any other
        // sub-module it still logs "HEALTH" and returns Intent(). VACATION and VACATIONQX share
        // the "VACATION" label, and main, news, ambassador and access-control log nothing here.
        return when(enumNotification()) {

            NOTIFICATION_MAIN -> {
                doLogicNotificationMain(action, title, body, image, buttonName)
            }
            NOTIFICATION_DISCOUNT -> {
                Analitycs.logEventoClickDashboard(context, "DISCOUNT")
                doLogicNotificationDiscount()
            }
            NOTIFICATION_ALLTOFIELD ->{
                Analitycs.logEventoClickDashboard(context, "ALL_TO_FIELD")
                doLogicNotificationAllToField()
            }
            NOTIFICATION_FLEXPLACE ->{
                Analitycs.logEventoClickDashboard(context, "FLEXPLACE")
                doLogicNotificationFlexPlace()
            }
            NOTIFICATION_NEWS ->{
                doLogicNotificationNews()
            }
            NOTIFICATION_VACATION ->{
                Analitycs.logEventoClickDashboard(context, "VACATION")
                doLogicNotificationVacation()
            }
            NOTIFICATION_VACATIONQX ->{
                Analitycs.logEventoClickDashboard(context, "VACATION")
                doLogicNotificationVacationQX()
            }
            NOTIFICATION_EQUIPMENTS ->{
                Analitycs.logEventoClickDashboard(context, "EQUIPMENTS")
                doLogicNotificationEquipments()
            }
            NOTIFICATION_HEALTH-> {
                Analitycs.logEventoClickDashboard(context, "HEALTH")
                doLogicNotificationHealth()
            }
            NOTIFICATION_VACCINE-> {
                Analitycs.logEventoClickDashboard(context, "VACCINE")
                doLogicNotificationVaccine()
            }
            NOTIFICATION_SPECIAL_BENEFIT-> {
                Analitycs.logEventoClickDashboard(context, "SPECIALS")
                doLogicNotificationSpecialBenefit()
            }
            NOTIFICATION_SPECIAL_AMBASSADOR-> {
                doLogicNotificationAmbassador()
            }
            NOTIFICATION_ACCESS_CONTROL-> {
                doLogicNotificationPersonalPass(action, title, body, image, buttonName)
            }
            NOTIFICATION_CHATBOT-> {
                Analitycs.logEventoClickDashboard(context, "CHATBOT")
                doLogicNotificationChatBot()
            }
            else -> {
                // Intent() names neither a component nor an action, so it identifies no screen to
                // open.
                Intent()
            }
        }
    }

    /**
     * Discounts open only from the dashboard sub-module. The same single-branch pattern recurs in
     * the news, health, vaccine, special-benefit, ambassador, vacation, vacation QX, flexplace and
     * equipment builders, and each returns a bare Intent with no extras.
     */
    private fun doLogicNotificationDiscount() : Intent{

        return when(enumSubModuleNotification()) {

            NOTIFICATION_SUBMODULE_DASHBOARD -> {
                Intent(context, DescuentosActivity::class.java)
            }
            else -> {
                Intent()
            }
        }
    }

    private fun doLogicNotificationNews() : Intent{

        return when(enumSubModuleNotification()) {

            NOTIFICATION_SUBMODULE_DASHBOARD -> {
                Intent(context, NewsActivity::class.java)
            }
            else -> {
                Intent()
            }
        }
    }

    private fun doLogicNotificationHealth() : Intent{

        return when(enumSubModuleNotification()) {

            NOTIFICATION_SUBMODULE_DASHBOARD -> {
                Intent(context, HealthV2Activity::class.java)
            }
            else -> {
                Intent()
            }
        }
    }

    private fun doLogicNotificationVaccine() : Intent{
        return when(enumSubModuleNotification()) {

            NOTIFICATION_SUBMODULE_DASHBOARD -> {
                Intent(context, VaccineActivity::class.java)
            }
            else -> {
                Intent()
            }
        }
    }

    private fun doLogicNotificationSpecialBenefit() : Intent{

        return when(enumSubModuleNotification()) {

            NOTIFICATION_SUBMODULE_DASHBOARD -> {
                Intent(context, SpecialsActivity::class.java)
            }
            else -> {
                Intent()
            }
        }
    }

    /**
     * The dashboard route opens RetornoCalendarV3Activity with the same five extra keys that the
     * main builder uses, so receiving screens read the pop-up texts under identical names.
     */
    private fun doLogicNotificationPersonalPass(
        action: String = "",
        title: String = "",
        body: String = "",
        image: String = "",
        buttonName: String = "") : Intent{
        return when(enumSubModuleNotification()) {

            NOTIFICATION_SUBMODULE_DASHBOARD -> {
                Intent(context, RetornoCalendarV3Activity::class.java).apply {
                    putExtra("action", action)
                    putExtra("title", title)
                    putExtra("body", body)
                    putExtra("image", image)
                    putExtra("buttonName", buttonName)
                }
            }
            // The employee's own entry pass, with the same pop-up extras.
            NOTIFICATION_SUBMODULE_EMPLOYEE -> Intent(context, pe.com.lorletix.movistarcontigo.covidpersonalpass.PersonalPassActivity::class.java)
                .putExtra("action", action).putExtra("title", title).putExtra("body", body).putExtra("image", image).putExtra("buttonName", buttonName)
            // The entry pass v2 (its dashboard brings its own pop-ups).
            NOTIFICATION_SUBMODULE_ENTRY_PASS -> Intent(context, pe.com.lorletix.movistarcontigo.covidPersonalPassV2.PersonalPassV2Activity::class.java)
            else -> {
                Intent()
            }
        }
    }

    /**
     * Of the module builders, only this one and the access-control one pass the caller's pop-up
     * strings through; any sub-module other than dashboard drops them and returns Intent().
     */
    private fun doLogicNotificationMain(
        action: String = "",
        title: String = "",
        body: String = "",
        image: String = "",
        buttonName: String = "") : Intent{
        return when(enumSubModuleNotification()) {

            NOTIFICATION_SUBMODULE_DASHBOARD -> {
                Intent(context, HomeV2RoleActivity::class.java).apply {
                    putExtra("action", action)
                    putExtra("title", title)
                    putExtra("body", body)
                    putExtra("image", image)
                    putExtra("buttonName", buttonName)
                }
            }
            else -> {
                Intent()
            }
        }
    }

    private fun doLogicNotificationAmbassador() : Intent{

        return when(enumSubModuleNotification()) {

            NOTIFICATION_SUBMODULE_DASHBOARD -> {
                Intent(context, AmbassadorChannelActivity::class.java)
            }
            else -> {
                Intent()
            }
        }
    }

    /**
     * The VACATION module opens VacationsActivity, while VACATIONQX in the next builder targets
     * VacationDashboardActivity.
     */
    private fun doLogicNotificationVacation() : Intent{

        return when(enumSubModuleNotification()) {

            NOTIFICATION_SUBMODULE_DASHBOARD -> {
                Intent(context, VacationsActivity::class.java)
            }
            else -> {
                Intent()
            }
        }
    }

    private fun doLogicNotificationVacationQX() : Intent{

        return when(enumSubModuleNotification()) {

            NOTIFICATION_SUBMODULE_DASHBOARD -> {
                Intent(context, VacationDashboardActivity::class.java)
            }
            else -> {
                Intent()
            }
        }
    }

    private fun doLogicNotificationFlexPlace() : Intent{

        return when(enumSubModuleNotification()) {

            NOTIFICATION_SUBMODULE_DASHBOARD -> {
                Intent(context, FlexplaceActivity::class.java)
            }
            else -> {
                Intent()
            }
        }
    }

    /**
     * The action is parsed only after the dashboard sub-module has matched; other sub-modules
     * return Intent() without reading it.
     */
    private fun doLogicNotificationAllToField() : Intent{
        return when(enumSubModuleNotification()) {

            NOTIFICATION_SUBMODULE_DASHBOARD -> {
                Intent(context, AllToFieldActivity::class.java).apply {
                    // For every action except novelty, the whole notification is serialized by
                    // Gson to JSON under "intentNotification" so the target can rebuild it; a
                    // novelty action opens the screen with no extra.
                    if(enumActionNotification() != NOTIFICATION_ACTION_NOVELTY){
                        putExtra("intentNotification", Gson().toJson(notification))
                    }
                }
            }
            else -> {
                Intent()
            }
        }
    }

    /**
     * This builder routes the conversation sub-module, not dashboard, and sends it to the same
     * HomeV2RoleActivity that the main module uses.
     */
    private fun doLogicNotificationChatBot() : Intent{

        return when(enumSubModuleNotification()) {

            NOTIFICATION_SUBMODULE_CONVERSATION -> {
                Intent(context, HomeV2RoleActivity::class.java).apply {
                    // A calification action sets the shared AppPreferences.samiQuality flag while
                    // the Intent is being built, so the flag is set even if the caller never
                    // starts the returned Intent. Any other action gives a plain Intent with no
                    // extra.
                    if(enumActionNotification() == NOTIFICATION_ACTION_CALIFICATION){
                        AppPreferences.samiQuality = true
                        putExtra("intentNotification", Gson().toJson(notification))
                    }
                }
            }
            else -> {
                Intent()
            }
        }
    }

    /**
     * The equipments module maps to PhonesActivity under its dashboard sub-module.
     */
    private fun doLogicNotificationEquipments() : Intent{
        return when(enumSubModuleNotification()) {

            NOTIFICATION_SUBMODULE_DASHBOARD -> {
                Intent(context, PhonesActivity::class.java)
            }
            else -> {
                Intent()
            }
        }
    }
}
