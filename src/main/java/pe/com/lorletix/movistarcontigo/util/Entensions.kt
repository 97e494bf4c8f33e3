package pe.com.lorletix.movistarcontigo.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

// Infla un layout usando este ViewGroup como padre
fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** The same, called as a function of the view. */
@JvmName("hideView")
fun hide(view: View) = view.hide()

@JvmName("showView")
fun show(view: View) = view.show()

/** Shows [layout] in a dialog that a tap outside or back closes; [setup] binds its views. */
fun Context.showDialog(layout: Int, setup: Dialog.() -> Unit): Dialog = popUp(layout, true, setup)

/** The same, with the context given first. */
@JvmName("showDialogIn")
fun showDialog(context: Context, layout: Int, setup: Dialog.() -> Unit): Dialog = context.showDialog(layout, setup)

/** Shows [layout] in a dialog that only its own buttons close. */
fun Context.showDialogNoCancel(layout: Int, setup: Dialog.() -> Unit): Dialog = popUp(layout, false, setup)

/** The same, with the context given first. */
@JvmName("showDialogNoCancelIn")
fun showDialogNoCancel(context: Context, layout: Int, setup: Dialog.() -> Unit): Dialog = context.showDialogNoCancel(layout, setup)

private fun Context.popUp(layout: Int, cancelable: Boolean, setup: Dialog.() -> Unit): Dialog =
    Dialog(this).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(layout)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(cancelable)
        setup()
        show()
    }
