/*
 * Card that inflates view_dashboard into itself and fills the title and image from the
 * DashboardView XML attributes; updateTitle and updateImage replace them later.
 */
package pe.com.lorletix.movistarcontigo.util.component

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import kotlinx.android.synthetic.main.view_dashboard.view.*
import pe.com.lorletix.movistarcontigo.R

class DashboardView(context: Context, attrs: AttributeSet) : androidx.cardview.widget.CardView(context, attrs) {
    init {
        inflate(context, R.layout.view_dashboard, this)
        // attrs is non-null, so this view is built only from XML; index 1 is read as the title and
        // index 0 as the image.
        val array = context.obtainStyledAttributes(attrs, R.styleable.DashboardView)
        tviTitle.text = array.getString(1)
        iviImage.setImageDrawable(array.getDrawable(0))
        // The TypedArray must not be read after recycle.
        array.recycle()
    }

    fun updateTitle(title: String) {
        tviTitle.text = title
    }

    fun updateImage(image: Int) {
        iviImage.setImageDrawable(ContextCompat.getDrawable(context,image))
    }
}
