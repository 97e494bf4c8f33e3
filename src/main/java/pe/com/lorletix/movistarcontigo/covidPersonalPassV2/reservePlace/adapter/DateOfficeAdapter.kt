/*
 * Shows SchedulesOffice entries as selectable cards, each giving the date range of its dates list
 * as separate day, month and year labels. A bind sets the item on the data binding, paints the
 * border from select and hooks two clicks. A card click passes the item to onSelect, and the info
 * icon opens a dialog that lists all of the item's dates through a nested MoreInfoDateAdapter.
 * Assigning listData redraws every row, and because select is never changed here, borders update
 * only on a rebind.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.reservePlace.adapter

import android.app.Dialog
import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.reservePlace.SchedulesOffice
import pe.com.lorletix.movistarcontigo.util.showDialog

class DateOfficeAdapter(
    internal val ctx: Context? = null,
    var onSelect: ((SchedulesOffice) -> Unit) ?= null
): RecyclerView.Adapter<DateOfficeAdapter.ViewHolder>() {

    var listData: List<SchedulesOffice> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.item_date_office,
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val offic = listData[position]
        // onSelect must be set before binding, or the non-null assertion throws.
        holder.bind(offic, position, onSelect!!)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    inner class ViewHolder(private val dataBinding: ViewDataBinding) : RecyclerView.ViewHolder(dataBinding.root){
        fun bind(item: SchedulesOffice, position: Int, onSelect: (SchedulesOffice) -> Unit){
            // generated binding variable id of the item
            dataBinding.setVariable(2, item)
            dataBinding.executePendingBindings()

            val cardViewSelect = dataBinding.root.findViewById<CardView>(R.id.cviItem)
            // select must be non-null: true gives the on border, false the off border, and null
            // throws.
            if(item.select!!){
                cardViewSelect.setBackgroundResource(R.drawable.borde_sede_on)
            }else{
                cardViewSelect.setBackgroundResource(R.drawable.borde_sede_off)
            }

            // Start and end come from the first and last entries, so with three dates the range
            // runs from index 0 to index 2, and with one entry both ends show the same date. dates
            // must hold at least one entry with a date string, or the lookup or the parse below
            // throws.
            val firtsDataStart: String? = item.dates?.get(0)?.date
            val lastDataEnd: String? = item.dates?.get(item.dates!!.size - 1)?.date

            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            // Each date must match the year-month-day pattern, or parse throws ParseException and
            // the row fails to bind.
            val convertedCurrentDateStart: Date = dateFormat.parse(firtsDataStart)
            val convertedCurrentDateEnd: Date = dateFormat.parse(lastDataEnd)

            val dayStart = DateFormat.format("dd", convertedCurrentDateStart) as String
            // MMM yields the default locale's abbreviated month name, which is uppercased when
            // shown.
            val monthStart =  DateFormat.format("MMM", convertedCurrentDateStart) as String
            val anoStart =  DateFormat.format("yyyy", convertedCurrentDateStart) as String

            val dayEnd = DateFormat.format("dd", convertedCurrentDateEnd) as String
            val monthEnd =  DateFormat.format("MMM", convertedCurrentDateEnd) as String
            val anoEnd =  DateFormat.format("yyyy", convertedCurrentDateEnd) as String

            dataBinding.root.findViewById<TextView>(R.id.tviDayStart).text = dayStart
            dataBinding.root.findViewById<TextView>(R.id.tviMothStart).text = monthStart.toUpperCase()
            dataBinding.root.findViewById<TextView>(R.id.tviAnoStart).text = anoStart

            dataBinding.root.findViewById<TextView>(R.id.tviDayEnd).text = dayEnd
            dataBinding.root.findViewById<TextView>(R.id.tviMothEnd).text = monthEnd.toUpperCase()
            dataBinding.root.findViewById<TextView>(R.id.tviAnoEnd).text = anoEnd

            cardViewSelect.setOnClickListener {
                onSelect(item)
            }

            var dialogSelect: Dialog? = null
            // Each bind replaces this listener, so the dialog always lists the dates of the item
            // now bound to this row, not one the recycled holder showed earlier.
            dataBinding.root.findViewById<ImageView>(R.id.iviMoreInfo).setOnClickListener {
                // If ctx is null the click does nothing, because showDialog is reached only
                // through ?. on it.
                dialogSelect = ctx?.showDialog(R.layout.dialog_more_info_reserve_place){
                    val rviMoreInfo: RecyclerView = this.findViewById(R.id.rviMoreInfo)
                    val btnDismiss: Button = this.findViewById(R.id.btnOk)

                    val moreInfoAdapter = MoreInfoDateAdapter(ctx)
                    rviMoreInfo.adapter = moreInfoAdapter
                    // A null dates list gives the nested adapter an empty list instead of null.
                    moreInfoAdapter.listData = item.dates ?: arrayListOf()
                    btnDismiss.setOnClickListener {
                        dismiss()
                    }
                }
            }
        }
    }
}
