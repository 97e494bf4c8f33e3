/*
 * Stand-in for androidx.emoji's EmojiTextViewHelper (the old androidx.emoji:emoji, which no registry
 * here serves), with the members the app calls. Once androidx.emoji2's EmojiCompat has loaded its
 * data, the helper's input filter passes new text through it, so emoji show as EmojiSpans; before
 * that, text passes unchanged.
 */
package androidx.emoji.widget

import android.text.InputFilter
import android.text.Spanned
import android.widget.TextView
import androidx.emoji2.text.EmojiCompat

class EmojiTextViewHelper(private val textView: TextView) {

    private val emojiFilter = InputFilter { source: CharSequence, start: Int, end: Int, _: Spanned, _: Int, _: Int ->
        if (EmojiCompat.isConfigured() && EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            EmojiCompat.get().process(source, start, end)
        } else null
    }

    /** The text view's filters with the emoji filter added (once). */
    fun getFilters(filters: Array<InputFilter>): Array<InputFilter> =
        if (filters.contains(emojiFilter)) filters else filters + emojiFilter

    /** Kept for the callers: emoji need no transformation method here. */
    fun updateTransformationMethod() {}

    /** Kept for the callers: the text view applies all-caps itself. */
    fun setAllCaps(allCaps: Boolean) {}
}
