package pe.com.lorletix.movistarcontigo.covidpersonalpass

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import pe.com.lorletix.movistarcontigo.R

/**
 * Enables the save button of the access pop-up while the typed phone has 9 to maxLenthPhone
 * characters (trimmed), and disables it otherwise.
 */
internal class ShowPopUpAccessPersonalPhoneWatcher(
    private val activity: PersonalPassActivity,
    private val dialog: Dialog
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val button = dialog.findViewById<AppCompatButton>(R.id.btnTerms)
        val valid = (s?.trim()?.length ?: 0) in 9..activity.maxLenthPhone
        button.isEnabled = valid
        button.background = ContextCompat.getDrawable(dialog.context, if (valid) R.drawable.etiqueta_verde else R.drawable.boton_verde_disabled)
    }
}
