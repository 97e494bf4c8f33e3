/*
 * Adapter for phone rows. Each row is inflated from item_phones into a MainViewHolder, which loads
 * the image with Glide, fills in the model, price and stock text, and forwards taps to the
 * listener given at construction. The list is fixed once the adapter is built.
 */
package pe.com.lorletix.movistarcontigo.discountPhones.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.discountPhones.Lista

class PhonesAdapter (
    private val context: Context,
    private val phonesList: List<Lista>,
    private val itemClickListener: OnPhoneClickLitener

) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_phones, parent, false)
        return MainViewHolder(view)
    }

    override fun getItemCount(): Int =
        phonesList.size


    /**
     * Only MainViewHolder instances are bound. onCreateViewHolder creates nothing else.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is MainViewHolder -> holder.bind(phonesList[position], position)
        }
    }

    inner class MainViewHolder constructor(itemView: View) : BaseViewHolder<Lista>(itemView) {

        override fun bind(item: Lista, position: Int) {

            var url = item?.url_image
            // A null or empty url_image falls back to a fixed placeholder URL; otherwise the
            // item's own URL is loaded. Both are center-cropped into imgPhone.
            if (url.isNullOrEmpty()) {

                Glide
                    .with(context)
                    .load("https://www.freundferreteria.com/Productos/GetImagenProductoPrincipal?idProducto=690dcdac-b6e3-4b12-9452-5243cd7db39d&width=250&height=250&qa=75&ext=.jpg")
                    .centerCrop()
                    .into(itemView.findViewById<ImageView>(R.id.imgPhone))
            } else {

                Glide
                    .with(context)
                    .load(item!!.url_image)
                    .centerCrop()
                    .into(itemView.findViewById<ImageView>(R.id.imgPhone))
            }


            itemView.findViewById<TextView>(R.id.textNamePhone).text = item?.model
            itemView.findViewById<TextView>(R.id.textPricePhone).text =   item?.price.toString()
            // A stock of 5 gives "Stock: 5 unidades".
            itemView.findViewById<TextView>(R.id.textStockPhone).text = "Stock: "+item.stock.toString() + " unidades"

            // The listener receives the bound Lista itself, so the handler gets that row's full
            // item.
            itemView.setOnClickListener {
                itemClickListener.onPhoneClick(item)
            }

        }

    }

    interface OnPhoneClickLitener{
        fun onPhoneClick(phone: Lista)
    }


}
