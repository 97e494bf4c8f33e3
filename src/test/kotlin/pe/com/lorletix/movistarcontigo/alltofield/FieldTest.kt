package pe.com.lorletix.movistarcontigo.alltofield

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.dashboard.HomeV2RoleActivity
import pe.com.lorletix.movistarcontigo.signedInHome
import pe.com.lorletix.movistarcontigo.tab
import pe.com.lorletix.stubs.StubServer
import pe.com.lorletix.stubs.waitFor

/** The field-visits tests' ways through the screens: the dashboard from the home, the next screen, a row of a list, the server's data. */
internal object Field {
    lateinit var server: StubServer

    val data: JsonObject get() = server.table("alltofield").asJsonObject
    fun program(code: Int) = data["programs"].asJsonArray.map { it.asJsonObject }.first { it["programCode"].asInt == code }

    inline fun <reified T : Activity> start(intent: Intent = Intent()): T = Robolectric.buildActivity(T::class.java, intent).setup().get()

    /** The screen [from] started (waiting for it): checks its class and opens it. */
    inline fun <reified T : Activity> next(from: Activity): T {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        return start(intent)
    }

    /** The signed-in home's Mi gestión tab → "Todo a campo" (its first item): the dashboard, its visit loaded. */
    fun dashboard(home: HomeV2RoleActivity = signedInHome(server)): AllToFieldActivity {
        row(home.tab(1).findViewById(R.id.rviData), 0, 5).findViewById<View>(R.id.cviContent).performClick()
        return next<AllToFieldActivity>(home).also { a -> waitFor { text(a, R.id.tviTitle).isNotEmpty() } }
    }

    fun noNext(from: Activity) = assertNull(shadowOf(from).nextStartedActivity)

    /** Waits for [count] rows (at least one), lays the list out and returns row [index]. */
    fun row(list: RecyclerView, index: Int, count: Int = 1): View {
        waitFor { (list.adapter?.itemCount ?: 0) >= maxOf(count, index + 1) }
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return list.getChildAt(index)
    }

    /** Picks row [index] of the selection popup that [field] opens. */
    fun pick(field: View, index: Int) {
        field.performClick()
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rviReferenceProduct), index).findViewById<TextView>(R.id.tviValueName).performClick()
    }

    fun select(spinner: Spinner, position: Int) =
        spinner.onItemSelectedListener!!.onItemSelected(spinner, View(spinner.context), position, position.toLong())

    fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    /** The texts the latest dialog shows ("" before any dialog). */
    fun dialogText(): String {
        fun texts(v: View): List<String> = if (!v.isShown) emptyList() else if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
        return ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).joinToString(" ") }.orEmpty()
    }

    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
}
