package pe.com.lorletix.movistarcontigo.covidPersonalPassV2

import android.app.Dialog
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.doAfterTextChanged
import com.airbnb.lottie.LottieAnimationView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.Answer
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.request.PhoneRegisterEntryPassRequest
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.request.SymptomRequest
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass.DataEntryPass
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show

/**
 * The entry-pass terms (the dashboard's TERMS data): its value is the title and its first entry
 * the text. The contact phone starts with the one on file; "Acepto" takes only a valid number
 * (validatePhoneFull) and registers the employee with it, as a "SYMPTOM" answer like the report's
 * place; refusing closes the screen.
 */
internal class TermsDialogAction(
    private val terms: DataEntryPass,
    private val activity: PersonalPassV2Activity
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        activity.termsDialog = dialog
        dialog.findViewById<LottieAnimationView>(R.id.lottieAlert2).hide()
        dialog.findViewById<TextView>(R.id.tviTitle2).hide()
        dialog.findViewById<TextView>(R.id.tviDefault).hide()
        val phone = dialog.findViewById<EditText>(R.id.etePhonePersonal)
        phone.show()
        phone.setText(AppPreferences.phoneEmployee)
        phone.doAfterTextChanged { activity.validatePhoneFull(dialog.context) }
        activity.validatePhoneFull(dialog.context)
        dialog.findViewById<TextView>(R.id.tviTitle).text = terms.value
        activity.regexEmail(dialog.findViewById(R.id.tviTerms), terms.data?.firstOrNull()?.value ?: "")
        dialog.findViewById<AppCompatButton>(R.id.btnTerms).setOnClickListener {
            val number = SymptomRequest(Answer("1", "shortAnswer", null, "string", phone.text.toString().trim()), "SYMPTOM", "PHONE")
            activity.personalPassViewModel.setRegisterPhone(PhoneRegisterEntryPassRequest(symptoms = mutableListOf(number), userId = AppPreferences.userID))
            dialog.dismiss()
        }
        dialog.findViewById<AppCompatButton>(R.id.btnTermsNo).setOnClickListener {
            dialog.dismiss()
            activity.finish()
        }
    }
}
