/*
 * Shows a list of free-text questions, inflating one data-binding row per QuestionPersonalPass and
 * binding the question as the layout's item variable. As the user types in the row's answer field,
 * a TextWatcher copies the field's text into the question's answer and passes the question to
 * onSelect, so the caller sees every keystroke. Assigning listData redraws all rows, and context
 * and onSelect must both be set before any row is bound.
 */
package pe.com.lorletix.movistarcontigo.covidpersonalpass.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.personalpass.QuestionPersonalPass
import pe.com.lorletix.movistarcontigo.util.LogUtils

class QuestionsCovid19Adapter(
    var context:Context? = null,
    var onSelect:((QuestionPersonalPass) -> Unit)? = null):RecyclerView.Adapter<QuestionsCovid19Adapter.ViewHolder>() {

    /**
     * Only assigning a new list refreshes the rows; changing the current list in place does not
     * call notifyDataSetChanged.
     */
    var listData:List<QuestionPersonalPass> = ArrayList()
        set(value) {
            field=value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.item_questions_covid19, parent, false
        )
        return ViewHolder(dataBinding)
    }

    override fun getItemCount() = listData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The !! operators throw a NullPointerException if context or onSelect is still null when
        // a row is bound.
        holder.bind(context!!,listData[position],onSelect!!)
    }

    class ViewHolder(private val dataBinding: ViewDataBinding):RecyclerView.ViewHolder(dataBinding.root) {
        /**
         * Holds the listener added in the previous bind, so a recycled holder can detach it before
         * it shows another question.
         */
        private var watcher: TextWatcher? = null

        fun bind(context:Context, item: QuestionPersonalPass, onSelect:(QuestionPersonalPass)->Unit){

            // The old watcher is removed before the new item is bound, so if the binding writes
            // the new answer into the field, that text is not saved into the previous question.
            watcher?.let { dataBinding.root.findViewById<EditText>(R.id.eteAnswer).removeTextChangedListener(it) }
            // 2 is the generated binding id of the layout's item variable
            dataBinding.setVariable(2,item)
            dataBinding.executePendingBindings()

            val textWatcher = object: TextWatcher {

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    LogUtils().v("ADAPTER-QUESTION"," focus: $s ")
                    // The text is read from the EditText rather than from s, which gives the same
                    // content; each change overwrites the answer and calls onSelect once.
                    item.answer=dataBinding.root.findViewById<EditText>(R.id.eteAnswer).text.toString()
                    onSelect?.invoke(item)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun afterTextChanged(s: Editable?) {}
            }
            watcher = textWatcher
            dataBinding.root.findViewById<EditText>(R.id.eteAnswer).addTextChangedListener(textWatcher)

        }
    }
}
