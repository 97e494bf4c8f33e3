/*
 * Shows a list of yes/no symptom questions, where each row is either a title header or a question
 * with SI and NO options and an optional icon. Binding sets the option backgrounds from the item's
 * answer, and tapping an option stores "SI" or "NO" in the answer and passes the item to onSelect.
 * In confirm mode, a row shows only the chosen option. imageEnable set to false hides every icon.
 * firstTile is shared by all instances, and any tap sets it to true.
 */
package pe.com.lorletix.movistarcontigo.covidpersonalpass.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.personalpass.QuestionPersonalPass
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show

class SymptomAdapter(
    var context: Context? = null,
    var onSelect: ((QuestionPersonalPass) -> Unit)? = null,
    var confirm: Boolean? = false,
    var imageEnable: Boolean? = true
) :
    RecyclerView.Adapter<SymptomAdapter.ViewHolder>() {

    var listData: List<QuestionPersonalPass> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    companion object {
        /**
         * Companion state, so it is shared by every SymptomAdapter and every row; each SI or NO
         * tap sets it to true.
         */
        var firstTile = true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.item_symptom_layout, parent, false
        )
        return ViewHolder(dataBinding)
    }

    override fun getItemCount() = listData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // All four nullable properties are forced non-null here; confirm and imageEnable have
        // defaults, but context and onSelect default to null and must be set before binding.
        holder.bind(
            context!!,
            listData[position],
            onSelect!!,
            confirm!!,
            imageEnable!!
        )
    }

    class ViewHolder(private val dataBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        fun bind(
            context: Context,
            item: QuestionPersonalPass,
            onSelect: (QuestionPersonalPass) -> Unit,
            confirm: Boolean,
            imageEnable: Boolean
        ) {

            // 2 is the generated binding id of the layout's item variable
            dataBinding.setVariable(2, item)
            dataBinding.executePendingBindings()

            // Only an icon value of exactly "1" hides the icon; any other value, null included,
            // shows it.
            if (item.icon == "1") dataBinding.root.findViewById<ImageView>(R.id.imageView23).hide()
            else dataBinding.root.findViewById<ImageView>(R.id.imageView23).show()

            //Logic to put tile in list
            if (item.question == "title") {
                // A row whose question text is exactly "title" is drawn as a header: the title
                // text is shown and the question content with its options is hidden.
                dataBinding.root.findViewById<TextView>(R.id.tviTile).show()
                dataBinding.root.findViewById<ConstraintLayout>(R.id.clacontent).hide()
            } else {
                dataBinding.root.findViewById<TextView>(R.id.tviTile).hide()
                dataBinding.root.findViewById<ConstraintLayout>(R.id.clacontent).show()
            }

            // Runs after the icon check, so imageEnable false hides the icon even when icon is not
            // "1".
            if (!imageEnable) dataBinding.root.findViewById<ImageView>(R.id.imageView23).hide()

            //Logic for tile si, and no
            when (item.answer) {
                "SI" -> {
                    // Answer "SI" gives tviSi the selected shape and tviNo the unselected shape;
                    // "NO" does the reverse, and any other answer, null included, leaves both
                    // unselected.
                    dataBinding.root.findViewById<TextView>(R.id.tviSi)
                        .background = context.getDrawable(R.drawable.shape_si_no_select)
                    dataBinding.root.findViewById<TextView>(R.id.tviNo)
                        .background = context.getDrawable(R.drawable.shape_si_no_unselect)

                    // In confirm mode only the chosen option stays visible; tviSi also loses its
                    // margins, so it sits flush once tviNo is hidden.
                    if (confirm) {
                        dataBinding.root.findViewById<TextView>(R.id.tviSi).show()
                        dataBinding.root.findViewById<TextView>(R.id.tviNo).hide()
                        // The cast assumes tviSi's parent is a LinearLayout and throws a
                        // ClassCastException otherwise.
                        val layoutParams =
                            dataBinding.root.findViewById<TextView>(R.id.tviSi).layoutParams as LinearLayout.LayoutParams
                        layoutParams.setMargins(0, 0, 0, 0)
                        dataBinding.root.findViewById<TextView>(R.id.tviSi)
                            .layoutParams = layoutParams
                    }
                }
                "NO" -> {
                    dataBinding.root.findViewById<TextView>(R.id.tviSi)
                        .background = context.getDrawable(R.drawable.shape_si_no_unselect)
                    dataBinding.root.findViewById<TextView>(R.id.tviNo)
                        .background = context.getDrawable(R.drawable.shape_si_no_select)
                    if (confirm) {
                        // In this branch only visibility changes; tviNo's margins are left as they
                        // are.
                        dataBinding.root.findViewById<TextView>(R.id.tviSi).hide()
                        dataBinding.root.findViewById<TextView>(R.id.tviNo).show()
                    }
                }
                else -> {
                    dataBinding.root.findViewById<TextView>(R.id.tviSi)
                        .background = context.getDrawable(R.drawable.shape_si_no_unselect)
                    dataBinding.root.findViewById<TextView>(R.id.tviNo)
                        .background = context.getDrawable(R.drawable.shape_si_no_unselect)
                }
            }

            // The tap changes only the item and the callback; this row's backgrounds update the
            // next time it is bound, for example after listData is assigned again.
            dataBinding.root.findViewById<TextView>(R.id.tviSi).setOnClickListener {
                firstTile = true
                item.answer = "SI"
                onSelect(item)
            }

            dataBinding.root.findViewById<TextView>(R.id.tviNo).setOnClickListener {
                firstTile = true
                item.answer = "NO"
                onSelect(item)
            }

        }
    }
}
