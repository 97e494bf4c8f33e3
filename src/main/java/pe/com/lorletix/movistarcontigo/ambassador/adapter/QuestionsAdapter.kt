/*
 * Lists questions as expandable rows, each holding a nested rviAnswer list of that question's
 * steps. bind fills the row, gives it a new AnswerEmbassadorAdapter, and always leaves it
 * collapsed. Tapping the title or the arrow calls showContent, which toggles the nested list and
 * rotates the arrow between 0 and 180 degrees over 500 ms. The open or closed state exists only as
 * the nested view's visibility, so it is lost whenever the row is bound again.
 */
package pe.com.lorletix.movistarcontigo.ambassador.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.embassador.Questions
import pe.com.lorletix.movistarcontigo.entity.embassador.Steps
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show

class QuestionsAdapter(val mContext: Context) : androidx.recyclerview.widget.RecyclerView.Adapter<QuestionsAdapter.ViewHolder>() {

    /**
     * Each assignment redraws every row, so it also collapses any question that was open.
     */
    var listData : List<Questions> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val dataBindingUtil = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                R.layout.item_questions,
                parent, false
        )
        return ViewHolder(dataBindingUtil)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listData[position], mContext!!)
    }
    class ViewHolder(private val dataBinding: ViewDataBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(dataBinding.root) {

        /**
         * bind calls this on every binding, so a reused row gets a new vertical
         * LinearLayoutManager each time.
         */
        fun setupRecyclerView(mContext: Context) {
            val llm = androidx.recyclerview.widget.LinearLayoutManager(mContext, androidx.recyclerview.widget.RecyclerView.VERTICAL, false)
            dataBinding.root.findViewById<RecyclerView>(R.id.rviAnswer).setHasFixedSize(true)
            dataBinding.root.findViewById<RecyclerView>(R.id.rviAnswer).layoutManager = llm
        }

        fun bind(item: Questions, mContext: Context?) {
            // binding variable id 2 receives the bound item
            dataBinding.setVariable(2, item)
            dataBinding.executePendingBindings()
            if (mContext != null) {
                setupRecyclerView(mContext)
            }
            // A new nested adapter is built on every bind rather than reusing the row's old one;
            // with a null context, the nested list is left with no adapter.
            val adapter : AnswerEmbassadorAdapter?
            if(mContext == null) {
                adapter = null
            }else {
                adapter = AnswerEmbassadorAdapter(mContext)
            }
            dataBinding.root.findViewById<RecyclerView>(R.id.rviAnswer).adapter = adapter
            // Null steps fall back to an empty list, so opening the row shows no answers instead
            // of failing.
            adapter?.listData = item.steps ?: ArrayList<Steps>()

            // The title and the arrow share one toggle, so tapping either opens or closes the same
            // list.
            dataBinding.root.findViewById<TextView>(R.id.tviTitle).setOnClickListener {
                if (mContext != null) {
                    showContent(mContext)
                }
            }

            dataBinding.root.findViewById<ImageView>(R.id.iviArrow).setOnClickListener {
                if (mContext != null) {
                    showContent(mContext)
                }
            }

            // Each bind collapses the nested list and turns the arrow back, so a recycled row
            // starts closed whatever its last item showed.
            hide(dataBinding.root.findViewById<RecyclerView>(R.id.rviAnswer))
            dataBinding.root.findViewById<ImageView>(R.id.iviArrow).rotation = 0f
        }

        fun showContent(mContext: Context) {
            // Visibility is the only record of whether the row is open. For example, a visible
            // list is hidden and the arrow turns from 180 back to 0.
            if (dataBinding.root.findViewById<RecyclerView>(R.id.rviAnswer).visibility == View.VISIBLE) {
                hide(dataBinding.root.findViewById<RecyclerView>(R.id.rviAnswer))
                animationRotateArrow(false)
            }else {
                show(dataBinding.root.findViewById<RecyclerView>(R.id.rviAnswer))
                animationRotateArrow(true)
                // The fall-down animation is set only when opening, so the answer rows animate in
                // as the list is laid out; closing sets no animation.
                val animation = AnimationUtils.loadLayoutAnimation(mContext, R.anim.layout_animation_fall_down)
                dataBinding.root.findViewById<RecyclerView>(R.id.rviAnswer).layoutAnimation = animation
            }
        }

        /**
         * Start angles are fixed rather than read from the view, so opening always runs from 0 to
         * 180 degrees, even if the arrow was still turning.
         */
        fun animationRotateArrow(open: Boolean) {
            if (open) {
                val value = ObjectAnimator.ofFloat(dataBinding.root.findViewById<ImageView>(R.id.iviArrow), "rotation", 0f, 180f)
                value.duration = 500
                value.start()
            }else{
                val value = ObjectAnimator.ofFloat(dataBinding.root.findViewById<ImageView>(R.id.iviArrow), "rotation", 180f, 0f)
                value.duration = 500
                value.start()
            }

        }
    }

}
