/*
 * Loading panel inflated from view_loading whose one title text comes from XML or from
 * initializeUI.
 */
package pe.com.lorletix.movistarcontigo.util.component

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import kotlinx.android.synthetic.main.view_loading.view.*
import pe.com.lorletix.movistarcontigo.R

class LoadingView constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        inflate(context, R.layout.view_loading, this)

        attrs?.let {
            // Reads the DisclaimerView styleable and takes index 0 as the title.
            val array = context.obtainStyledAttributes(attrs, R.styleable.DisclaimerView)
            tviTitle.text = array.getString(0)
            array.recycle()
        }
    }

    fun initializeUI(title: String) {
        tviTitle.text = title
    }
}
