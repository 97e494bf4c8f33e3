/*
 * Disclaimer panel with title, description, image and action button, inflated from
 * view_alltofield_disclaimer. XML attributes give the first content; initializeUI later picks
 * texts by EnumViewBehavior, falling back to string resources for empty inputs, and styles the
 * views through AppUtils. Button clicks go to the hosting Context, which must implement the nested
 * OnItemClickListener.
 */
package pe.com.lorletix.movistarcontigo.util.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import kotlinx.android.synthetic.main.view_alltofield_disclaimer.view.*
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.util.enumLorletix.EnumViewBehavior
import pe.com.lorletix.movistarcontigo.util.enumLorletix.EnumViewBehavior.VIEW_EMPTY
import pe.com.lorletix.movistarcontigo.util.enumLorletix.EnumViewBehavior.VIEW_ERROR
import pe.com.lorletix.movistarcontigo.util.enumLorletix.EnumViewBehavior.VIEW_NO_INTERNET
import teltevan.com.pe.logiflex.util.AppUtils

class DisclaimerAllToFieldView constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), View.OnClickListener {

    init {
        inflate(context, R.layout.view_alltofield_disclaimer, this)

        // Attributes are read only when the view comes from XML; built in code, the layout's own
        // defaults stay.
        attrs?.let {
            val array = context.obtainStyledAttributes(attrs, R.styleable.AllToFieldDisclaimerView)
            // Indexes 3, 1, 0 and 2 are read as title, description, button text and image.
            tviTitle.text = array.getString(3)
            tviDescription.text = array.getString(1)
            butDisclaimer.text = array.getString(0)
            iviImage.setImageDrawable(array.getDrawable(2))
            array.recycle()
        }
        butDisclaimer.setOnClickListener(this)
    }

    /**
     * Passes empty texts, one empty bold part and the no-connection drawable, so the behaviour
     * alone picks the content; with VIEW_ERROR the title, description and button text fall back to
     * the oops, generic description and forward strings.
     */
    fun initializeUI (behaviorView: EnumViewBehavior) {
        initializeUI("", arrayOf(""), "",  R.drawable.sin_conexion,"", true, behaviorView)
    }

    /**
     * showButton and behaviorView have defaults; for example initializeUI("Error",
     * arrayOf("Error"), "", img, "") gives title "Error", the generic description and the forward
     * button text.
     */
    fun initializeUI(target: String, boldPart: Array<String>, description: String, image: Int, messageButton: String, showButton: Boolean = true, behaviorView: EnumViewBehavior = VIEW_ERROR) {

        var targeTemp    = ""
        var bodyTemp     = ""
        var messageTemp  = ""

        // Any behaviour matched by the else branch leaves all three texts empty.
        when (behaviorView) {

            VIEW_ERROR -> {
                targeTemp  =
                if (target.isEmpty()) resources.getString(R.string.general_oops) else target
                bodyTemp   =
                if (description.isEmpty()) resources.getString(R.string.general_information_description) else description
                iviImage.setImageDrawable(ContextCompat.getDrawable(context,image))
                messageTemp =
                if (messageButton.isEmpty()) resources.getString(R.string.general_action_forward) else messageButton

            }

            // Unlike VIEW_ERROR, empty title and description are shown as given.
            VIEW_EMPTY -> {
                targeTemp  = target
                bodyTemp   = description
                iviImage.setImageDrawable(ContextCompat.getDrawable(context,image))
                messageTemp =
                if (messageButton.isEmpty()) resources.getString(R.string.general_action_forward) else messageButton
            }

            // Ignores the text arguments and uses fixed no-internet strings.
            VIEW_NO_INTERNET -> {
                targeTemp   = resources.getString(R.string.general_no_internet)
                bodyTemp    = resources.getString(R.string.general_no_internet_description)
                iviImage.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.sin_conexion))
                messageTemp = resources.getString(R.string.general_action_forward)
            }

            else -> {}
        }
        // Updating UI
        AppUtils.changeUITextViewStyle(tviTitle, targeTemp, R.color.colorPrimary, "telefonica_regular.ttf")
        AppUtils.boldPartText(tviTitle,boldPart)
        AppUtils.changeUITextViewStyle(tviDescription, bodyTemp, R.color.colorGrayArrow, "telefonica_regular.ttf")
        // A hidden button is GONE, so it takes no layout space; style and background are reapplied
        // on every visible call.
        if(showButton){
            butDisclaimer.visibility = View.VISIBLE
            AppUtils.changeUIButtonStyle(butDisclaimer, messageTemp, "telefonica_regular.ttf")
            AppUtils.backgroundView(butDisclaimer, 12f, 4, R.color.colorAccentView, R.color.colorAccentView)
        }else{
            butDisclaimer.visibility = View.GONE
        }

        // Runs after the when block for every behaviour, so the drawable shown at the end is the
        // one passed as image.
        iviImage.setImageDrawable(ContextCompat.getDrawable(context, image))
    }

    interface OnItemClickListener {
        fun onClickDisclaimerButton()
    }

    /**
     * The Context is cast to OnItemClickListener; a host that does not implement it throws
     * ClassCastException on click.
     */
    override fun onClick(v: View) {
        (context as OnItemClickListener).onClickDisclaimerButton()
    }
}
