/*
 * Shows the registered cases in a RecyclerView, one row per case with a numbered title, its
 * registration date and a fixed check label. The adapter keeps the list given at construction,
 * since nothing here replaces it. On each bind it writes the row's 1-based number into the case
 * itself and passes the case to the holder. The holder keeps the last bound case and, on a tap,
 * hands that whole object to the listener supplied by the host.
 */
package pe.com.lorletix.movistarcontigo.alltofield.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_registered_cases.view.*
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.alltofield.model.registeredcases.AllToFieldCase
import pe.com.lorletix.movistarcontigo.util.inflate
import teltevan.com.pe.logiflex.util.AppUtils

class RegisteredCasesAdapter internal constructor(
    private var arrayRegisteredCases: List<AllToFieldCase>,
    private val activityInterface: OnItemClickListener)
    : RecyclerView.Adapter<RegisteredCasesAdapter.RegisteredCasesHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegisteredCasesAdapter.RegisteredCasesHolder {
        val view = parent.inflate(R.layout.item_registered_cases, false)

        return RegisteredCasesHolder(view)
    }

    override fun getItemCount() = arrayRegisteredCases.size

    override fun onBindViewHolder(holder: RegisteredCasesAdapter.RegisteredCasesHolder, position: Int) {
        val registeredCase = arrayRegisteredCases[position]
        // Writes the number onto the shared model object, so position 0 shows "Caso 1". The
        // listener later receives the case with this index already set.
        registeredCase.index = position + 1
        holder.bindMovementList(registeredCase, activityInterface)
    }

    /**
     * The click listener is set once per holder in init. A recycled holder reports the case from
     * its latest bind because the fields are overwritten on each bind.
     */
    inner class RegisteredCasesHolder(private val view: View) :
        RecyclerView.ViewHolder(view), View.OnClickListener {

        /**
         * Both lateinit fields are set only in bindMovementList. onClick reads them, so it depends
         * on a bind having run first.
         */
        private lateinit var activityInterface: OnItemClickListener
        private lateinit var registeredCase: AllToFieldCase

        init {
            view.setOnClickListener(this)
        }

        fun bindMovementList(registeredCase: AllToFieldCase, activityInterface: OnItemClickListener) {
            this.registeredCase = registeredCase
            this.activityInterface = activityInterface

            val tviTitle = itemView.tviTitle
            AppUtils.changeUITextViewStyle(
                tviTitle, "Caso ${registeredCase.index}",
                R.color.colorVacationBlack, "telefonica_bold.ttf"
            )
            val tviDate = itemView.tviDate
            AppUtils.changeUITextViewStyle(
                tviDate, "Registrado el ${registeredCase.date}",
                R.color.colorVacationBlack, "telefonica_regular.ttf"
            )
            val tviCheck = itemView.tviCheck
            AppUtils.changeUITextViewStyle(
                tviCheck, R.string.general_check,
                R.color.colorVacationBlack, "telefonica_regular.ttf"
            )
        }

        /**
         * Passes the full case object, not just an identifier.
         */
        override fun onClick(view: View) {
            activityInterface.onClickActivityAdapter(this.registeredCase)
        }

    }

    /**
     * Implemented by the host to react to a tapped case.
     */
    interface OnItemClickListener {
        fun onClickActivityAdapter(registeredCase: AllToFieldCase)
    }

}
