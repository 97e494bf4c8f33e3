/*
 * Shows a list of rating options and highlights the one whose id equals idSelect. Assigning either
 * listData or idSelect redraws every row. Selecting an option therefore means assigning idSelect;
 * the adapter itself only reports clicks through onSelect. An item's id is both its identity and
 * the image resource shown when it is selected, while img_of is the image for the unselected
 * state.
 */
package pe.com.lorletix.movistarcontigo.alltofield.register.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.GenericClass

class RatingsAdapterV2(var mContext: Context,  var onSelect : ((GenericClass) -> Unit)? = null )
    : RecyclerView.Adapter<RatingsAdapterV2.TutorialViewHolder>() {

    var listData: List<GenericClass>    =  emptyList()
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    /**
     * A value of 0 means nothing is selected: every row then shows its img_of image and the
     * placeholder colour.
     */
    var idSelect  :Int   =  0
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    class TutorialViewHolder(private val mContext: Context,  private val dataBinding: ViewDataBinding) :
            RecyclerView.ViewHolder(dataBinding.root) {


        fun bind(item: GenericClass, idSelect: Int,  onSelect: (GenericClass) -> Unit) {
            dataBinding.setVariable(2, item)
            dataBinding.executePendingBindings()

            val tvwLabel = dataBinding.root.findViewById<TextView>(R.id.tviTitle)
            val tvwImage = dataBinding.root.findViewById<View>(R.id.iviImage)

            val claContentRating = dataBinding.root.findViewById<ConstraintLayout>(R.id.claContentRating)

            // The id image is set first, so a row whose img_of is null keeps this image even when
            // it is unselected.
            item.id?.let { (tvwImage as ImageView).setImageResource(it) }

            // Example: an idSelect of 5 highlights only the item with id 5, and an item with a
            // null id never matches a non-zero idSelect.
            if (idSelect != 0 && item.id == idSelect){
                item.id?.let { (tvwImage as ImageView).setImageResource(it) }
                // This passes a colour resource id, not a resolved colour value.
                dataBinding.setVariable(1, R.color.colorBlack)
            } else{
                item.img_of?.let { (tvwImage as ImageView).setImageResource(it) }
                dataBinding.setVariable(1, R.color.colorPlaceHolder)
            }

            // A click only reports the item; the highlight changes only after the caller assigns
            // idSelect.
            claContentRating.setOnClickListener {
                onSelect ( item )
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingsAdapterV2.TutorialViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_rating_register_case, parent, false)
        return TutorialViewHolder(mContext, binding)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: RatingsAdapterV2.TutorialViewHolder, position: Int) {
        // This throws if onSelect was never set.
        holder.bind(listData[position], idSelect, onSelect!!)
    }

}
