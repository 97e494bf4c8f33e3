package pe.com.lorletix.movistarcontigo.util

import android.util.Patterns
import android.view.View

/** Fades the view in and leaves it visible. */
fun View.animationShow() {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(250).setListener(null)
}

/** Fades the view out and then removes it from the layout. */
fun View.animationHide() {
    animate().alpha(0f).setDuration(250).withEndAction { visibility = View.GONE }
}

fun String.isEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
