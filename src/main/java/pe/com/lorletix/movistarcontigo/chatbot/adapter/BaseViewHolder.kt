/*
 * Base holder type whose bind takes an item and ChatBotAdapterOld's click listener.
 */
package pe.com.lorletix.movistarcontigo.chatbot.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T, listener: ChatBotAdapterOld.OnItemClickListener)
}
