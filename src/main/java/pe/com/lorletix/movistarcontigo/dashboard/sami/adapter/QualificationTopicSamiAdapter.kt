/*
 * Lists qualification options through data binding and recolors each option's label from its
 * isCheck flag, passing a tapped item to the onSelect callback. Assigning listData redraws every
 * row, so a new selection shows only after the caller supplies a list with updated flags.
 */
package pe.com.lorletix.movistarcontigo.dashboard.sami.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.chatsami.QualificationItems

/**
 * Both constructor values default to null but must be set before rows bind, since onBindViewHolder
 * applies !! to each.
 */
class QualificationTopicSamiAdapter(var mContext: Context? = null,var onSelect: ((QualificationItems) -> Unit)? = null) : RecyclerView.Adapter<QualificationTopicSamiAdapter.ViewHolder>() {

    var listData:List<QualificationItems> = mutableListOf<QualificationItems>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ViewHolder(private val dataBinding: ViewDataBinding) :
            RecyclerView.ViewHolder(dataBinding.root) {



        fun bind(mContext:Context,position: Int,item: QualificationItems,onSelect:((QualificationItems) -> Unit)) {
                // 2 is the generated data-binding id of the layout's item variable
                dataBinding.setVariable(2, item)
                // Applies the bound item now rather than on the next frame, before the label's
                // background and color are set by hand below.
                dataBinding.executePendingBindings()
            // isCheck!! throws NullPointerException when the flag is null; true gives the selected
            // shape with white text, false the outlined shape with light grey text.
            if(item.isCheck!!) {
                dataBinding.root.findViewById<TextView>(R.id.tviAttachments)
                        .setBackgroundResource(R.drawable.shape_select_qualification)
                dataBinding.root.findViewById<TextView>(R.id.tviAttachments).setTextColor(ContextCompat.getColor(mContext,R.color.colorWhite))
            }else{
                dataBinding.root.findViewById<TextView>(R.id.tviAttachments)
                        .setBackgroundResource(R.drawable.shape_outsidechat_sami)
                dataBinding.root.findViewById<TextView>(R.id.tviAttachments).setTextColor(ContextCompat.getColor(mContext,R.color.color_gris_claro))
            }
            // Each bind replaces the click listener, so a recycled row reports the item it
            // currently shows.
            dataBinding.root.findViewById<TextView>(R.id.tviAttachments).setOnClickListener{
                onSelect(item)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(DataBindingUtil.inflate(inflater,
                R.layout.item_topic_qualification_sami, parent, false))
    }

    override fun getItemCount(): Int = listData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mContext?.let { holder.bind(it,position, listData[position], onSelect!!) }!!
    }

}
