package pe.com.lorletix.movistarcontigo.util.style

import android.util.TypedValue
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Sets up a TextView step by step. */
class TextViewBuilder(private val textView: TextView) {

    fun textString(text: String): TextViewBuilder {
        textView.text = text
        return this
    }

    /** Lets the text shrink or grow between [minSp] and [maxSp] to fit its view. */
    fun setDynamicFont(minSp: Int, maxSp: Int): TextViewBuilder {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, minSp, maxSp, 1, TypedValue.COMPLEX_UNIT_SP)
        return this
    }
}
