/*
 * Lists the options of a selection dialog and draws a divider under every row except the last. A
 * tap on a row's name text is reported through onSelect. Assigning listData redraws all rows and
 * then calls clear with true, once per assignment, even for an empty list. onBindViewHolder passes
 * the position and the list size so that bind can detect the last row.
 */
package pe.com.lorletix.movistarcontigo.alltofield.register.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.GenericClass
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show

class SelectDialogAdapter(var onSelect : ((GenericClass) -> Unit)? = null,  var clear : ((Boolean) -> Unit)? = null)
    : RecyclerView.Adapter<SelectDialogAdapter.TutorialViewHolder>() {

    var listData: List<GenericClass>    =  emptyList()
    set(value) {
        field = value
        notifyDataSetChanged()
        // This runs after notifyDataSetChanged, so the caller is told about every assigned list,
        // even one equal to the old list.
        clear?.let {
            it(true)
        }
    }

    class TutorialViewHolder(private val dataBinding: ViewDataBinding) : RecyclerView.ViewHolder(dataBinding.root) {


        fun bind(item: GenericClass,  position: Int, size: Int, onSelect: (GenericClass) -> Unit) {
            dataBinding.setVariable(2, item)
            dataBinding.executePendingBindings()

            /** para que deshabilite la linea del ultimo item*/
            if ((position + 1) == size){
                val viewLinear = dataBinding.root.findViewById<View>(R.id.viewLinear)
                viewLinear.hide()
            } else{
                val viewLinear = dataBinding.root.findViewById<View>(R.id.viewLinear)
                viewLinear.show()
            }

            // Only the name text responds to taps, not the whole row.
            dataBinding.root.findViewById<TextView>(R.id.tviValueName).setOnClickListener {
                onSelect ( item )
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectDialogAdapter.TutorialViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_item_dialog, parent, false)
        return TutorialViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: SelectDialogAdapter.TutorialViewHolder, position: Int) {
        // This throws if onSelect is null; clear may stay null.
        holder.bind(listData[position], position, listData.size, onSelect!!)
    }

}
