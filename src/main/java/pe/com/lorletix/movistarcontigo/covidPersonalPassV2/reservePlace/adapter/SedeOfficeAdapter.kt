/*
 * Shows the offices (Oficce) a user can choose from in a RecyclerView, one item_sede_office card
 * each, bound through data binding. Each card's border follows the office's select flag, and
 * tapping the card hands that office to onSelect. The highlight only moves when the caller updates
 * the flags and reassigns listData, whose setter redraws all rows.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.reservePlace.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.reservePlace.Oficce

class SedeOfficeAdapter(
    private val ctx: Context? = null,
    var onSelect: ((Oficce) -> Unit)? = null
) :
    RecyclerView.Adapter<SedeOfficeAdapter.ViewHolder>() {

    var listData: List<Oficce> = mutableListOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.item_sede_office, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // onSelect must be set before rows are bound, because the !! throws if it is null.
        holder.bind(listData[position], position , onSelect!!)
    }

    override fun getItemCount() = listData.size

    inner class ViewHolder(private val dataBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        fun bind(item: Oficce, position: Int, onSelect: (Oficce) -> Unit) {
            dataBinding.setVariable(2, item)
            dataBinding.executePendingBindings()
            val cvSede = dataBinding.root.findViewById<CardView>(R.id.cvSede)
            // A null select throws here; true draws borde_sede_on and false draws borde_sede_off.
            if (item.select!!) {
                cvSede.setBackgroundResource(R.drawable.borde_sede_on)
            } else {
                cvSede.setBackgroundResource(R.drawable.borde_sede_off)
            }
            // The listener is re-registered on each bind, so a recycled card reports the office it
            // currently shows.
            cvSede.setOnClickListener {
                onSelect(item)
            }
        }
    }
}
