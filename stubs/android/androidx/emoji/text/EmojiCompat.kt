/*
 * Stand-in for androidx.emoji's EmojiCompat (the old androidx.emoji:emoji, which no registry here
 * serves), with the members the app calls. It hands the work on to androidx.emoji2's EmojiCompat,
 * its successor, which must be initialised the same way before get().
 */
package androidx.emoji.text

import androidx.emoji2.text.EmojiCompat as Emoji2Compat

class EmojiCompat private constructor(private val compat: Emoji2Compat) {

    /** Text with its emoji as EmojiSpans (emoji2 does the work). */
    fun process(charSequence: CharSequence): CharSequence? = compat.process(charSequence)

    /** Told when the emoji data has loaded. */
    abstract class InitCallback : Emoji2Compat.InitCallback()

    companion object {
        @JvmStatic
        fun get(): EmojiCompat = EmojiCompat(Emoji2Compat.get())
    }
}
