/*
 * Base view holder that binds one item of type T together with its adapter position.
 */
package pe.com.lorletix.movistarcontigo.discountPhones.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T: Any> constructor(itemView: View): RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: T, position: Int)
}
