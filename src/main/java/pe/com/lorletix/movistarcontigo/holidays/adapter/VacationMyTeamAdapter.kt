/*
 * Shows team members' vacation balances in a RecyclerView, one item_my_teams_vacation row per
 * VacationBalanceSources. Replacing listData redraws every row. Each bind pushes the item into the
 * row's data binding, colors the employee name by pending days, and sends row clicks to onSelect.
 */
package pe.com.lorletix.movistarcontigo.holidays.adapter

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
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationBalanceSources

class VacationMyTeamAdapter(
        val mContext: Context,
        val cantDiasPendientes:Int = 0,
        var onSelect:((VacationBalanceSources)-> Unit)? = null
): RecyclerView.Adapter<VacationMyTeamAdapter.ViewHolder>(){

    /**
     * Assigning a list triggers notifyDataSetChanged, so every visible row rebinds.
     */
    var listData: List<VacationBalanceSources> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.item_my_teams_vacation,parent,false)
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
        fun bind(item: VacationBalanceSources, mContext: Context, onSelect : (VacationBalanceSources)-> Unit){
            // 2 is the generated binding variable id the layout binds the item to
            dataBinding.setVariable(2, item)
            dataBinding.executePendingBindings()
            // Null pending days count as 0. A value of 3 picks c_vacation_truncated, while 0 or
            // null picks colorPrimary. Setting the color in both branches keeps a recycled row
            // from holding the previous item's color.
            if((item.cantDiasPendientes?:0) > 0){
                dataBinding.root.findViewById<TextView>(R.id.tviEmployee).setTextColor(ContextCompat.getColor(mContext,R.color.c_vacation_truncated))
            }else{
                dataBinding.root.findViewById<TextView>(R.id.tviEmployee).setTextColor(ContextCompat.
                        getColor(mContext,R.color.colorPrimary))
            }
            // The listener is replaced on every bind, so a recycled row reports its current item.
            dataBinding.root.findViewById<ConstraintLayout>(R.id.claItem).setOnClickListener {
                onSelect(item)
            }
        }
    }
}
