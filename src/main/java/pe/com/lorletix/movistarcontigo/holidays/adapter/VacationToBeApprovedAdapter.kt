/*
 * Lists vacation requests awaiting approval, one item_approve_vacation row per
 * VacationRequestSources. Replacing listData rebinds every row. Each bind hands the item to the
 * row's data binding and sends row clicks to onSelect.
 */
package pe.com.lorletix.movistarcontigo.holidays.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationRequestSources

class VacationToBeApprovedAdapter(
        val mContext: Context,
        var onSelect:((VacationRequestSources)-> Unit)? = null
): RecyclerView.Adapter<VacationToBeApprovedAdapter.ViewHolder>(){

    /**
     * Assigning a list triggers notifyDataSetChanged, so every visible row rebinds.
     */
    var listData: List<VacationRequestSources> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.item_approve_vacation,parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = listData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // onSelect must be set before any row binds, because the non-null assertion throws
        // otherwise.
        holder.bind(listData[position], mContext, onSelect!!)
    }

    class ViewHolder(
            private val dataBinding: ViewDataBinding
    ): RecyclerView.ViewHolder(dataBinding.root) {
        fun bind(item: VacationRequestSources, mContext: Context?,onSelect:(VacationRequestSources)-> Unit){
            // 2 is the generated binding variable id the layout binds the item to
            dataBinding.setVariable(2, item)
            // Applies the item to the views right away instead of on the next frame, so the row
            // shows current data as soon as bind returns.
            dataBinding.executePendingBindings()
            // The listener is replaced on every bind, so a recycled row reports its current item.
            dataBinding.root.findViewById<ConstraintLayout>(R.id.claItem).setOnClickListener {
                onSelect(item)
            }
        }
    }
}
