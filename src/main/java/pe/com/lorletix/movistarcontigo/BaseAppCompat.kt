package pe.com.lorletix.movistarcontigo

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar

/**
 * The screens' way forward and their failure notice. [fExit] true keeps this screen under the next
 * one, so leaving the next one comes back here; false closes this screen as the next one opens.
 */
open class BaseAppCompat : AppCompatActivity() {

    fun nextActivity(cls: Class<*>, fExit: Boolean) = nextData(cls, null, fExit)

    /** Opens [cls] with [params] as its extras. */
    fun nextData(cls: Class<*>, params: Bundle?, fExit: Boolean) {
        val intent = Intent(this, cls)
        params?.let { intent.putExtras(it) }
        startActivity(intent)
        if (!fExit) finish()
    }

    /** Shows [message] in a snackbar over [view]'s screen. */
    fun snackBarFail(message: String, view: View) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }
}
