/*
 * Routes a text view's emoji handling through one lazily built EmojiTextViewHelper: init installs
 * its transformation method, setFilters passes incoming filters through it, and setAllCaps updates
 * both the superclass and the helper.
 */
package pe.com.lorletix.movistarcontigo.util.component

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.emoji.widget.EmojiTextViewHelper

/**
 * TextView that renders emoji through EmojiTextViewHelper.
 */
class CustomTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * Backing field for the getter below; null until that getter first runs.
     */
    private var mEmojiTextViewHelper: EmojiTextViewHelper? = null

    // Created on first use, since the superclass constructor may already call the overrides below
    private val emojiTextViewHelper: EmojiTextViewHelper
        get() {
            if (mEmojiTextViewHelper == null) {
                mEmojiTextViewHelper = EmojiTextViewHelper(this)
            }
            return mEmojiTextViewHelper as EmojiTextViewHelper
        }

    init {
        emojiTextViewHelper.updateTransformationMethod()
    }

    /**
     * The helper's result replaces the given filters, so any emoji filter it adds reaches the
     * superclass together with the caller's filters.
     */
    override fun setFilters(filters: Array<InputFilter>) {
        super.setFilters(emojiTextViewHelper.getFilters(filters))
    }

    override fun setAllCaps(allCaps: Boolean) {
        super.setAllCaps(allCaps)
        emojiTextViewHelper.setAllCaps(allCaps)
    }
}
