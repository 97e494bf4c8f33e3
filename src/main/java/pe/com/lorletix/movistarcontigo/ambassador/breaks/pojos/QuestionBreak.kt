/*
 * Bundles a Message with a list of Question objects for Parcel transport. writeToParcel delegates
 * to Message, then writes a count and each question. CREATOR reverses this, building the Message
 * first and then reading exactly that many questions, so both sides must keep the same order.
 */
package pe.com.lorletix.movistarcontigo.ambassador.breaks.pojos

import android.os.Parcel
import android.os.Parcelable
import pe.com.lorletix.movistarcontigo.pojos.Message

data class QuestionBreak(val message: Message, val questions: List<Question>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Message goes first so that Message.CREATOR consumes its bytes before the count is read.
        message.writeToParcel(dest, flags)
        // Question count followed by each question's own parcel data
        dest.writeInt(questions.size)
        for (question in questions) {
            question.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionBreak> = object : Parcelable.Creator<QuestionBreak> {
            override fun createFromParcel(source: Parcel): QuestionBreak {
                val message = Message.CREATOR.createFromParcel(source)
                val size = source.readInt()
                // Capacity comes from the written count: a list of two questions writes 2 and the
                // loop reads two Question records, while an empty list writes 0 and yields an
                // empty list.
                val questions = ArrayList<Question>(size)
                for (i in 0 until size) {
                    questions.add(Question.CREATOR.createFromParcel(source))
                }
                return QuestionBreak(message, questions)
            }
            override fun newArray(size: Int): Array<QuestionBreak?> {
                return arrayOfNulls(size)
            }
        }
    }
}
