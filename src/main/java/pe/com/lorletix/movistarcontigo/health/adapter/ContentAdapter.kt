/*
 * Lists Content sections in item_sections_info rows through data binding. Rows whose type equals
 * DOWNLOAD hide the title block and show a download card. Tapping that card opens PdfActivity with
 * the item's title and value. Every row then passes its nested content list and type to the
 * ContentCustomView inside it. Assigning listData redraws the whole list.
 */
package pe.com.lorletix.movistarcontigo.health.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.health.Content
import pe.com.lorletix.movistarcontigo.health.PdfActivity
import pe.com.lorletix.movistarcontigo.health.constansHealth
import pe.com.lorletix.movistarcontigo.health.customview.ContentCustomView
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show

class ContentAdapter(var onSelect: ((Content) -> Unit)? = null, var mContext: Context? = null) : RecyclerView.Adapter<ContentAdapter.ViewHolder>() {


    /**
     * Every assignment calls notifyDataSetChanged, so all rows rebind even if only one item
     * changed.
     */
    var listData : List<Content> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = androidx.databinding.DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),
            R.layout.item_sections_info, parent, false)
        return ViewHolder(layoutInflater)
    }

    override fun getItemCount(): Int {
        return listData!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A row binds only when a context was supplied. onSelect must also be set, or the !! below
        // throws.
        if(mContext != null){
            val item = listData!![position]

            holder.bind(item, onSelect!!, mContext!!)
        }

    }

    class ViewHolder(private val dataBinding: ViewDataBinding) : RecyclerView.ViewHolder(dataBinding.root) {
        fun bind(item: Content, onSelect:(Content) -> Unit, mContext: Context) {
            dataBinding.setVariable(2, item)
            // This applies the bound item right away instead of on the next frame, so the row's
            // views hold the new values before the code below adjusts them.
            dataBinding.executePendingBindings()

            // A null type becomes the text "null" here, so it takes the else branch. Both branches
            // set both views' visibility, so a recycled row never keeps the previous item's
            // layout.
            if (item.type.toString() == constansHealth.DOWNLOAD) {
                dataBinding.root.findViewById<ConstraintLayout>(R.id.claTitle).hide()
                dataBinding.root.findViewById<CardView>(R.id.cviContentDownload).show()

                dataBinding.root.findViewById<ConstraintLayout>(R.id.claContentDownload).setOnClickListener {
                    val internal = Intent(mContext, PdfActivity::class.java)
                    // PdfActivity must read these exact extra keys to get the title and the
                    // document value.
                    internal.putExtra("titulo_pdf_activity", item.title)
                    internal.putExtra("uri_pdf", item.value)


                    mContext.startActivity(internal)

                }
            } else {
                dataBinding.root.findViewById<ConstraintLayout>(R.id.claTitle).show()
                dataBinding.root.findViewById<CardView>(R.id.cviContentDownload).hide()
            }

            // A null content list or type is replaced before init, so the custom view always gets
            // non-null arguments.
            dataBinding.root.findViewById<ContentCustomView>(R.id.viewContetnComponent).init(item.content ?: ArrayList(), item.type ?: "", mContext)

        }
    }

}
