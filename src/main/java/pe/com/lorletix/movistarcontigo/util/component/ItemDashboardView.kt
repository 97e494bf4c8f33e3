/*
 * Dashboard entry inflated from view_item_dashboard into a LinearLayout; title and image come
 * first from ItemDashboardView XML attributes, and initializeUI replaces both, styling the title
 * through AppUtils.
 */
package pe.com.lorletix.movistarcontigo.util.component

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import kotlinx.android.synthetic.main.view_item_dashboard.view.*
import pe.com.lorletix.movistarcontigo.R
import teltevan.com.pe.logiflex.util.AppUtils

class ItemDashboardView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    init {
        inflate(context, R.layout.view_item_dashboard, this)
        // attrs is non-null, so this view is built only from XML; index 1 is read as the title and
        // index 0 as the image.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ItemDashboardView)
        tviTitle.text = array.getString(1)
        iviImage.setImageDrawable(array.getDrawable(0))
        array.recycle()
    }

    /**
     * image is a drawable resource id resolved against this view's context.
     */
    fun initializeUI(title: String, image: Int) {
        AppUtils.changeUITextViewStyle(tviTitle, title, R.color.colorVacationBlack, "telefonica_regular.ttf")
        iviImage.setImageDrawable(ContextCompat.getDrawable(context, image))
    }
}
