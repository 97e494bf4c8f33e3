/*
 * Lists subtopics as tappable attachment rows, indents only the first row, and reports the tapped
 * item through onSelect. The context passed at construction supplies the display density for the
 * indent. Both it and onSelect must be non-null when rows bind. Replacing listData redraws all
 * rows.
 */
package pe.com.lorletix.movistarcontigo.chatbot.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_subtopics_sami.view.*
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.chatsami.SubTopics

class SubTopicsAdapter(var mContext: Context?,
                       var onSelect: ((SubTopics) -> Unit?)? = null,
    ) : RecyclerView.Adapter<SubTopicsAdapter.ViewHolder>() {

    var listData = mutableListOf<SubTopics>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ViewHolder(private val dataBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        fun bind(mContext: Context,
                 position: Int,
                 item: SubTopics,
                 onSelect: (SubTopics) -> Unit?
        ) {
            // Data-binding variable id for the bound item
            dataBinding.setVariable(2, item)
            dataBinding.executePendingBindings()

            // The first item gets a 42dp left indent; a holder reused for another row loses it
            if( position  == 0  ){
                val sizeInDp1 = 42
                // Dp is converted to pixels by multiplying by the screen density. At density 2.0,
                // 42dp becomes 84px. At 2.625 it is 110.25, which toInt truncates to 110.
                val scale1 = mContext!!.resources.displayMetrics.density
                val dpAsPixels1 = (sizeInDp1 * scale1)

                dataBinding.root.claContentAttachment.setPadding(dpAsPixels1.toInt(), 0, 0, 0)
            } else {
                dataBinding.root.claContentAttachment.setPadding(0, 0, 0, 0)
            }
            // Only the attachment text view responds to taps, not the whole row.
            dataBinding.root.tviAttachments.setOnClickListener {
                onSelect(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_subtopics_sami, parent, false
            )
        )

        return holder
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // When mContext is null, let yields null and the trailing !! throws, so the context is
        // required here.
        mContext?.let {
            val item = listData[position]
            // onSelect is asserted non-null, so it must be assigned before binding.
            holder.bind(it, position, item, onSelect!!)
        }!!
    }
}
