/*
 * Declares the common holder type whose bind receives one item plus the prompt click listener.
 */
package pe.com.lorletix.movistarcontigo.dashboard.sami.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View): RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item:T, listener: ChatBotAdapter.OnItemClickListener)
}
