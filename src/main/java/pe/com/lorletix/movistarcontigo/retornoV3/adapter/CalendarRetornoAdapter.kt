/*
 * Shows one row per ReservationCalendar in a RecyclerView, labelling each row with a weekday by
 * its position and showing that day's reservation in a morning, afternoon or full-day panel. Rows
 * are inflated through data binding, and bind pushes the item into the binding before setting
 * texts and visibilities by hand. Data comes in through listData or setReservations, and either
 * one redraws the whole list. Taps on the two turn panels and the full-day panel go back to the
 * caller through onSelect, with the tapped view and the row's item.
 */
package pe.com.lorletix.movistarcontigo.retornoV3.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus.ReservationCalendar

/**
 * onSelect is optional in the constructor, but it must be set before any row is bound, because
 * onBindViewHolder unwraps it with !!.
 */
class CalendarRetornoAdapter(private val ctx: Context? = null,
                             var onSelect: ((LinearLayout, ReservationCalendar) -> Unit)? = null) : RecyclerView.Adapter<CalendarRetornoAdapter.ViewHolder>() {
    /**
     * Replacing the list redraws every row through notifyDataSetChanged, with no per-item diffing.
     */
    var listData: List<ReservationCalendar> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_calendar_retorno,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Indexed by row position, so row 0 is labelled Lunes and row 6 Domingo, and a list longer
     * than seven rows would index past this array.
     */
    var namedays = arrayOf("Lunes", "Martes", "Miércoles", "Jueves", "Viernes", "Sábado", "Domingo");

    /**
     * Assigning listData already goes through its setter, so the list is refreshed as soon as this
     * assignment runs.
     */
    fun setReservations(reservationData: List<ReservationCalendar>){
        this.listData = reservationData
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val go = listData[position]
        // The !! throws if onSelect is still null when a row is shown.
        holder.bind(go, onSelect!!, position)
    }

    override fun getItemCount() = listData.size

    inner class ViewHolder(private val dataBinding: ViewDataBinding) : RecyclerView.ViewHolder(dataBinding.root) {
        fun bind(item: ReservationCalendar, onSelect: (LinearLayout, ReservationCalendar) -> Unit, position: Int) {
            // data binding id of the item variable
            dataBinding.setVariable(2, item)
            dataBinding.executePendingBindings()

            val tviNombreDia = dataBinding.root.findViewById<TextView>(R.id.tviNombreDia)
            tviNombreDia.text = namedays[position]


            val vwReservaManana = dataBinding.root.findViewById<LinearLayout>(R.id.vwReservaManana)
            val tviCampoTorreManana = dataBinding.root.findViewById<TextView>(R.id.tviCampoTorreManana)
            val tviPisoManana = dataBinding.root.findViewById<TextView>(R.id.tviPisoManana)
            val vwTurnoManana = dataBinding.root.findViewById<LinearLayout>(R.id.vwTurnoManana)

            val vwReservaTarde = dataBinding.root.findViewById<LinearLayout>(R.id.vwReservaTarde)
            val tviCampoTorreTarde = dataBinding.root.findViewById<TextView>(R.id.tviCampoTorreTarde)
            val tviPisoTarde = dataBinding.root.findViewById<TextView>(R.id.tviPisoTarde)
            val vwTurnoTarde = dataBinding.root.findViewById<LinearLayout>(R.id.vwTurnoTarde)

            val vwReservaFull = dataBinding.root.findViewById<LinearLayout>(R.id.vwReservaFull)
            val tviNombreFull = dataBinding.root.findViewById<TextView>(R.id.tviCampoTorreFull)
            val tviPisoTFull = dataBinding.root.findViewById<TextView>(R.id.tviPisoTFull)


            // A reservation shows in its turn's view, or in the full-day view; a free day shows
            // none of them, only its turns.
            when(item.period) {
                "MORN" -> {
                    // Each branch sets all three panels, not just the one it shows, because
                    // holders are recycled and may still show another day's panel.
                    vwReservaFull.visibility = View.GONE
                    vwReservaTarde.visibility = View.GONE

                    vwReservaManana.visibility = View.VISIBLE
                    // With campus "A" and tower "2" this reads "A - 2", and the flat is shown as
                    // it comes on the next line.
                    tviCampoTorreManana.text = item.campus + " - " + item.tower
                    tviPisoManana.text = item.flat
                }
                "AFTER" -> {
                    vwReservaFull.visibility = View.GONE
                    vwReservaManana.visibility = View.GONE

                    vwReservaTarde.visibility = View.VISIBLE
                    tviCampoTorreTarde.text = item.campus + " - " + item.tower
                    tviPisoTarde.text = item.flat
                }
                "FULLD" -> {
                    vwReservaManana.visibility = View.GONE
                    vwReservaTarde.visibility = View.GONE

                    vwReservaFull.visibility = View.VISIBLE
                    tviNombreFull.text = item.campus + " - " + item.tower
                    tviPisoTFull.text = item.flat

                }
                else -> {
                    // Any period value other than the three codes above leaves only the turn
                    // panels, with no reservation shown.
                    vwReservaFull.visibility = View.GONE
                    vwReservaManana.visibility = View.GONE
                    vwReservaTarde.visibility = View.GONE

                }
            }

            // Listeners are set again on every bind and replace those from the row this holder
            // showed before, so each tap reports this row's item. Only the two turn panels and the
            // full-day panel react to taps, and the morning and afternoon reservation panels get
            // no listener here.
            vwTurnoManana.setOnClickListener { onSelect(vwTurnoManana, item) }
            vwTurnoTarde.setOnClickListener { onSelect(vwTurnoTarde, item) }
            vwReservaFull.setOnClickListener { onSelect(vwReservaFull, item) }

        }
    }
}
