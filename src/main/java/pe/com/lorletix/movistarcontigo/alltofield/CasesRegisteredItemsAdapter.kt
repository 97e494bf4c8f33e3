/*
 * Binds a list of Case objects to rows that show a case number and one button, and passes button
 * taps to the OnItemClickListener. onBindViewHolder gives each holder its Case, its position and
 * the listener, and the holder keeps them for onClick to read later. A Case with isUpdate set
 * shows "Caso n", a phone and an edit-styled button; any other Case shows the number in a badge
 * with a register-styled button. setList, setLoadMore, addItem and removeItem change the list and
 * then notify the RecyclerView.
 */
package pe.com.lorletix.movistarcontigo.alltofield

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.Case
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.inflate
import pe.com.lorletix.movistarcontigo.util.show
import teltevan.com.pe.logiflex.util.AppUtils

class CasesRegisteredItemsAdapter(
    private var arrayCase: MutableList<Case>,
    private val activityInterface: OnItemClickListener
) : RecyclerView.Adapter<CasesRegisteredItemsAdapter.RegisterCaseHolder>() {

    /**
     * The listener is attached once, in init, to the register button only, so only that button
     * reports clicks.
     */
    class RegisterCaseHolder(private val view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        var positionCase: Int = 0
        private lateinit var activityInterface: OnItemClickListener
        private lateinit var registerCase: Case
        /**
         * The lateinit fields are set in bindMovementList, which runs before the row is shown. A
         * click therefore reports the Case and position from the latest bind.
         */
        override fun onClick(v: View) {
            activityInterface.onClickActivityAdapter(registerCase, positionCase)
        }

        init {
            view.findViewById<AppCompatButton>(R.id.butRegister).setOnClickListener(this)
        }

        fun bindMovementList(registerCase: Case, position: Int, activityInterface: OnItemClickListener) {
            this.registerCase = registerCase
            this.activityInterface = activityInterface
            positionCase = position
            if (registerCase.isUpdate){
                view.findViewById<ImageView>(R.id.numerator_image).hide()
                view.findViewById<TextView>(R.id.numerator).hide()
                view.findViewById<ImageView>(R.id.numerator_image).show()
                // Display numbers start at one, so position 0 shows "Caso 1".
                view.findViewById<TextView>(R.id.tviCase).text = "Caso ${position+1}"
                view.findViewById<LinearLayout>(R.id.llaPhone).show()
                view.findViewById<TextView>(R.id.tviPhoneCustomer).text = registerCase.phone
                view.apply {
                    // Edit styling uses the general_edit label. The two colours are passed in the
                    // reverse order from the register branch below.
                    AppUtils.changeUIButtonStyle(
                        findViewById<AppCompatButton>(R.id.butRegister),
                        R.string.general_edit,
                        FONT_REGULAR,
                        R.color.colorWhite,
                        R.color.colorAccentView
                    )
                    AppUtils.backgroundView(
                        findViewById<AppCompatButton>(R.id.butRegister),
                        12f,
                        2,
                        R.color.colorAccentView,
                        R.color.colorWhite
                    )
                }
            }else {
                // Every view changed in the update branch is reset here. Holders are recycled, so
                // a row could otherwise keep another Case's phone, label or button style.
                view.findViewById<TextView>(R.id.numerator).show()
                view.findViewById<ImageView>(R.id.numerator_image).hide()
                view.findViewById<LinearLayout>(R.id.llaPhone).hide()
                view.findViewById<TextView>(R.id.tviCase).text = "Caso"
                view.findViewById<TextView>(R.id.numerator).text = (position + 1).toString()
                view.apply {
                    AppUtils.changeUIButtonStyle(
                        findViewById<AppCompatButton>(R.id.butRegister),
                        R.string.general_register,
                        FONT_REGULAR,
                        R.color.colorAccentView,
                        R.color.colorWhite
                    )
                    AppUtils.backgroundView(
                        findViewById<AppCompatButton>(R.id.butRegister),
                        12f,
                        1,
                        R.color.colorAccentView,
                        R.color.colorAccentView
                    )
                }
            }
        }
        /**
         * Font asset name passed to changeUIButtonStyle in both branches.
         */
        private val FONT_REGULAR: String="telefonica_regular.ttf"
    }

    interface OnItemClickListener {
        fun onClickActivityAdapter(registerCase: Case, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegisterCaseHolder {
        val view = parent.inflate(R.layout.item_cases_registered, false)
        return RegisterCaseHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayCase.size
    }

    /**
     * Keeps the caller's list object rather than a copy, so later add and remove calls change that
     * list. Every row is then redrawn.
     */
    fun setList(arrayCase: MutableList<Case>) {
        this.arrayCase = arrayCase
        this.notifyDataSetChanged()
    }

    /**
     * Appends the Case to the end and redraws every row.
     */
    fun setLoadMore(loadMore: Case) {
        arrayCase.add(loadMore)
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: RegisterCaseHolder, position: Int) {
        holder.bindMovementList(arrayCase[position], position,activityInterface)
    }

    /**
     * A null item is ignored. An out-of-range position makes add throw; the exception is caught,
     * and nothing is inserted or notified.
     */
    fun addItem(item: Case?, position: Int) {
        try {
            item?.let {
                arrayCase.add(position, it)
                notifyItemInserted(position)
            }
        } catch (ex: Exception) {
        }

    }

    /**
     * Returns the removed Case. For an out-of-range position it returns null, logs the exception
     * message and sends no notification.
     */
    fun removeItem(position: Int): Case? {
        var item: Case? = null
        try {
            item = arrayCase[position]
            arrayCase.removeAt(position)
            notifyItemRemoved(position)
        } catch (ex: Exception) {
            ex.message?.let {
                LogUtils().v(" Cases", it)
            }
        }
        return item
    }

}
