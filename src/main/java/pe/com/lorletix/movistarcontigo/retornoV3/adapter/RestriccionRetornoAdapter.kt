/*
 * Shows one row per RestrictionCalendar, a return requirement with its name and failure message,
 * marked passed or failed from the user's status. The pass flag is not taken from the row's item.
 * Instead, bind reads four flags from us.userdata and picks one by the item's code. Rows are
 * inflated through data binding, and the list comes in through listData or setRestriction, either
 * of which redraws every row.
 */
package pe.com.lorletix.movistarcontigo.retornoV3.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus.RestrictionCalendar
import pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus.UserStatus
import pe.com.lorletix.movistarcontigo.util.hide

/**
 * us must hold userdata before any row is bound, because bind unwraps it with !! and throws
 * otherwise.
 */
class RestriccionRetornoAdapter(private val ctx: Context? = null, var us: UserStatus? = null) : RecyclerView.Adapter<RestriccionRetornoAdapter.ViewHolder>() {
    var listData: List<RestrictionCalendar> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_restriction_retorno,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Assigning listData goes through its setter, which already refreshes the list.
     */
    fun setRestriction(restrictionReturnData: List<RestrictionCalendar>){
        this.listData = restrictionReturnData
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val go = listData[position]
        holder.bind(go, position)
    }

    override fun getItemCount() = listData.size

    inner class ViewHolder(private val dataBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        fun bind(item: RestrictionCalendar, position: Int) {
            // data binding id of the item variable
            dataBinding.setVariable(2, item)
            dataBinding.executePendingBindings()

            val ttiMotivoRestricionRetorno = dataBinding.root.findViewById<TextView>(R.id.ttiMotivoRestricionRetorno)
            val ttiMotivoRestricionDetalle = dataBinding.root.findViewById<TextView>(R.id.ttiMotivoRestricionDetalle)
            val iviRestrictionCalendar = dataBinding.root.findViewById<ImageView>(R.id.iviRestrictionCalendar)

            ttiMotivoRestricionRetorno.text = item.name
            ttiMotivoRestricionDetalle.text = item.failMessage

            // The four flags are read again for every row, so changes to us show up the next time
            // a row is bound.
            val healthStatus = us?.userdata!!.healthStatus
            val course = us?.userdata!!.course
            val vaccine = us?.userdata!!.vaccine
            val nonRisk = us?.userdata!!.nonRisk
            val map = mapOf(
                "healthStatus" to healthStatus,
                "course" to course,
                "vaccine" to vaccine,
                "nonRisk" to nonRisk
            )

            // item.code must be one of the four keys and its flag must be non-null, or !! throws.
            // For example, code "vaccine" with userdata.vaccine true gives true and the check
            // icon.
            val pngResutl = map[item.code]!!

            // A passed check hides the detail text. A failed one shows it as set above, next to
            // the error icon.
            if(pngResutl){
                iviRestrictionCalendar.setBackgroundResource(R.drawable.ic_check_ok)
                ttiMotivoRestricionDetalle.hide()
            }else{
                iviRestrictionCalendar.setBackgroundResource(R.drawable.ic_check_error)
                // This is set back to visible because a recycled holder may still have the detail
                // hidden from an earlier passed row.
                ttiMotivoRestricionDetalle.visibility = View.VISIBLE
            }
        }
    }
}
