package pe.com.lorletix.movistarcontigo.covidPersonalPassV2

import android.app.Dialog
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.airbnb.lottie.LottieAnimationView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.request.PhoneRegisterEntryPassRequest
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass.DataEntryPass
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.hide

/**
 * The entry-pass terms (the dashboard's TERMS data): its value is the title and its first entry
 * the text. Accepting registers the employee for the pass; refusing closes the screen.
 */
internal class TermsDialogAction(
    private val terms: DataEntryPass,
    private val activity: PersonalPassV2Activity
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.findViewById<LottieAnimationView>(R.id.lottieAlert2).hide()
        dialog.findViewById<TextView>(R.id.tviTitle2).hide()
        dialog.findViewById<TextView>(R.id.tviDefault).hide()
        dialog.findViewById<EditText>(R.id.etePhonePersonal).hide()
        dialog.findViewById<TextView>(R.id.tviTitle).text = terms.value
        activity.regexEmail(dialog.findViewById(R.id.tviTerms), terms.data?.firstOrNull()?.value ?: "")
        dialog.findViewById<AppCompatButton>(R.id.btnTerms).setOnClickListener {
            activity.personalPassViewModel.setRegisterPhone(PhoneRegisterEntryPassRequest(userId = AppPreferences.userID))
            dialog.dismiss()
        }
        dialog.findViewById<AppCompatButton>(R.id.btnTermsNo).setOnClickListener {
            dialog.dismiss()
            activity.finish()
        }
    }
}
