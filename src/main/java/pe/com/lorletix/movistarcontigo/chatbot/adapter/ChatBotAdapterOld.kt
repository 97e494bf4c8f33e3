/*
 * Shows a chat made of ChatBotMessage and ChatBotPrompt elements held in one MutableList<Any>. The
 * class of each element picks the view type and the inner holder that draws it. Messages appear as
 * bot or user bubbles. Prompts are tappable options, and the adapter tracks which one is
 * highlighted. The mutation methods change the shared list in place and send the matching
 * RecyclerView notifications.
 */
package pe.com.lorletix.movistarcontigo.chatbot.adapter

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
import pe.com.lorletix.movistarcontigo.chatbot.model.ChatBotMessage
import pe.com.lorletix.movistarcontigo.chatbot.model.ChatBotPrompt
import pe.com.lorletix.movistarcontigo.util.inflate

import teltevan.com.pe.logiflex.util.AppUtils

/**
 * arrayMessage is shared by reference with whoever passed it in or fetched it. Every element must
 * be a ChatBotMessage or a ChatBotPrompt.
 */
class ChatBotAdapterOld(private var arrayMessage: MutableList<Any>,
                        private val listener: OnItemClickListener,
                        private val ctx: Context): RecyclerView.Adapter<BaseViewHolder<*>>() {

    companion object {
        const val TYPE_CHAT = 1
        const val TYPE_PROMPT = 2

        /**
         * InitCallback formats this into the regular_text_view string once EmojiCompat finishes
         * initializing.
         */
        var stringEMOJI = ""
    }

    /**
     * Adapter position of the highlighted prompt. Because it starts at 0, position 0 draws
     * highlighted if it holds a prompt.
     */
    private var selected_position_prompt = 0

    fun getArrayMessage(): MutableList<Any> {
        return arrayMessage
    }

    /**
     * Swaps the backing list without any notification, so the caller must refresh the view itself.
     */
    fun setArrayMessage(arrayMessage: MutableList<Any>) {
        this.arrayMessage = arrayMessage
    }

    interface OnItemClickListener {
        fun onClickPrompt(prompt: ChatBotPrompt)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
            when (viewType) {
                TYPE_CHAT -> {
                    val v1 = parent.inflate(R.layout.item_chatbot, false)
                    ChatBotAdapterHolder(v1)
                }
                TYPE_PROMPT -> {
                    val v1 = parent.inflate(R.layout.item_chatbot_prompt, false)
                    ChatBotPromptAdapterHolder(v1)
                }
                else -> throw IllegalArgumentException("Invalid view type")
            }

    /**
     * The element's class picks the view type. Any other class throws here, and an unknown type
     * also throws in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (arrayMessage[position]) {
        is ChatBotMessage -> TYPE_CHAT
        is ChatBotPrompt -> TYPE_PROMPT
        else -> throw IllegalArgumentException("Invalid type of data $position")
    }

    override fun getItemCount(): Int = arrayMessage.size

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {

        val currentData = arrayMessage[position]
        // The casts hold because the holder was created from getItemViewType for the element class
        // at the same position.
        when (holder) {
            is ChatBotAdapterHolder -> holder.bind(currentData as ChatBotMessage, listener)
            is ChatBotPromptAdapterHolder -> holder.bind(currentData as ChatBotPrompt, listener)
            else -> throw IllegalArgumentException()
        }
    }

    fun setList(arrayMessage: MutableList<Any>) {
        this.arrayMessage = arrayMessage

        notifyDataSetChanged()
    }

    /**
     * The size read before adding is the new element's index: with 3 items the message lands at 3,
     * and only that row is reported as inserted.
     */
    fun addMessage(message: ChatBotMessage) {
        val posicion = arrayMessage.size

        arrayMessage.add(message)

        notifyItemInserted(posicion)
    }
    /**
     * Removes whatever element is last, using the size read before removal: with 4 items, index 3
     * is removed.
     */
    fun removeMessage(message: ChatBotMessage) {
        val posicion = arrayMessage.size

        arrayMessage.removeAt(posicion-1)

        notifyItemRemoved(posicion-1)
        notifyItemRangeChanged(posicion-1, posicion)
    }

    /**
     * With 5 items and 2 new ones, rows 5 and 6 are reported as inserted.
     */
    fun addMessages(messages: List<Any>) {
        val posicionInicial = itemCount
        arrayMessage.addAll(messages)
        notifyItemRangeInserted(posicionInicial, messages.size)
    }

    /**
     * Replaces the element in place and rebinds that row. The new prompt's isEnabled then decides
     * whether onClick reacts to taps on it.
     */
    fun disableItem(message: ChatBotPrompt, position: Int){
        arrayMessage[position] = message
        notifyItemChanged(position)
    }

    inner class ChatBotPromptAdapterHolder(itemView: View) : BaseViewHolder<ChatBotPrompt>(itemView), View.OnClickListener {
        private lateinit var promptSelected: ChatBotPrompt

        /**
         * The listener is set once at creation. It reads promptSelected, which bind sets before
         * the row is shown.
         */
        init {
            itemView.findViewById<AppCompatTextView>(R.id.tviPrompt).setOnClickListener(this)
        }

        override fun bind(item: ChatBotPrompt, listener: OnItemClickListener) {
            promptSelected= item

            AppUtils.changeUITextViewStyle(itemView.findViewById(R.id.tviPrompt),
                    item.description,
                    R.color.colorCombo1,
                    "telefonica_regular.ttf")

            // The highlighted prompt gets a primary fill with white bold text. Every other prompt
            // gets a white fill with primary regular text. Both branches restyle fully because
            // holders are recycled.
            if(selected_position_prompt == adapterPosition){
                AppUtils.backgroundView(itemView.findViewById<ConstraintLayout>(R.id.claPrompt), 12f, 4, R.color.colorPrimary, R.color.colorPrimary)
                AppUtils.changeUITextViewStyle(itemView.findViewById(R.id.tviPrompt),
                        R.color.colorWhite,
                        "telefonica_bold.ttf")
            }else {
                AppUtils.backgroundView(itemView.findViewById<ConstraintLayout>(R.id.claPrompt), 12f, 4, R.color.colorPrimary, R.color.colorWhite)
                AppUtils.changeUITextViewStyle(itemView.findViewById(R.id.tviPrompt),
                        R.color.colorPrimary,
                        "telefonica_regular.ttf")
            }
        }

        /**
         * Disabled prompts ignore taps. Otherwise the old highlighted row is rebound, the
         * selection moves, and the new row is rebound: with row 2 highlighted and a tap at row 5,
         * row 2 turns white, row 5 turns primary, and then the listener gets the prompt.
         */
        override fun onClick(v: View) {
            if(promptSelected.isEnabled) {
                notifyItemChanged(selected_position_prompt)
                selected_position_prompt = adapterPosition
                notifyItemChanged(selected_position_prompt)
                listener.onClickPrompt(promptSelected)
            }
        }
    }

    inner class ChatBotAdapterHolder(itemView: View) : BaseViewHolder<ChatBotMessage>(itemView) {
        private var messageSelected: ChatBotMessage? = null

        override fun bind(item: ChatBotMessage, listener: OnItemClickListener) {
            messageSelected = item
            item.run {
                // Bot answers pass through hexaDecoededString before being styled and handed to
                // regexTextView, while user text is shown as is. Each branch sets the visibility
                // of all three views because a recycled holder may last have shown the other
                // sender.
                if(isBot){
                    AppUtils.changeUITextViewStyle(itemView.findViewById(R.id.tviMessageSami),
                            AppUtils.hexaDecoededString(item.answer),
                            R.color.colorVacationBlack,
                            "telefonica_regular.ttf")
                    AppUtils.regexTextView(itemView.findViewById(R.id.tviMessageSami),  AppUtils.hexaDecoededString(item.answer), R.color.colorCanalEmbajador, ctx)
                    AppUtils.backgroundViewChatBot(itemView.findViewById<CardView>(R.id.cardChatOtherMessage), 12f, 4, R.color.colorChatBotSami, R.color.colorChatBotSami)
                    itemView.findViewById<CardView>(R.id.cardChatMyMessage).visibility = View.GONE
                    itemView.findViewById<CardView>(R.id.cardChatOtherMessage).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iviChatbot).visibility = View.VISIBLE
                }else if(!isBot){
                    AppUtils.changeUITextViewStyle(itemView.findViewById(R.id.tviMessageUser),
                            item.answer,
                            R.color.colorVacationBlack,
                            "telefonica_regular.ttf")
                    AppUtils.backgroundViewChatUser(itemView.findViewById<CardView>(R.id.cardChatMyMessage), 12f, 4, R.color.colorChatBotUser, R.color.colorChatBotUser)
                    itemView.findViewById<CardView>(R.id.cardChatMyMessage).visibility = View.VISIBLE
                    itemView.findViewById<CardView>(R.id.cardChatOtherMessage).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.iviChatbot).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Holds the TextView weakly so a pending EmojiCompat initialization does not keep it alive. If
     * the view is gone by onInitialized, nothing is set.
     */
    private class InitCallback(regularTextView: TextView) : EmojiCompat.InitCallback() {
        val regularTextViewRef: WeakReference<TextView> = WeakReference(regularTextView)

        override fun onInitialized() {
            regularTextViewRef.get()?.let {
                it.text = EmojiCompat.get().process(it.context.getString(R.string.regular_text_view, stringEMOJI))
            }
        }
    }
}
