package pe.com.lorletix.movistarcontigo.benefits

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pe.com.lorletix.stubs.waitFor

fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
    (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)).setup().get()

/** Taps the view [id] of this screen. */
fun Activity.click(id: Int) = findViewById<View>(id).performClick()

/** The text the view [id] of this screen shows. */
fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/** The screen [from] started last, opened. */
fun <T : Activity> next(from: Activity, cls: Class<T>): T =
    shadowOf(from).also { s -> waitFor { s.peekNextStartedActivity() != null } }.nextStartedActivity.also { check(it.component!!.className == cls.name) { it.component!!.className } }
        .let { open(cls, it) }

/** Row [i] of a list once it holds [count] rows, laid out. */
fun RecyclerView.row(i: Int, count: Int = i + 1): View {
    waitFor { (adapter?.itemCount ?: 0) >= count }
    measure(0, 0); layout(0, 0, 1080, 6000)
    return findViewHolderForAdapterPosition(i)!!.itemView
}

/** The view of row [from] bound again, as the list reuses it for row [to] when it scrolls. */
@Suppress("UNCHECKED_CAST")
fun RecyclerView.reuse(from: Int, to: Int): View = findViewHolderForAdapterPosition(from)!!
    .also { (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(it, to) }.itemView

/** The view model an activity holds in [field] (a Koin `by viewModel()` delegate). */
@Suppress("UNCHECKED_CAST")
fun <T> Activity.model(field: String): T =
    (javaClass.getDeclaredField("$field\$delegate").apply { isAccessible = true }.get(this) as Lazy<T>).value

/** The view with [id] under this one that is on screen (pager pages hold copies of their views). */
fun View.shown(id: Int): View? = if (this.id == id && isShown) this
    else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).shown(id) } }
