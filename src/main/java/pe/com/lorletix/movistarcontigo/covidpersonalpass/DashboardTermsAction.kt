/*
 * Fills a shared terms dialog layout for the first personal pass. It hides the layout's animation,
 * second title, default text and phone field, shows the box title and the terms, and wires the
 * accept and refuse buttons.
 */
package pe.com.lorletix.movistarcontigo.covidpersonalpass

import android.app.Dialog
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.airbnb.lottie.LottieAnimationView
import pe.com.lorletix.movistarcontigo.entity.DashboardBox
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.util.hide

/**
 * The terms an employee without access must answer: accepting sends them with the employee's
 * phone; refusing closes the personal pass.
 */
internal class DashboardTermsAction(
    private val dashboardBox: DashboardBox,
    private val activity: PersonalPassActivity
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.findViewById<LottieAnimationView>(R.id.lottieAlert2).hide()
        dialog.findViewById<TextView>(R.id.tviTitle2).hide()
        dialog.findViewById<TextView>(R.id.tviDefault).hide()
        dialog.findViewById<EditText>(R.id.etePhonePersonal).hide()
        dialog.findViewById<TextView>(R.id.tviTitle).text = dashboardBox.title
        // When the security block or its terms text is missing, an empty string is passed to
        // regexEmail.
        activity.regexEmail(dialog.findViewById(R.id.tviTerms), dashboardBox.security?.terms ?: "")
        dialog.findViewById<AppCompatButton>(R.id.btnTerms).setOnClickListener {
            // The phone comes from the activity, not from this dialog, whose phone field is
            // hidden.
            activity.personalPassViewModel.setTerms(activity.phone)
            dialog.dismiss()
        }
        dialog.findViewById<AppCompatButton>(R.id.btnTermsNo).setOnClickListener {
            // Dismissing before finish keeps the dialog from being left attached to the finishing
            // activity's window.
            dialog.dismiss()
            activity.finish()
        }
    }
}
