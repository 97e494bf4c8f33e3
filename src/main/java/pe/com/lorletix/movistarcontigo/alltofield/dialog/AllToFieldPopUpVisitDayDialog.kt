/*
 * A full-screen pop-up that explains how visit-day cases get their registration code and names the
 * manager stored in AppPreferences. The framework calls onCreate, onCreateView, onViewCreated and
 * onStart in that order. They set the style, inflate the layout, fill in and style the texts and
 * button, and then stretch the window to the whole screen. Tapping the single button clears the
 * stored pop-up flag and closes the dialog.
 */
package pe.com.lorletix.movistarcontigo.alltofield.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.application.LorletixApplication
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.BaseDialogFragment

import teltevan.com.pe.logiflex.util.AppUtils

class AllToFieldPopUpVisitDayDialog: BaseDialogFragment(),View.OnClickListener {
    companion object {
        /**
         * Attaches an empty Bundle, so the fragment's arguments are never null even though no
         * values are passed.
         */
        fun newInstance(): AllToFieldPopUpVisitDayDialog {
            val args = Bundle()
            val fragment = AllToFieldPopUpVisitDayDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, or it would not apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_alltofield_visit_day, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is its own listener, so taps on butOk reach onClick below.
        getView()?.findViewById<AppCompatButton>(R.id.butOk)?.setOnClickListener(this)
        AppUtils.changeUITextViewStyle(requireView().findViewById(R.id.tviTitle),
            R.string.lbl_day_visit_field, R.color.colorVacationBlack,
            "telefonica_regular.ttf")
        // Bolds the phrase taken from the bold-part string resource inside the title set just
        // above.
        AppUtils.boldPartText(requireView().findViewById(R.id.tviTitle),
            arrayOf(LorletixApplication.resourses.getString(R.string.lbl_day_visit_field_bold_part)))

        // The manager name is read from preferences when the view is created, so a later change
        // shows only the next time the dialog opens; the next call bolds that same name.
        AppUtils.changeUITextViewStyle(requireView().findViewById(R.id.tviDescription),
            "El reponsable del canal " + AppPreferences.allToFieldManager + " te brindará el código de registro para tus casos.",
            R.color.colorGrayArrow,
            "telefonica_regular.ttf")
        AppUtils.boldPartText(requireView().findViewById(R.id.tviDescription),
            arrayOf(AppPreferences.allToFieldManager))

        AppUtils.changeUIButtonStyle(requireView().findViewById(R.id.butOk), R.string.general_ok_understand,
            "telefonica_regular.ttf")
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart; setting both sizes to MATCH_PARENT makes it fill
        // the screen instead of wrapping its content.
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.setLayout(width, height)
        }
    }

    override fun onClick(v: View) {
        // The flag is cleared before dismiss, so the stored preference marks the pop-up as seen.
        AppPreferences.showPopUpAllToFieldVerification = false;
        dismiss()
    }
}
