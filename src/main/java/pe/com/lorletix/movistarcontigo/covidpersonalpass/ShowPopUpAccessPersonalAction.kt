/*
 * Fills an already-inflated dialog from the dashboard box's access data and wires its buttons into
 * a small step flow. The title, the linked description and the button labels come from the access
 * data. A tap on the positive button picks its action from the button's current label. The steps
 * run as confirmation, then phone entry, then saving an UpdateEmployeeRequest through the
 * activity's view model. The negative button switches to an alternate message that leads back to
 * the confirmation step. The phone field's watcher is attached last.
 */
package pe.com.lorletix.movistarcontigo.covidpersonalpass

import android.app.Dialog
import android.text.InputFilter
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.DashboardBox
import pe.com.lorletix.movistarcontigo.entity.request.UpdateEmployeeRequest
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.invisible
import pe.com.lorletix.movistarcontigo.util.show

internal class ShowPopUpAccessPersonalAction(
    private val dashboardBox: DashboardBox,
    private val activity: PersonalPassActivity
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        // The click listener captures this value, so the branch chosen during setup decides what
        // the positive button does. When access is null, or when neither condition below holds, it
        // stays 0 and the matching case is empty.
        var status = 0
        // With a null access, both comparisons are false, because null equals neither true nor
        // false.
        if (dashboardBox.access?.isAccess == false) {
            status = 0
            dialog.findViewById<LottieAnimationView>(R.id.lottieAlert2).show()
            dialog.findViewById<TextView>(R.id.tviTitle).text =
                dashboardBox.access?.title ?: ""
        } else if (dashboardBox.access?.isPopUp == true) {
            status = 1
            // Replaces the animation's layout params with full width and a height taken from
            // activity.getDp(24), then makes the animation invisible.
            val cl = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.getDp(24))
            dialog.findViewById<LottieAnimationView>(R.id.lottieAlert2).layoutParams = cl
            dialog.findViewById<LottieAnimationView>(R.id.lottieAlert2).invisible()

            dialog.findViewById<TextView>(R.id.tviTitle).text =
                dashboardBox.access?.title ?: ""
        }
        // Passes the terms view and the description to activity.regexEmail. A missing description
        // becomes an empty string.
        activity.regexEmail(
            dialog.findViewById(R.id.tviTerms),
            dashboardBox.access?.description ?: ""
        )
        // Makes any link spans placed in the terms text respond to taps.
        dialog.findViewById<TextView>(R.id.tviTerms).movementMethod =
            LinkMovementMethod.getInstance()
        dialog.findViewById<AppCompatButton>(R.id.btnTerms).text =
            dashboardBox.access?.possitiveAction
        // The button label acts as the step state. The first tap, with the positiveAction label,
        // falls to the last branch and relabels the button "Guardar". The next tap saves and
        // dismisses.
        dialog.findViewById<AppCompatButton>(R.id.btnTerms).setOnClickListener {
            when (status) {
                1 -> {
                    if (dialog.findViewById<AppCompatButton>(R.id.btnTerms).text
                        == "Guardar"
                    ) {
                        val updateEmployeeRequest = UpdateEmployeeRequest(
                            dialog.findViewById<EditText>(R.id.etePhonePersonal).text.toString()
                        )
                        // Sends the field's text untrimmed, then closes the dialog.
                        activity.personalPassViewModel.updatePhoneEmployee(updateEmployeeRequest)
                        dialog.dismiss()
                    } else if (dialog.findViewById<AppCompatButton>(R.id.btnTerms).text
                        == activity.BUTTON_TEXT
                    ) {
                        // Restores the views hidden by the negative button or the phone step,
                        // reapplies the description and relabels the button "Acepto".
                        dialog.findViewById<TextView>(R.id.tviTitle).show()
                        dialog.findViewById<TextView>(R.id.tviTerms).show()
                        dialog.findViewById<AppCompatButton>(R.id.btnTermsNo).show()
                        activity.regexEmail(
                            dialog.findViewById(R.id.tviTerms),
                            dashboardBox.access?.description ?: ""
                        )
                        dialog.findViewById<TextView>(R.id.tviTitle2).show()
                        dialog.findViewById<TextView>(R.id.tviDefault).invisible()

                        dialog.findViewById<TextView>(R.id.tviTitle2)
                            .setText("Número de contacto")
                        dialog.findViewById<AppCompatButton>(R.id.btnTerms).text =
                            "Acepto"
                    } else {
                        dialog.findViewById<EditText>(R.id.etePhonePersonal).show()
                        dialog.findViewById<EditText>(R.id.etePhonePersonal).filters =
                            arrayOf(InputFilter.LengthFilter(activity.maxLenthPhone))


                        dialog.findViewById<EditText>(R.id.etePhonePersonal).setText(activity.phone)


                        dialog.findViewById<AppCompatButton>(R.id.btnTerms).text =
                            "Guardar"
                        // Sets the initial enabled state from the trimmed length. It must fall
                        // within 9 to maxLenthPhone, which already implies the first check. For
                        // example, 8 digits gives the disabled drawable and 9 digits gives the
                        // green one.
                        if (dialog.findViewById<EditText>(R.id.etePhonePersonal).text.trim().length >0 &&
                            dialog.findViewById<EditText>(R.id.etePhonePersonal).text.trim().length in 9..activity.maxLenthPhone) {
                            dialog.findViewById<AppCompatButton>(R.id.btnTerms).isEnabled =
                                true
                            dialog.findViewById<AppCompatButton>(R.id.btnTerms)
                                .background = ContextCompat.getDrawable(
                                dialog.context,
                                R.drawable.etiqueta_verde
                            )
                        } else {
                            dialog.findViewById<AppCompatButton>(R.id.btnTerms).isEnabled =
                                false
                            dialog.findViewById<AppCompatButton>(R.id.btnTerms)
                                .background = ContextCompat.getDrawable(
                                dialog.context,
                                R.drawable.boton_verde_disabled
                            )
                        }

                        // Hides the confirmation views so that only the phone entry stays visible.
                        dialog.findViewById<AppCompatButton>(R.id.btnTermsNo).hide()
                        dialog.findViewById<TextView>(R.id.tviTitle).hide()
                        dialog.findViewById<TextView>(R.id.tviTerms).hide()
                    }
                }
                0 -> {

                }
                2 -> {
                    dialog.dismiss()
                    activity.finish()
                }
                3 -> {
                    dialog.dismiss()
                    activity.finish()
                }
            }
        }
        // The negative button appears only when negativeAction is non-null and non-empty.
        if (dashboardBox.access?.negativeAction?.isNotEmpty() == true) {
            dialog.findViewById<AppCompatButton>(R.id.btnTermsNo).show()
            dialog.findViewById<AppCompatButton>(R.id.btnTermsNo).text =
                dashboardBox.access?.negativeAction
            // Swaps to the activity's TITLEMULTI and DESCRIP texts. Setting the label to
            // BUTTON_TEXT sends the next positive tap into the branch that restores the
            // confirmation view.
            dialog.findViewById<AppCompatButton>(R.id.btnTermsNo).setOnClickListener {
                dialog.findViewById<TextView>(R.id.tviTitle).hide()
                dialog.findViewById<TextView>(R.id.tviTerms).hide()
                dialog.findViewById<AppCompatButton>(R.id.btnTermsNo).hide()

                dialog.findViewById<TextView>(R.id.tviTitle2).show()
                dialog.findViewById<TextView>(R.id.tviDefault).show()

                dialog.findViewById<TextView>(R.id.tviTitle2).text =
                    activity.TITLEMULTI
                dialog.findViewById<TextView>(R.id.tviDefault).text =
                    activity.DESCRIP
                dialog.findViewById<AppCompatButton>(R.id.btnTerms).text =
                    activity.BUTTON_TEXT
            }
        } else {
            dialog.findViewById<AppCompatButton>(R.id.btnTermsNo).hide()
        }

        // The watcher is attached during setup, before any click, so it also receives the text set
        // later by the phone step's prefill.
        dialog.findViewById<EditText>(R.id.etePhonePersonal)
            .addTextChangedListener(ShowPopUpAccessPersonalPhoneWatcher(activity,dialog))
    }

}
