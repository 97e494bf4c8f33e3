package pe.com.lorletix.movistarcontigo.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/** The parent of the code-entry screens: show and hide their panels, tell the user, hide the keyboard. */
open class TranquiParentActivity : AppCompatActivity() {

    fun show(view: View) = view.show()

    fun hide(view: View) = view.hide()

    /** The signed-in employee's document number. */
    val documentNumber: String get() = AppPreferences.documentNumber

    fun mostrarMensaje(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

    companion object {
        fun hideSoftKeyboard(activity: Activity) {
            val view = activity.currentFocus ?: return
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
