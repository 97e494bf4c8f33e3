/*
 * Shows a full-screen dialog that takes a phone number and sends a click-to-call request through
 * AmbassadorService, tagged with the integer code given when the dialog was created. newInstance
 * puts the code in the arguments, and onCreateView copies it into codeClickTocall before
 * doClickTocall can use it. Tapping the button runs isValid and then doClickTocall, which shows a
 * progress layout and passes a listener to the service. The listener hides the progress and either
 * shows a success toast and dismisses, or shows the error body and keeps the dialog open. A
 * clickable span in the authorization text opens the terms screen.
 */
package pe.com.lorletix.movistarcontigo.ambassador

import android.content.Intent
import android.os.Bundle
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import java.util.HashMap
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.ambassador.clicktocall.TermsClickToCallActivity
import pe.com.lorletix.movistarcontigo.pojos.NetworkMessage
import pe.com.lorletix.movistarcontigo.util.BaseDialogFragment
import pe.com.lorletix.movistarcontigo.util.Constants
import pe.com.lorletix.movistarcontigo.util.rest.service.AmbassadorService
import teltevan.com.pe.logiflex.util.AppUtils

/**
 * Acts as its own click listener, but only the continue button is registered, so onClick never has
 * to check which view was tapped.
 */
class ClickToCallDialog : BaseDialogFragment(), View.OnClickListener {

    /**
     * Holds CLICK_TO_CALL_HOME only until onCreateView reads the code from the arguments.
     */
    private var codeClickTocall = Constants.CLICK_TO_CALL_HOME

    companion object {
        var TAG = "ClickToCallDialog"
        private const val ARGUMENT_CODE = "argumentCode"


        /**
         * The code travels in the arguments Bundle rather than a constructor parameter, so a
         * fragment the system re-creates still carries it. For example, newInstance(x) stores x
         * under argumentCode, and onCreateView reads x back.
         */
        fun newInstance(
            code: Int
        ): ClickToCallDialog {
            val bundle = Bundle()
            bundle.putInt(ARGUMENT_CODE, code)
            val dialog = ClickToCallDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, for the full-screen style to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        super.onCreateView(inflater, container, savedInstanceState)

        // The dialog must come from newInstance: without an arguments Bundle, the !! throws.
        val args = arguments!!
        codeClickTocall = args.getInt(ARGUMENT_CODE)
        return inflater.inflate(R.layout.dialog_ambassador_clickto_call, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppCompatButton>(R.id.butContinue).setOnClickListener(this)

        val title = requireView().findViewById<TextView>(R.id.tviTitle)
        AppUtils.changeUITextViewStyle(
                title,
                R.string.lbl_mt_will_communicate,
                R.color.colorAccentView,
                "telefonica_bold.ttf"
        )
        val tviAutorization = requireView().findViewById<TextView>(R.id.tviAutorization)
        AppUtils.changeUITextViewStyle(
                tviAutorization,
                R.string.lbl_mt_continue_authorize,
                R.color.colorGrayPopUp,
                "telefonica_regular.ttf"
        )

        // Adds the terms link only after the style call above has handled the same tviAutorization
        // view.
        setupClickableTextView()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // The size is set in onStart because the dialog window exists only once the dialog has
            // been created; MATCH_PARENT in both directions makes it fill the screen.
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.setLayout(width, height)
        }
    }

    override fun onClick(v: View) {
        // When validation fails, nothing is sent, and any feedback is left to
        // AppUtils.emptyValidate.
        if (isValid()) {
            doClickTocall()
        }
    }

    fun isValid(): Boolean {
        val tietPhone = requireView().findViewById<EditText>(R.id.etePhone)
        val message = resources.getString(R.string.lbl_click_to_call_empty_number)

        // Returns AppUtils.emptyValidate's verdict on the etePhone field, passing it the
        // empty-number message.
        return AppUtils.emptyValidate(tietPhone, message)
    }

    private fun doClickTocall() {
        hideKeyboard(this)
        // The progress layout appears before the request is sent, and each listener callback hides
        // it again.
        requireView().findViewById<LinearLayout>(R.id.llaProgress).setVisibility(View.VISIBLE)
        val mAmbassadorService  = AmbassadorService.getInstance(requireActivity())

        mAmbassadorService.clickToCall(object : AmbassadorService.AmbassadorListener {
            override fun onServiceOK(map: HashMap<String, out Any>) {
                // The reply can arrive after the dialog's view is gone, and requireView would
                // throw then, so the callback stops here.
                if (view == null) return
                requireView().findViewById<LinearLayout>(R.id.llaProgress).visibility = View.GONE
                Toast.makeText(requireContext(), resources.getString(R.string.ambassador_click_to_call_success), Toast.LENGTH_SHORT).show()
                // Only success closes the dialog; on error it stays open so the number can be sent
                // again.
                dismiss()
            }

            override fun onServiceError(map: HashMap<String, *>) {
                if (view == null) return
                requireView().findViewById<LinearLayout>(R.id.llaProgress).visibility = View.GONE
                // The error map is expected to hold a NetworkMessage under KEY_ERROR; its body is
                // both logged and shown to the user.
                val msg = (map["KEY_ERROR"]) as NetworkMessage
                Log.i("LORLETIX_LOG", msg.body)
                Toast.makeText(requireContext(), msg.body, Toast.LENGTH_SHORT).show()
            }
        }, requireView().findViewById<EditText>(R.id.etePhone).text.toString(), codeClickTocall)
    }

    private fun setupClickableTextView() {
        val clickableTextTerms : ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(requireContext(), TermsClickToCallActivity::class.java)
                startActivity(intent)
            }
        }
        val lblT = requireView().findViewById<TextView>(R.id.tviAutorization)
        // makeLinks receives two matching one-element arrays: the text to turn into a link, and
        // the span that handles a tap on it.
        val arrayTermsText = arrayOf(resources.getString(R.string.lbl_mt_continue_authorize_1))
        AppUtils.makeLinks(lblT, arrayTermsText, arrayOf(clickableTextTerms))
    }

}
