/*
 * Disclaimer panel inflated from view_disclaimer: XML attributes give the first texts, init styles
 * the button once, and initializeUI sets title and description by EnumViewBehavior using strings
 * from LorletixApplication.resourses. Button clicks go to the hosting Context through the nested
 * OnItemClickListener.
 */
package pe.com.lorletix.movistarcontigo.util.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import kotlinx.android.synthetic.main.view_disclaimer.view.*
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.application.LorletixApplication
import pe.com.lorletix.movistarcontigo.util.enumLorletix.EnumViewBehavior
import pe.com.lorletix.movistarcontigo.util.enumLorletix.EnumViewBehavior.VIEW_EMPTY
import pe.com.lorletix.movistarcontigo.util.enumLorletix.EnumViewBehavior.VIEW_ERROR
import pe.com.lorletix.movistarcontigo.util.enumLorletix.EnumViewBehavior.VIEW_NO_INTERNET
import teltevan.com.pe.logiflex.util.AppUtils

class DisclaimerView constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), View.OnClickListener {

    init {
        inflate(context, R.layout.view_disclaimer, this)

        // Only for views built from XML; indexes 2, 1 and 0 are read as title, description and
        // button text.
        attrs?.let {
            val array = context.obtainStyledAttributes(attrs, R.styleable.DisclaimerView)
            tviTitle.text = array.getString(2)
            tviDescription.text = array.getString(1)
            butDisclaimer.text = array.getString(0)
            array.recycle()
        }
        butDisclaimer.setOnClickListener(this)
        // Done once here, not in initializeUI, so each behaviour keeps this button style and
        // background.
        AppUtils.changeUIButtonStyle(butDisclaimer, R.string.general_action_forward, "telefonica_regular.ttf")
        AppUtils.backgroundView(butDisclaimer, 12f, 4, R.color.colorAccentView, R.color.colorAccentView)

    }

    /**
     * target is used only by VIEW_EMPTY and messageBody only by VIEW_ERROR; VIEW_NO_INTERNET uses
     * neither.
     */
    fun initializeUI(target: String, messageBody: String, behaviorView: EnumViewBehavior) {

        var targeTemp  = ""
        var bodyTemp   = ""

        when (behaviorView) {

            // The title is the oops string whatever target holds; an empty messageBody falls back
            // to the generic description.
            VIEW_ERROR -> {
                targeTemp  = LorletixApplication.resourses.getString(R.string.general_oops)
                bodyTemp   = if (messageBody.isEmpty()) LorletixApplication.resourses.getString(R.string.general_information_description) else messageBody
                iviEmpty.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_error_servidor))
            }

            // With target "X" the title is the general_empty_target text, a space, then "X"; the
            // image is left as it was.
            VIEW_EMPTY -> {
                targeTemp  = LorletixApplication.resourses.getString(R.string.general_empty_target) + " " + target
                bodyTemp   = LorletixApplication.resourses.getString(R.string.general_information_description)
            }

            VIEW_NO_INTERNET -> {
                targeTemp   = LorletixApplication.resourses.getString(R.string.general_no_internet)
                bodyTemp    = LorletixApplication.resourses.getString(R.string.general_no_internet_description)
                iviEmpty.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.sin_conexion))
            }

            else -> {}
        }
        // Updating UI
        AppUtils.changeUITextViewStyle(tviTitle, targeTemp, R.color.colorAccentView, "telefonica_regular.ttf")
        // Any behaviour in the else branch sets both texts to empty strings.
        AppUtils.changeUITextViewStyle(tviDescription, bodyTemp, R.color.colorVacationBlack, "telefonica_regular.ttf")
    }

    /**
     * The host Context must implement this, since onClick casts to it and throws
     * ClassCastException otherwise.
     */
    interface OnItemClickListener {
        fun onClickDisclaimerButton()
    }

    override fun onClick(v: View) {
        (context as OnItemClickListener).onClickDisclaimerButton()
    }
}
