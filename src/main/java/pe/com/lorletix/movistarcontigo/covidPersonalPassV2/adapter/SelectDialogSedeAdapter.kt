/*
 * Lists LocationSede entries for a selection dialog; tapping a row's name passes that entry to
 * onSelect. Every assignment to listData redraws the rows and then calls clear with true, so the
 * caller can reset its state whenever the contents change. onSelect must be non-null before any
 * row binds.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.row_sede_dialog.view.*
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.LocationSede
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show

class SelectDialogSedeAdapter(
        var onSelect: ((LocationSede) -> Unit)? = null,
        var clear: ((Boolean) -> Unit)? = null
) : RecyclerView.Adapter<SelectDialogSedeAdapter.TutorialViewHolder>() {

    var listData: List<LocationSede> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
            // Runs after the redraw on every assignment, including an empty list; skipped when
            // clear is null.
            clear?.invoke(true)
        }

    //UI
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorialViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.row_sede_dialog, parent, false
        )

        return TutorialViewHolder(dataBinding)
    }

    override fun getItemCount() = listData.size

    override fun onBindViewHolder(holder: TutorialViewHolder, position: Int) =
        holder.bind(listData[position], position, listData.size, onSelect!!)

    class TutorialViewHolder(
        private val dataBinding: ViewDataBinding
    ) :
        RecyclerView.ViewHolder(dataBinding.root) {
        fun bind(item: LocationSede, position: Int, size: Int, onSelect: (LocationSede) -> Unit) {
            dataBinding.setVariable(2, item)
            dataBinding.executePendingBindings()

            // The divider is hidden only on the last row: with three items, position 2 gives 2 + 1
            // == 3; the show branch resets recycled holders that were last before.
            if (position + 1 == size) {
                dataBinding.root.viewLinear.hide()
            } else {
                dataBinding.root.viewLinear.show()
            }

            dataBinding.root.tviValueName.setOnClickListener {
                onSelect(item)
            }
        }
    }

}
