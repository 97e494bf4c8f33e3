/*
 * Lists GenericClass items as rows inflated from row_item_dialog with data binding, and reports a
 * tapped row's item through onSelect. Assigning listData redraws the list; each bind pushes the
 * item into the binding, shows viewLinear on every row but the last, and wires the tviValueName
 * text to the callback.
 */
package pe.com.lorletix.movistarcontigo.alltofield.register.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.GenericClass
import pe.com.lorletix.movistarcontigo.util.hide

/**
 * Binding force-unwraps onSelect, so it must be set before the first row is bound.
 */
class SelectDialogAdapterStep4(
        var onSelect:  ((GenericClass) -> Unit)? =null
) : RecyclerView.Adapter<SelectDialogAdapterStep4.TutorialViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorialViewHolder {
        val view = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.row_item_dialog, parent, false
        )
        return TutorialViewHolder(view)
    }

    override fun getItemCount() = listData.size

    override fun onBindViewHolder(holder: TutorialViewHolder, position: Int) {
        val item = listData.get(position)
        holder.bind(item, position, listData.size, onSelect!!)
    }

    /**
     * Only reassigning the list runs this setter and redraws all rows.
     */
    var listData: List<GenericClass> = ArrayList()
        set(value) {
            field = value
            this.notifyDataSetChanged()
        }

    class TutorialViewHolder constructor(private val dataBinding: ViewDataBinding) :
            RecyclerView.ViewHolder(dataBinding.root) {
        fun bind(item: GenericClass, position: Int, size: Int, onSelect: ((GenericClass) -> Unit)) {
            // binding variable id 2 holds the row's item
            dataBinding.setVariable(2, item)
            dataBinding.executePendingBindings()

            // With size 3, row 2 hides viewLinear and rows 0 and 1 show it; the else branch
            // restores visibility on recycled holders.
            if (position + 1 == size) {
                dataBinding.root.findViewById<View>(R.id.viewLinear).hide()
            } else {
                dataBinding.root.findViewById<View>(R.id.viewLinear).visibility = View.VISIBLE
            }
            dataBinding.root.findViewById<TextView>(R.id.tviValueName).setOnClickListener {
                onSelect(item)
            }
        }

    }
}
