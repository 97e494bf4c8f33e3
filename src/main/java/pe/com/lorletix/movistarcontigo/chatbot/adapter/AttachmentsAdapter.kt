/*
 * Shows ActionsChat items as data-bound rows whose text view passes its item to onSelect when
 * tapped. Assigning listData replaces the whole list and redraws every row. Each bind restyles the
 * text for the outside-chat look when outsideChat is true, and gives only the first row a left
 * padding.
 */
package pe.com.lorletix.movistarcontigo.chatbot.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.chatsami.ActionsChat

class AttachmentsAdapter(
    var outsideChat: Boolean? = false,
    var mContext: Context?,
    var onSelect: ((ActionsChat) -> Unit)? = null,
) : RecyclerView.Adapter<AttachmentsAdapter.ViewHolder>() {

    /**
     * The setter calls notifyDataSetChanged, so every row redraws with no per-item animation; an
     * empty list simply shows no rows.
     */
    var listData: List<ActionsChat> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_attachments_sami,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With a null mContext no row is bound. outsideChat and onSelect must be non-null by this
        // point, since !! throws NullPointerException otherwise.
        mContext?.let { mContext ->
            holder.bind(
                outsideChat!!,
                position,
                listData[position],
                mContext,
                onSelect = onSelect!!
            )
        }
    }

    class ViewHolder(private val dataBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        fun bind(
            outsideChat: Boolean,
            position: Int,
            item: ActionsChat,
            mContext: Context,
            onSelect: (ActionsChat) -> Unit,
        ) {
            // Binding variable id of the layout's item
            dataBinding.setVariable(2, item)
            dataBinding.executePendingBindings()

            if (outsideChat) {
                dataBinding.root.findViewById<TextView>(R.id.tviAttachments)
                    .setBackgroundResource(R.drawable.shape_outsidechat_sami)
                dataBinding.root.findViewById<TextView>(R.id.tviAttachments)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            }

            // The 48 is in dp and is converted to pixels with the screen density: density 2.0
            // gives 96 px of left padding, truncated by toInt.
            if (position == 0) {
                val dpValue = 48
                val d = mContext.resources.displayMetrics.density
                val myPadding = (dpValue * d)
                dataBinding.root.findViewById<ConstraintLayout>(R.id.claContentAttachment)
                    .setPadding(myPadding.toInt(), 0, 0, 0)
            } else {
                dataBinding.root.findViewById<ConstraintLayout>(R.id.claContentAttachment)
                    .setPadding(0, 0, 0, 0)
            }
            // The listener is replaced on every bind, so a recycled row reports the item it
            // currently shows.
            dataBinding.root.findViewById<TextView>(R.id.tviAttachments).setOnClickListener {
                onSelect(item)
            }
        }
    }
}
