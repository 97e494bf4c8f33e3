/*
 * Lists experience questions and collects one answer for each, either from two image buttons or
 * from free text. onBindViewHolder passes each item and the onSelect callback to ViewHolder.bind,
 * which chooses the layout by item type. bind writes the answer into the item itself and then
 * calls onSelect with it. onSelect must be set before any row is bound, because it is unwrapped
 * with !!.
 */
package pe.com.lorletix.movistarcontigo.alltofield.register.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.Experience
import pe.com.lorletix.movistarcontigo.util.invisible
import pe.com.lorletix.movistarcontigo.util.show

class ExperienceAdapter ( var onSelect : ((Experience) -> Unit)? = null )
    : RecyclerView.Adapter<ExperienceAdapter.ViewHolder>() {

    /**
     * Only assigning a new list calls notifyDataSetChanged and rebinds every row; changing items
     * inside the current list does not.
     */
    var listData: List<Experience>    =  emptyList()
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    class ViewHolder(private val dataBinding: ViewDataBinding) : RecyclerView.ViewHolder(dataBinding.root) {


        fun bind(item: Experience, onSelect: (Experience) -> Unit) {
            dataBinding.setVariable(2, item)
            // This applies the bound item at once rather than on a later frame, so the row already
            // shows this item before the listeners below are attached.
            dataBinding.executePendingBindings()

            val llaCombo = dataBinding.root.findViewById<LinearLayout>(R.id.llaCombo)
            val llaText = dataBinding.root.findViewById<View>(R.id.llaText)

            // Only the exact string "COMBO" selects the two-button layout; any other value falls
            // through to the text layout.
            if (item.type == "COMBO"){
                llaCombo.show()
                llaText.invisible()
                // Listeners are set again on every bind and replace those left by the previous
                // item in a recycled view, so each click acts on the item bound last.
                dataBinding.root.findViewById<ImageButton>(R.id.imgGood).setOnClickListener {
                    // The item is changed in place before the callback, so the answer also stays
                    // on the same object held in listData.
                    item.answer = "SI"
                    onSelect ( item )
                }

                dataBinding.root.findViewById<ImageButton>(R.id.imgBad).setOnClickListener {
                    item.answer = "NO"
                    onSelect ( item )
                }

            } else{
                llaCombo.invisible()
                llaText.show()
                val eteExperience  = dataBinding.root.findViewById<EditText>(R.id.eteExperience)

                dataBinding.root.findViewById<Button>(R.id.btnOk).setOnClickListener {

                    // Input made only of whitespace is rejected, but accepted input is stored
                    // untrimmed: "  ok " is saved as "  ok ".
                    if (eteExperience.text.toString().trim().isNotEmpty()){
                        item.answer = eteExperience.text.toString()
                        onSelect ( item )
                    } else{

                       // On empty input no answer is written and onSelect is not called; the
                       // snackbar is anchored to llaText and recoloured before it is shown.
                       val snackbar = Snackbar.make(llaText, "Completar formulario", Snackbar.LENGTH_LONG)

                           val sbView = snackbar.view
                           snackbar.setBackgroundTint(ContextCompat.getColor(llaText.context, R.color.colorPrimaryDark))
                           val textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text) as TextView
                           textView.setTextColor(ContextCompat.getColor(llaText.context, R.color.colorWhite))
                           snackbar.show()

                    }

                }
            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExperienceAdapter.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_experience_layout, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int { return listData.size }

    override fun onBindViewHolder(holder: ExperienceAdapter.ViewHolder, position: Int) {
        // This throws if onSelect is still null when a row is bound.
        holder.bind(listData[position], onSelect!!)
    }

}
