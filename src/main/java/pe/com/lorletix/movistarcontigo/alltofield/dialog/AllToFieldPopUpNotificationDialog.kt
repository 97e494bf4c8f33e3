/*
 * Full-screen dialog that shows one notification and sends a tap on its button to the host
 * activity. newInstance serialises the notification to JSON in the arguments. onViewCreated
 * rebuilds it and fills the image, title, description and button label. When the button is tapped,
 * the notification's action picks one of four callbacks on OnDialogClickListener, and the dialog
 * then closes. The host activity must implement that interface, otherwise the cast in onClick
 * throws ClassCastException.
 */
package pe.com.lorletix.movistarcontigo.alltofield.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.dialog_alltofield_notification.*
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.application.LorletixApplication
import pe.com.lorletix.movistarcontigo.notifications.model.NotificationQX
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.BaseDialogFragment
import pe.com.lorletix.movistarcontigo.util.Constants
import teltevan.com.pe.logiflex.util.AppUtils

class AllToFieldPopUpNotificationDialog : BaseDialogFragment(), View.OnClickListener {

    interface OnDialogClickListener {
        fun doIntentScheduleDetail()
        fun doIntentRegisterCase()
        fun doIntentScheduleVisit()
        fun doActionHyperLink(hyperLink: String)
    }

    companion object {
        private const val ARGUMENT_NOTIFICATION = "argumentNotification"

        /**
         * The notification is stored as a JSON string because it goes into a Bundle. The fragment
         * framework restores arguments when it recreates the fragment, so the data survives that.
         */
        fun newInstance(notificationQX: NotificationQX): AllToFieldPopUpNotificationDialog {
            val args = Bundle()
            args.putString(ARGUMENT_NOTIFICATION, Gson().toJson(notificationQX))
            val dialog = AllToFieldPopUpNotificationDialog()
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Set only in onViewCreated, and only when the argument exists. onClick and
     * enumActionNotification read it, so the dialog has to come from newInstance.
     */
    private lateinit var notificationQX: NotificationQX

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied in onCreate, before the dialog is built, so that the style takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onStart() {
        super.onStart()

        dialog?.apply {
            // onStart runs after the dialog and its window exist, so the layout can be stretched
            // to fill the screen here. The !! assumes a window is present.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onClick(v: View) {

        val activity = requireActivity() as OnDialogClickListener

        // Three actions map to screen callbacks. Any other enum constant falls to the else branch,
        // which opens the notification's hiperLink.
        when (enumActionNotification()) {
            Constants.EnumNotificationAction.NOTIFICATION_ACTION_DETAIL -> activity.doIntentScheduleDetail()
            Constants.EnumNotificationAction.NOTIFICATION_ACTION_REGISTER -> activity.doIntentRegisterCase()
            Constants.EnumNotificationAction.NOTIFICATION_ACTION_PROGRAM -> activity.doIntentScheduleVisit()
            else -> activity.doActionHyperLink(notificationQX.hiperLink)
        }

        // The dialog closes after every tap, whichever branch ran.
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The result of the super call is ignored and the layout inflated below is returned.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.dialog_alltofield_notification, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is attached even when no argument is present.
        butOk.also {
            it.setOnClickListener(this)
        }

        arguments?.getString(ARGUMENT_NOTIFICATION)?.let {
            notificationQX = Gson().fromJson(
                it, object : TypeToken<NotificationQX>() {}.type
            )

            // The placeholder and the error image are the same drawable, so a failed load looks
            // the same as one still loading.
            Glide.with(this)
                .load(notificationQX.image)
                .placeholder(R.drawable.placeholder_imagen)
                .error(R.drawable.placeholder_imagen)
                .into(iviImage)

            AppUtils.changeUITextViewStyle(
                tviTitle,
                notificationQX.title,
                R.color.colorVacationBlack,
                "telefonica_regular.ttf"
            )

            // Runs after the title text is set on the same view. The text to bold comes from a
            // string resource.
            AppUtils.boldPartText(
                tviTitle,
                arrayOf(LorletixApplication.resourses.getString(R.string.lbl_day_visit_field_bold_part))
            )

            AppUtils.changeUITextViewStyle(
                tviDescription,
                notificationQX.body,
                R.color.colorGrayArrow,
                "telefonica_regular.ttf"
            )

            // Bolds the stored allToFieldManager value inside the notification body.
            AppUtils.boldPartText(
                tviDescription,
                arrayOf(
                    AppPreferences.allToFieldManager
                )
            )

            AppUtils.changeUIButtonStyle(
                butOk,
                notificationQX.buttonName,
                "telefonica_regular.ttf"
            )
        }
    }

    private fun enumActionNotification(): Constants.EnumNotificationAction {
        // fromValue returns a nullable result. An action with no matching constant therefore
        // throws NullPointerException here, before it can reach the else branch in onClick.
        return Constants.EnumNotificationAction.fromValue(notificationQX.action)!!
    }
}
