/*
 * Lists scheduled programs in a RecyclerView, one row per program showing its channel, its local
 * and a fixed check label. Unlike a list fixed at construction, this one can be swapped through
 * setList, which redraws every row. Each holder stores the program it last bound together with the
 * listener. A tap reports only that program's programCode to the host, so the host looks up
 * details by code.
 */
package pe.com.lorletix.movistarcontigo.alltofield.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_schedule_visited.view.*
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.alltofield.model.registeredcases.AllToFieldProgram
import pe.com.lorletix.movistarcontigo.util.inflate
import teltevan.com.pe.logiflex.util.AppUtils

class ScheduleVisitedAdapter internal constructor(
    private var arrayScheduleVisited: List<AllToFieldProgram>,
    private val activityInterface: OnItemClickListener
) : RecyclerView.Adapter<ScheduleVisitedAdapter.RegisteredCasesHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleVisitedAdapter.RegisteredCasesHolder {
        val view = parent.inflate(R.layout.item_schedule_visited, false)

        return RegisteredCasesHolder(view)
    }

    override fun getItemCount() = arrayScheduleVisited.size

    /**
     * Keeps the given list reference and does not copy it. notifyDataSetChanged then rebinds every
     * visible row without per-item change tracking.
     */
    fun setList(arrayScheduleVisited: List<AllToFieldProgram>) {
        this.arrayScheduleVisited = arrayScheduleVisited
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ScheduleVisitedAdapter.RegisteredCasesHolder, position: Int) {
        holder.bindMovementList(arrayScheduleVisited[position], activityInterface)
    }

    /**
     * A nested class, not an inner one, so it holds no adapter reference. It gets the listener on
     * each bind instead.
     */
    class RegisteredCasesHolder(private val view: View) :
        RecyclerView.ViewHolder(view), View.OnClickListener {

        /**
         * The lateinit fields are filled by bindMovementList. onClick reads them, so it needs a
         * bind to have run first.
         */
        private lateinit var activityInterface: OnItemClickListener
        private lateinit var scheduleVisited: AllToFieldProgram

        init {
            view.setOnClickListener(this)
        }

        fun bindMovementList(scheduleVisited: AllToFieldProgram, activityInterface: OnItemClickListener) {
            this.scheduleVisited = scheduleVisited
            this.activityInterface = activityInterface

            val tviTitle = itemView.tviTitle
            AppUtils.changeUITextViewStyle(
                tviTitle, this.scheduleVisited.channel, R.color.colorVacationBlack,
                "telefonica_bold.ttf"
            )
            val tviLocal = itemView.tviLocal
            AppUtils.changeUITextViewStyle(
                tviLocal, this.scheduleVisited.local,
                R.color.colorVacationBlack, "telefonica_regular.ttf"
            )
            val tviCheck = itemView.tviCheck
            AppUtils.changeUITextViewStyle(
                tviCheck, R.string.general_check,
                R.color.colorVacationBlack, "telefonica_regular.ttf"
            )
        }

        override fun onClick(view: View) {
            // Sends just the Int code. For example, a row bound to a program with programCode 7
            // calls the listener with 7.
            activityInterface.onClickActivityAdapter(this.scheduleVisited.programCode)
        }

    }

    /**
     * The host implements this to open a program given its code.
     */
    interface OnItemClickListener {
        fun onClickActivityAdapter(idProgram: Int)
    }

}
