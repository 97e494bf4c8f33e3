/*
 * Shows a chat as a list that mixes three kinds of rows: Conversations messages, Suggested prompts
 * and Attachments cards. getItemViewType maps each item's class to a RecyclerType code.
 * onCreateViewHolder inflates the matching layout and holder for that code, and onBindViewHolder
 * casts the item back and calls that holder's bind. Prompt and attachment holders each build a
 * nested AttachmentsAdapter and pass its taps on to onSelectAction, while chat rows get no
 * callback. The add methods change listData in place and refresh the whole list, and addLoading
 * and removeMessage both work on index 0.
 */
package pe.com.lorletix.movistarcontigo.chatbot.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.chatsami.Attachments
import pe.com.lorletix.movistarcontigo.entity.chatsami.Conversations
import pe.com.lorletix.movistarcontigo.entity.chatsami.Suggested
import pe.com.lorletix.movistarcontigo.util.ChatOrigin
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.RecyclerType
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.invisible
import pe.com.lorletix.movistarcontigo.util.show
import teltevan.com.pe.logiflex.util.AppUtils

/**
 * ctx is used only when styling bot message text. mContext is set separately and is what holders
 * receive for building nested layout managers and adapters.
 */
class ChatSamiAdapter(
    private val ctx: Context,
    var isLoading: RecyclerType? = null,
    var onSelectAction: ((data: Any) -> Unit)? = null
) :
    RecyclerView.Adapter<ChatSamiAdapter.BaseViewHolder2<*>>() {
    /**
     * Assigning mContext redraws every row, so holders are rebound with the new value. While it is
     * null, nested lists get no layout manager from setupRecyclerView.
     */
    var mContext: Context? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * getItemCount rewrites this value on every call, so any value set from outside lasts only
     * until the next count.
     */
    var type: RecyclerType = RecyclerType.EMPTY

    /**
     * Replacing the list redraws all rows. The add methods below cast this list to MutableList and
     * change it in place, so they need any list assigned here to be mutable; the default
     * arrayListOf is.
     */
    var listData: List<Any> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var selected_position_prompt = -1

    /**
     * Appends at the end and refreshes every row rather than only the new one.
     */
    fun addMessage(message: Conversations) {
        (listData as MutableList<Any>).add(message)
        notifyDataSetChanged()
    }

    fun addMessages(messages: List<Any>) {
        (listData as MutableList<Any>).addAll(messages)
        notifyDataSetChanged()
    }

    /**
     * Suggested items share the same list, so they appear after the rows added before them and are
     * drawn with the prompt layout.
     */
    fun addActions(message: Suggested) {
        (listData as MutableList<Any>).add(message)
        notifyDataSetChanged()
    }

    /**
     * Inserts at index 0, the row removeMessage later takes out. For example, rows [A, B] become
     * [L, A, B] after addLoading(L).
     */
    fun addLoading(message: Conversations) {
        (listData as MutableList<Any>).add(0, message)
        notifyDataSetChanged()
    }

    /**
     * Prepends the whole batch in its own order: [A, B] plus [X, Y] becomes [X, Y, A, B].
     */
    fun addLastMessa(messages: List<Any>) {
        (listData as MutableList<Any>).addAll(0, messages)
        notifyDataSetChanged()
    }

    /**
     * Removes the row at index 0 without looking up the argument, and throws on an empty list. It
     * then reports that row as gone and the row now at index 0 as changed.
     */
    fun removeMessage(message: Conversations) {
        (listData as MutableList<Any>).removeAt(0)
        notifyItemRemoved(0)
        notifyItemRangeChanged(0, 1)
    }

    //=============== ViewHolders ==============
    abstract class BaseViewHolder2<T>(dataBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        /**
         * Each holder receives the item already cast to its own type, the adapter's mContext and a
         * tap callback that may be null.
         */
        abstract fun bind(item: T, mContext: Context?, onSelect: ((data: Any) -> Unit)? = null)
    }

    inner class ChatAdapterHolder(private val dataBinding: ViewDataBinding) :
        BaseViewHolder2<Conversations>(dataBinding) {
        override fun bind(
            item: Conversations,
            mContext: Context?,
            onSelect: ((data: Any) -> Unit)?
        ) {
            // The item is bound to the layout's variable and applied at once, before the views are
            // adjusted by hand below.
            dataBinding.setVariable(2, item)
            dataBinding.executePendingBindings()

            // A row whose origin matches neither BOT nor USER gets no visibility changes here, so
            // it keeps whatever state a recycled view had.
            when (item.origin) {
                ChatOrigin.BOT.origen -> {
                    when (item.text) {
                        "..." -> {
                            // The exact text "..." marks a bot typing row. The avatar and loading
                            // card show, and the message card is made invisible, so it still keeps
                            // its space.
                            dataBinding.root.findViewById<ImageView>(R.id.iviChatbot).show()
                            dataBinding.root.findViewById<CardView>(R.id.cardChatOtherMessage)
                                .invisible()
                            dataBinding.root.findViewById<CardView>(R.id.lottieLoading).show()
                        }
                        else -> {
                            // Text that is empty after trimming, such as "  ", goes to the else
                            // branch. That branch strips the padding and hides every part, so the
                            // row takes almost no room.
                            if (item.text?.trim()?.isNotEmpty()!!) {
                                dataBinding.root.findViewById<CardView>(R.id.cardChatOtherMessage)
                                    .show()
                                dataBinding.root.findViewById<CardView>(R.id.lottieLoading).hide()

                                // The text is passed through AppUtils.hexaDecoededString before
                                // styling. The same result is then given to regexTextView along
                                // with ctx.
                                AppUtils.changeUITextViewStyle(
                                    itemView.findViewById(R.id.tviMessageSami),
                                    AppUtils.hexaDecoededString(item.text!!),
                                    R.color.colorVacationBlack,
                                    "telefonica_regular.ttf"
                                )

                                AppUtils.regexTextView(
                                    itemView.findViewById<TextView>(R.id.tviMessageSami),
                                    AppUtils.hexaDecoededString(item.text!!),
                                    R.color.colorCanalEmbajador,
                                    ctx
                                )

                                dataBinding.root.findViewById<ImageView>(R.id.iviChatbot).show()
                            } else {
                                dataBinding.root.findViewById<ConstraintLayout>(R.id.claChatSami)
                                    .setPadding(0, 0, 0, 0)
                                dataBinding.root.findViewById<CardView>(R.id.lottieLoading).hide()
                                dataBinding.root.findViewById<CardView>(R.id.cardChatOtherMessage)
                                    .hide()
                                dataBinding.root.findViewById<ImageView>(R.id.iviChatbot).hide()
                            }
                        }
                    }
                    // Whatever the text, a bot row never shows the user's card.
                    dataBinding.root.findViewById<CardView>(R.id.cardChatMyMessage).hide()
                }
                ChatOrigin.USER.origen -> {
                    // Holders are recycled, so this view may come from a bot typing row; hiding
                    // the loading card first stops it from staying visible.
                    dataBinding.root.findViewById<CardView>(R.id.lottieLoading).hide()
                    when (item.text) {
                        "Ninguna de las anteriores" -> {
                            dataBinding.root.findViewById<ConstraintLayout>(R.id.claChatSami)
                                .setPadding(0, 0, 0, 0)
                            dataBinding.root.findViewById<CardView>(R.id.cardChatMyMessage).hide()
                            dataBinding.root.findViewById<CardView>(R.id.cardChatOtherMessage)
                                .hide()
                            dataBinding.root.findViewById<ImageView>(R.id.iviChatbot).hide()
                        }

                        else -> {
                            // A null text is shown as an empty string.
                            AppUtils.changeUITextViewStyle(
                                dataBinding.root.findViewById<TextView>(R.id.tviMessageUser),
                                item.text ?: "",
                                R.color.colorVacationBlack,
                                "telefonica_regular.ttf"
                            )
                            dataBinding.root.findViewById<CardView>(R.id.cardChatMyMessage).show()
                            dataBinding.root.findViewById<CardView>(R.id.cardChatOtherMessage)
                                .hide()
                            dataBinding.root.findViewById<ImageView>(R.id.iviChatbot).hide()
                        }
                    }
                }
            }
        }
    }

    inner class PromptAdapterHolder(private val dataBinding: ViewDataBinding) :
        BaseViewHolder2<Suggested>(dataBinding) {
        override fun bind(
            item: Suggested,
            mContext: Context?,
            onSelect: ((data: Any) -> Unit)?
        ) {
            dataBinding.setVariable(2, item)
            dataBinding.executePendingBindings()
            // Without a context, no layout manager is set on rviActions.
            if (mContext != null)
                setupRecyclerView(mContext)

            // A new AttachmentsAdapter is made on every bind, so no nested state carries over from
            // a recycled row.
            val adapter = AttachmentsAdapter(false, mContext)
            dataBinding.root.findViewById<RecyclerView>(R.id.rviActions).adapter = adapter
            // Null actions become an empty list, which shows no buttons.
            adapter.listData = item.actions ?: arrayListOf()

            // A tapped action is logged and passed to the callback given by onBindViewHolder. When
            // that callback is null, the tap is only logged.
            adapter.onSelect = { action ->
                LogUtils().v("ATTACHMENTS", "onSelect actions: ${action.value}")
                onSelect?.invoke(action)
            }
        }

        /**
         * Lays the actions out in one horizontal row in normal order. Fixed size tells
         * RecyclerView that item changes do not change the list's own size.
         */
        fun setupRecyclerView(mContext: Context) {
            val lytManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            dataBinding.root.findViewById<RecyclerView>(R.id.rviActions).layoutManager = lytManager
            dataBinding.root.findViewById<RecyclerView>(R.id.rviActions).setHasFixedSize(true)
        }
    }

    inner class AttachmentsAdapterHolder(private val dataBinding: ViewDataBinding) :
        BaseViewHolder2<Attachments>(dataBinding) {
        override fun bind(
            item: Attachments,
            mContext: Context?,
            onSelect: ((data: Any) -> Unit)?
        ) {
            dataBinding.setVariable(2, item)
            dataBinding.executePendingBindings()

            // The card title comes from content, and a null content leaves the title empty.
            dataBinding.root.findViewById<TextView>(R.id.tviMessageSami2).text = item.content?.title

            if (mContext != null)
                setupRecyclerView(mContext)

            val adapter = AttachmentsAdapter(false, mContext)
            dataBinding.root.findViewById<RecyclerView>(R.id.rviAttachment).adapter = adapter
            // Buttons from content fill the nested list; null content or null buttons give an
            // empty list.
            adapter.listData = item.content?.buttons ?: arrayListOf()

            adapter.onSelect = { action ->
                LogUtils().v("ATTACHMENTS", "onSelect Attachmnets: ${action.value}")
                onSelect?.invoke(action)
            }
        }

        /**
         * Same horizontal, fixed-size setup as the prompt holder, applied to rviAttachment.
         */
        fun setupRecyclerView(mContext: Context) {
            val lytManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            dataBinding.root.findViewById<RecyclerView>(R.id.rviAttachment).layoutManager =
                lytManager
            dataBinding.root.findViewById<RecyclerView>(R.id.rviAttachment).setHasFixedSize(true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2<*> {
        val mTempLayoutInflater = LayoutInflater.from(parent.context)
        var itemBinding: ViewDataBinding

        // viewType is the code returned by getItemViewType, so every code it can return must be
        // handled here; any other value throws.
        return when (viewType) {
            RecyclerType.CHAT.type -> {
                itemBinding =
                    DataBindingUtil.inflate(mTempLayoutInflater, R.layout.item_chatbot, parent, false)
                ChatAdapterHolder(itemBinding)
            }
            RecyclerType.PROMPT.type -> {
                itemBinding = DataBindingUtil.inflate(
                    mTempLayoutInflater, R.layout.item_chat_suggested, parent, false
                )
                PromptAdapterHolder(itemBinding)
            }
            RecyclerType.ATTACHMENT.type -> {
                itemBinding = DataBindingUtil.inflate(
                    mTempLayoutInflater, R.layout.item_chat_attachments, parent, false
                )
                AttachmentsAdapterHolder(itemBinding)
            }
            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item: Any = listData[position]
        // The row's kind depends only on the item's class. For example, a Suggested at position 3
        // yields RecyclerType.PROMPT.type, and an item of any other class throws with its position
        // in the message.
        val type = when (item) {
            is Conversations -> {
                RecyclerType.CHAT.type
            }
            is Suggested -> {
                RecyclerType.PROMPT.type
            }
            is Attachments -> {
                RecyclerType.ATTACHMENT.type
            }
            else -> throw IllegalArgumentException("Invalid type of data $position")
        }
        return type
    }

    // An empty list reports no rows and marks the adapter as loading or empty
    override fun getItemCount(): Int {
        return if (listData.isEmpty()) {
            // Any non-null isLoading counts as loading, and the row count stays 0 either way.
            type = if (isLoading != null) RecyclerType.LOADING else RecyclerType.EMPTY
            0
        } else {
            type = RecyclerType.LIST_ITEM
            listData.size
        }
    }


    override fun onBindViewHolder(holder: BaseViewHolder2<*>, position: Int) {
        val item: Any = listData[position]

        // The holder's class was chosen from this same item's class, so the cast matches. Chat
        // rows get a null callback and cannot report taps, while prompt and attachment rows get
        // onSelectAction.
        when (holder) {
            is ChatAdapterHolder -> {
                holder.bind((item as Conversations), mContext, null)
            }
            is PromptAdapterHolder -> {
                holder.bind((item as Suggested), mContext, onSelectAction)
            }
            is AttachmentsAdapterHolder -> {
                holder.bind((item as Attachments), mContext, onSelectAction)
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
    }

}
