/*
 * Shows a chat conversation in a RecyclerView from one mixed list of ChatMessage and ChatPrompt
 * entries. getItemViewType picks a row type from the entry's class, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder casts the entry to that holder's type. The add, remove
 * and replace methods change the list in place and send matching fine-grained notifications, while
 * setList swaps in a whole list. Prompt rows share the adapter field selected_position_prompt, so
 * clicking one rebinds the old and new selected rows and then reports the prompt to the listener.
 */
package pe.com.lorletix.movistarcontigo.dashboard.sami.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji.text.EmojiCompat
import androidx.recyclerview.widget.RecyclerView

import java.lang.ref.WeakReference

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.ChatMessage
import pe.com.lorletix.movistarcontigo.entity.ChatPrompt
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.inflate
import pe.com.lorletix.movistarcontigo.util.invisible
import pe.com.lorletix.movistarcontigo.util.show

import teltevan.com.pe.logiflex.util.AppUtils

/**
 * arrayMessage may only hold ChatMessage or ChatPrompt objects; any other entry makes
 * getItemViewType throw when that row is laid out.
 */
class ChatBotAdapter(var arrayMessage: MutableList<Any>,
        private val listener: OnItemClickListener,
        private val ctx: Context) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * Adapter position of the highlighted prompt row; starting at 0 means the first row is drawn
     * as selected if it is a prompt.
     */
    private var selected_position_prompt = 0

    fun setList(arrayMessage: MutableList<Any>) {
        // Keeps the caller's list itself, so later add and remove calls change that same list.
        this.arrayMessage = arrayMessage
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            TYPE_CHAT -> ChatBotAdapterHolder(parent.inflate(R.layout.item_chatbot, false))
            TYPE_PROMPT -> ChatBotPromptAdapterHolder(parent.inflate(R.layout.item_chatbot_prompt, false))
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (arrayMessage[position]) {
            is ChatMessage -> TYPE_CHAT
            is ChatPrompt -> TYPE_PROMPT
            else -> throw IllegalArgumentException("Invalid type of data $position")
        }
    }

    override fun getItemCount(): Int {
        return arrayMessage.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = arrayMessage[position]
        when (holder) {
            is ChatBotAdapterHolder -> holder.bind(item as ChatMessage, listener)
            is ChatBotPromptAdapterHolder -> holder.bind(item as ChatPrompt, listener)
            else -> throw IllegalArgumentException()
        }
    }

    fun addMessage(message: ChatMessage) {
        // Appends at the end; with 3 entries the message lands at index 3 and that index is
        // announced as inserted.
        arrayMessage.add(arrayMessage.size, message)
        notifyItemInserted(arrayMessage.size - 1)
    }

    /**
     * Removes the last entry, e.g. with 5 entries index 4 is removed and announced; on an empty
     * list removeAt(-1) throws.
     */
    fun removeMessage(message: ChatMessage) {
        val size = arrayMessage.size
        arrayMessage.removeAt(size - 1)
        notifyItemRemoved(size - 1)
        notifyItemRangeChanged(size - 1, size)
    }

    fun addMessages(messages: List<Any>) {
        // Size is read before addAll so the inserted range starts at the old end; 4 entries plus 2
        // new gives start 4, count 2.
        val size = arrayMessage.size
        arrayMessage.addAll(messages)
        notifyItemRangeInserted(size, messages.size)
    }

    fun disableItem(message: ChatPrompt, position: Int) {
        // Overwrites the entry at position with the given prompt and rebinds only that row;
        // position must lie within the list.
        arrayMessage[position] = message
        notifyItemChanged(position)
    }

    inner class ChatBotAdapterHolder(itemView: View) : BaseViewHolder<ChatMessage>(itemView) {

        override fun bind(item: ChatMessage, listener: OnItemClickListener) {

            if (item.isBot == true) {
                // An answer of exactly "..." hides the bot bubble and shows the loading view
                // instead of any text.
                if (item.answer.equals("...")) {
                    itemView.findViewById<CardView>(R.id.cardChatOtherMessage).invisible()
                    itemView.findViewById<CardView>(R.id.lottieLoading).show()
                } else {
                    itemView.findViewById<CardView>(R.id.cardChatOtherMessage).show()
                    itemView.findViewById<CardView>(R.id.lottieLoading).hide()
                    // Bot text passes through AppUtils.hexaDecoededString before styling and
                    // regexTextView, whereas user text is shown as it is.
                    AppUtils.changeUITextViewStyle(itemView.findViewById<TextView>(R.id.tviMessageSami),
                            AppUtils.hexaDecoededString(item.answer ?: ""), R.color.colorVacationBlack, "telefonica_regular.ttf")
                    AppUtils.regexTextView(itemView.findViewById<TextView>(R.id.tviMessageSami),
                            AppUtils.hexaDecoededString(item.answer ?: ""), R.color.colorCanalEmbajador, ctx)
                    AppUtils.backgroundViewChatBot(itemView.findViewById<CardView>(R.id.cardChatOtherMessage),
                            12F, 4, R.color.colorChatBotSami, R.color.colorChatBotSami)
                }
                // Each branch sets every one of these views because holders are recycled and may
                // still show the other sender's layout.
                itemView.findViewById<CardView>(R.id.cardChatMyMessage).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.iviChatbot).visibility = View.VISIBLE
            } else if (item.isBot == false) {
                AppUtils.changeUITextViewStyle(itemView.findViewById<TextView>(R.id.tviMessageUser),
                        item.answer ?: "", R.color.colorVacationBlack, "telefonica_regular.ttf")
                AppUtils.backgroundViewChatUser(itemView.findViewById<CardView>(R.id.cardChatMyMessage),
                        12F, 4, R.color.colorChatBotUser, R.color.colorChatBotUser)
                itemView.findViewById<CardView>(R.id.cardChatMyMessage).visibility = View.VISIBLE
                itemView.findViewById<CardView>(R.id.cardChatOtherMessage).visibility = View.GONE
                itemView.findViewById<CardView>(R.id.lottieLoading).hide()
                itemView.findViewById<ImageView>(R.id.iviChatbot).visibility = View.GONE
            }
        }
    }

    inner class ChatBotPromptAdapterHolder(itemView: View) : BaseViewHolder<ChatPrompt>(itemView), View.OnClickListener {

        private lateinit var promptSelected: ChatPrompt

        init {
            // The listener is attached once per holder; onClick reads the prompt through
            // promptSelected, which each bind replaces.
            itemView.findViewById<AppCompatTextView>(R.id.tviPrompt).setOnClickListener(this)
        }

        override fun bind(item: ChatPrompt, listener: OnItemClickListener) {
            promptSelected = item

            AppUtils.changeUITextViewStyle(itemView.findViewById<AppCompatTextView>(R.id.tviPrompt),
                    promptSelected.description ?: "", R.color.colorCombo1, "telefonica_regular.ttf")

            // The selected row uses colorPrimary for both background colors with bold white text,
            // and every other row pairs colorPrimary with white and uses regular primary text.
            if (selected_position_prompt == adapterPosition) {
                AppUtils.backgroundView(itemView.findViewById<ConstraintLayout>(R.id.claPrompt),
                        12F, 4, R.color.colorPrimary, R.color.colorPrimary)
                AppUtils.changeUITextViewStyle(itemView.findViewById<AppCompatTextView>(R.id.tviPrompt),
                        R.color.colorWhite, "telefonica_bold.ttf")
            } else {
                AppUtils.backgroundView(itemView.findViewById<ConstraintLayout>(R.id.claPrompt),
                        12F, 4, R.color.colorPrimary, R.color.colorWhite)
                AppUtils.changeUITextViewStyle(itemView.findViewById<AppCompatTextView>(R.id.tviPrompt),
                        R.color.colorPrimary, "telefonica_regular.ttf")
            }

        }

        override fun onClick(v: View) {
            // Only prompts whose isEnabled is true react, so false and null do nothing. With the
            // selection at 2 and a click on row 5, row 2 rebinds unselected, the field becomes 5,
            // row 5 rebinds highlighted, and then the listener gets the prompt.
            if (promptSelected.isEnabled == true) {
                notifyItemChanged(selected_position_prompt)
                selected_position_prompt = adapterPosition
                notifyItemChanged(selected_position_prompt)
                listener.onClickPrompt(promptSelected)
            }
        }
    }

    // Refreshes the text view with emoji processing once EmojiCompat has finished loading.
    private class InitCallback(regularTextView: TextView) : EmojiCompat.InitCallback() {
        val regularTextViewRef: WeakReference<TextView> = WeakReference(regularTextView)

        override fun onInitialized() {
            regularTextViewRef.get()?.apply {
                text = EmojiCompat.get()
                        .process(context.getString(R.string.regular_text_view, stringEMOJI))
            }
        }
    }

    interface OnItemClickListener {
        fun onClickPrompt(prompt: ChatPrompt)
    }

    companion object {
        var stringEMOJI = ""
        /**
         * The values returned by getItemViewType and matched in onCreateViewHolder; any other view
         * type throws.
         */
        const val TYPE_CHAT = 1

        const val TYPE_PROMPT = 2
    }
}
