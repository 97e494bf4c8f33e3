package pe.com.lorletix.movistarcontigo.util

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** The base of the app's full-screen dialogs; each sets its own style and layout. */
open class BaseDialogFragment : DialogFragment() {

    /** Hides the soft keyboard opened for [fragment]'s views. */
    fun hideKeyboard(fragment: Fragment) {
        val view = fragment.view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
