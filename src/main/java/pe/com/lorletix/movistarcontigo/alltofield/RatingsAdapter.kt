/*
 * Lists GenericClass options as rows, each with a title and an image. The selected row gets a bold
 * font and the image from id; every other row gets the regular font and the image from img_of. The
 * selected index comes from the constructor's selected_position. It is copied into
 * selected_position_experience when a holder is created, and each bind compares it with the
 * holder's adapterPosition.
 */
package pe.com.lorletix.movistarcontigo.alltofield

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.GenericClass
import pe.com.lorletix.movistarcontigo.util.inflate
import teltevan.com.pe.logiflex.util.AppUtils

class RatingsAdapter(
    private var arrayPlan: List<GenericClass>,
    var selected_position: Int = 0
) :
    RecyclerView.Adapter<RatingsAdapter.RatingsHolder>() {

    /**
     * Index that bindItem compares against. It picks up selected_position only in
     * onCreateViewHolder, so a later change to selected_position has no effect until another
     * holder is created.
     */
    private var selected_position_experience = 0

    inner class RatingsHolder(private val view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        private var option: GenericClass? = null
        override fun onClick(v: View) {

        }

        init {
            view.setOnClickListener(this)
        }

        fun bindItem(option: GenericClass) {
            this.option = option
            view.findViewById<TextView>(R.id.tviTitle).text = option.name
            AppUtils.changeUITextViewStyle(
                view.findViewById<TextView>(R.id.tviTitle),
                R.color.colorVacationBlack,
                FONT_REGULAR
            )
            // When called from onBindViewHolder, adapterPosition equals the position being bound,
            // so only the row at the selected index takes this branch.
            if (selected_position_experience == adapterPosition) {
                view.findViewById<TextView>(R.id.tviTitle).setTypeface(
                    Typeface.createFromAsset(
                        itemView.context.assets,
                        FONT_BOLD
                    )
                )
                // id and img_of hold drawable resource ids as strings, and toInt throws if the
                // text is not numeric. A null value skips setImageResource, so a recycled row
                // keeps its previous image.
                option.id?.let {
                    view.findViewById<ImageView>(R.id.iviImage).setImageResource(it.toInt())
                }
            } else {
                view.findViewById<TextView>(R.id.tviTitle).setTypeface(
                    Typeface.createFromAsset(
                        itemView.context.assets,
                        FONT_REGULAR
                    )
                )
                option.img_of?.let {
                    view.findViewById<ImageView>(R.id.iviImage).setImageResource(it.toInt())
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingsHolder {
        val view = parent.inflate(R.layout.item_rating_register_case, false)
        selected_position_experience = selected_position
        return RatingsHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayPlan.size
    }

    override fun onBindViewHolder(holder: RatingsHolder, position: Int) {
        holder.bindItem(arrayPlan[position])
    }

    fun setSelectedItem(pos: Int) {
        notifyDataSetChanged()
    }

    private val FONT_REGULAR: String = "telefonica_regular.ttf"
    private val FONT_BOLD: String = "telefonica_bold.ttf"
}
