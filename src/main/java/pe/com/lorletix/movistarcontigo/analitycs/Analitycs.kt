package pe.com.lorletix.movistarcontigo.analitycs

import android.content.Context
import android.os.Bundle
import android.util.Log
import pe.com.lorletix.movistarcontigo.entity.poll.Survey

/** The usage events the app records: a login, a tap on a home module or on "see more news", a survey opened. */
object Analitycs {
    private const val TAG = "Analitycs"

    fun logEventoLogin(context: Context) = log(context, "login", Bundle())

    fun logEventoClickDashboard(context: Context, module: String) =
        log(context, "click_dashboard", Bundle().apply { putString("module", module) })

    fun logEventoClickDashboardVerMasNoticia(context: Context?) =
        context?.let { log(it, "click_dashboard_news", Bundle()) }

    fun logEventoClickPoll(context: Context, survey: Survey?) =
        log(context, "click_poll", Bundle().apply { putString("survey", survey?.toString()) })

    private fun log(context: Context, event: String, params: Bundle) {
        Log.i(TAG, "${context.packageName} $event $params")
    }
}
