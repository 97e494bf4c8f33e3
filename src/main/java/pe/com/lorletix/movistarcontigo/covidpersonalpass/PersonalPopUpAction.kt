/*
 * Reuses the terms dialog layout as a plain notice. It hides the animation, second title, default
 * text, phone field and refuse button, so the one remaining button only closes the dialog.
 */
package pe.com.lorletix.movistarcontigo.covidpersonalpass

import android.app.Dialog
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.airbnb.lottie.LottieAnimationView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.HealthPlanQX
import pe.com.lorletix.movistarcontigo.util.hide

/** Shows a pop-up text of the personal pass (its first entry): title and body, closed by its button. */
internal class PersonalPopUpAction(
    private val popUp: HealthPlanQX,
    private val activity: PersonalPassActivity
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        // Only the first healthQX entry is shown. With a null or empty list, the title is cleared
        // and regexEmail gets an empty body.
        val content = popUp.healthQX?.firstOrNull()
        dialog.findViewById<LottieAnimationView>(R.id.lottieAlert2).hide()
        dialog.findViewById<TextView>(R.id.tviTitle2).hide()
        dialog.findViewById<TextView>(R.id.tviDefault).hide()
        dialog.findViewById<EditText>(R.id.etePhonePersonal).hide()
        dialog.findViewById<AppCompatButton>(R.id.btnTermsNo).hide()
        dialog.findViewById<TextView>(R.id.tviTitle).text = content?.title
        activity.regexEmail(dialog.findViewById(R.id.tviTerms), content?.descriptionBottom ?: "")
        // No request is sent; closing the dialog is all the button does.
        dialog.findViewById<AppCompatButton>(R.id.btnTerms).setOnClickListener { dialog.dismiss() }
    }
}
