/*
 * Lists the user's office reservations in a RecyclerView, one item_my_reservation card each.
 * Binding first sets the row's data-binding variable, then code picks the card border from the
 * reservation's select flag. It also fills six text views with the day, month and year of the
 * first and last entries in the office schedule's dates. Tapping a card passes its reservation to
 * onSelect. The adapter never changes select itself, so the caller must update the flags and
 * reassign listData to move the highlight.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.reservePlace.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.reservePlace.Reservations

class MyReservationsOfficeAdapter(
    private val ctx: Context? = null,
    var onSelect: ((Reservations) -> Unit)? = null
) :
    RecyclerView.Adapter<MyReservationsOfficeAdapter.ViewHolder>() {

    /**
     * Every assignment redraws all rows, even when only one reservation's select flag changed.
     */
    var listData: List<Reservations> = mutableListOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.item_my_reservation, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // onSelect must be set before the first row is bound, because the !! throws if it is null.
        holder.bind(listData[position], onSelect!!)
    }

    override fun getItemCount() = listData.size

    @SuppressLint("SimpleDateFormat")
    inner class ViewHolder(private val dataBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        fun bind(item: Reservations, onSelect: (Reservations) -> Unit) {
            dataBinding.setVariable(2, item)
            dataBinding.executePendingBindings()
            val cvSede = dataBinding.root.findViewById<CardView>(R.id.cvSede)
            // select must be non-null; true gives the borde_sede_on border and false gives
            // borde_sede_off.
            if (item.select!!) {
                cvSede.setBackgroundResource(R.drawable.borde_sede_on)
            } else {
                cvSede.setBackgroundResource(R.drawable.borde_sede_off)
            }

            // First and last reserved dates of the office schedule
            val fecha1 = item.oficce?.schedule?.dates?.get(0)?.date
            // This is the index of the last date, and the dates list must not be empty, since
            // get(0) above already fails on an empty list. With three dates fechaSize is 2, and a
            // one-date schedule shows the same day as both start and end.
            val fechaSize = item.oficce?.schedule?.dates?.size!! -1
            val fecha2 = item.oficce?.schedule?.dates?.get(fechaSize)?.date
            // Both dates must be text in yyyy-MM-dd form for parse to succeed; the formats below
            // then split each one into separate day, month and year strings.
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val dateFecha1 = sdf.parse(fecha1)
            val dateFecha2 = sdf.parse(fecha2)
            val dayStart = DateFormat.format("dd", dateFecha1) as String
            val mothStart = DateFormat.format("MMM", dateFecha1) as String
            val anoStart = DateFormat.format("yyyy", dateFecha1) as String
            val dayEnd = DateFormat.format("dd", dateFecha2) as String
            val mothEnd = DateFormat.format("MMM", dateFecha2) as String
            val anoEnd = DateFormat.format("yyyy", dateFecha2) as String

            dataBinding.root.findViewById<TextView>(R.id.tviDayStart).text = dayStart
            // The month abbreviation is named in the default locale and is upper-cased with that
            // same locale.
            dataBinding.root.findViewById<TextView>(R.id.tviMothStart).text = mothStart.uppercase(Locale.getDefault())
            dataBinding.root.findViewById<TextView>(R.id.tviAnoStart).text = anoStart
            dataBinding.root.findViewById<TextView>(R.id.tviDayEnd).text = dayEnd
            dataBinding.root.findViewById<TextView>(R.id.tviMothEnd).text = mothEnd.uppercase(Locale.getDefault())
            dataBinding.root.findViewById<TextView>(R.id.tviAnoEnd).text = anoEnd

            // The listener is set again on every bind, replacing the one left by the row's
            // previous reservation.
            cvSede.setOnClickListener {
                onSelect(item)
            }

        }
    }
}
