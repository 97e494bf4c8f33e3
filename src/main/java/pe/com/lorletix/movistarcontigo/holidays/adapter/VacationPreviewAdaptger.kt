/*
 * Shows a team member's vacation requests as cards, one item_vacation_detail_team row per
 * VacationRequestSources. Replacing listData rebinds every row. Each bind pushes the item into the
 * data binding and splits the start and end dates into year, month and day views. It also fills in
 * the day count and sends card clicks to onSelect.
 */
package pe.com.lorletix.movistarcontigo.holidays.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationRequestSources
import pe.com.lorletix.movistarcontigo.util.Constants

class VacationPreviewAdaptger(
        val mContext: Context,
        var onSelect:((VacationRequestSources)-> Unit)? = null
): RecyclerView.Adapter<VacationPreviewAdaptger.ViewHolder>(){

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
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.item_vacation_detail_team,parent,false)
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
            dataBinding.executePendingBindings()
            // The date is split on dashes and read by index as year, month and day, and the month
            // is turned into text by Constants.getMonthString. A null date leaves these fields
            // without text. A non-null date needs at least three parts, because get is not
            // bounds-checked.
            val dateFechaIniForm = item.fechaInicio?.split("-")
            dataBinding.root.findViewById<TextView>(R.id.tviAnoStart).text = dateFechaIniForm?.get(0)
            dataBinding.root.findViewById<TextView>(R.id.tviMothStart).text = dateFechaIniForm?.get(1)?.let { Constants.getMonthString(it) }
            dataBinding.root.findViewById<TextView>(R.id.tviDayStart).text = dateFechaIniForm?.get(2)
            // The end date goes through the same year, month and day split as the start date.
            val dateFechaEndForm = item.fechaFin?.split("-")
            dataBinding.root.findViewById<TextView>(R.id.tviAnoEnd).text = dateFechaEndForm?.get(0)
            dataBinding.root.findViewById<TextView>(R.id.tviMothEnd).text = dateFechaEndForm?.get(1)?.let { Constants.getMonthString(it) }
            dataBinding.root.findViewById<TextView>(R.id.tviDayEnd).text = dateFechaEndForm?.get(2)
            dataBinding.root.findViewById<TextView>(R.id.tviCantidadDias).text = item.cantidadDias.toString()
            // The listener is replaced on every bind, so a recycled card reports its current item.
            dataBinding.root.findViewById<CardView>(R.id.cviContent).setOnClickListener {
                onSelect(item)
            }
        }
    }
}
