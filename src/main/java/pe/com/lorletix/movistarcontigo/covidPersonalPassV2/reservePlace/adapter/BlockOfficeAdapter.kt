/*
 * Shows a list of SectionsOficce entries as selectable cards in a RecyclerView, each row inflated
 * from item_block_office and filled through data binding. The caller assigns listData, which
 * redraws the whole list, and supplies onSelect, which receives the item of any clicked card. The
 * adapter never writes select itself, so a card's border changes only when its row is bound again,
 * such as after listData is reassigned.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.reservePlace.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.reservePlace.SectionsOficce

class BlockOfficeAdapter(
    private val ctx: Context? = null,
    var onSelect: ((SectionsOficce) -> Unit) ?= null
): RecyclerView.Adapter<BlockOfficeAdapter.ViewHolder>() {

    /**
     * Only reassigning the list triggers a refresh; mutating it in place does not. The setter
     * calls notifyDataSetChanged, so every visible row is rebound.
     */
    var listData: List<SectionsOficce> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.item_block_office,
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val offic = listData[position]
        // onSelect must be set before any row binds, or the non-null assertion throws.
        holder.bind(offic, onSelect!!)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    inner class ViewHolder(private val dataBinding: ViewDataBinding) : RecyclerView.ViewHolder(dataBinding.root){
        fun bind(item: SectionsOficce, onSelect: (SectionsOficce) -> Unit){
            // generated binding variable id of the item
            dataBinding.setVariable(2, item)
            dataBinding.executePendingBindings()

            val cardViewSelect = dataBinding.root.findViewById<CardView>(R.id.cviItem)
            if(item.select!!){
                cardViewSelect.setBackgroundResource(R.drawable.borde_sede_on)
            }else{
                cardViewSelect.setBackgroundResource(R.drawable.borde_sede_off)
            }

            cardViewSelect.setOnClickListener {
                onSelect(item)
            }
        }
    }
}
