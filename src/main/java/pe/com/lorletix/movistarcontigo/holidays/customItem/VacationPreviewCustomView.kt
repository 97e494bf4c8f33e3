/*
 * Fills this layout with one inflated card for each vacation request. init stores the list and the
 * context, then populate clears the old cards and builds a new card for each item through
 * buildGiftCardChild. Each card shows the start and end dates, split from "yyyy-MM-dd" strings,
 * with the month number turned into a three-letter label. It also shows the day count on an oval
 * colored by state, and a state label. The reschedule click handler reads mContext only when it is
 * tapped, so init must have run first.
 */
package pe.com.lorletix.movistarcontigo.holidays.customItem

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationRequestSources
import pe.com.lorletix.movistarcontigo.holidays.HistoryVacationActivity
import pe.com.lorletix.movistarcontigo.util.LorletixBgColor
import pe.com.lorletix.movistarcontigo.util.enumLorletix.EnumVacationState
import pe.com.lorletix.movistarcontigo.util.style.TextViewBuilder

@SuppressLint("InflateParams")
class VacationPreviewCustomView : LinearLayout {

    /**
     * Set only by init. The only use is in the click handler, which checks whether this context is
     * a HistoryVacationActivity.
     */
    var mContext: Context? = null

    /**
     * Recreated on every populate call. It holds the cards in the same order they were added to
     * the layout.
     */
    var vChildrens: MutableList<View>? = null

    private val TAG = javaClass.simpleName
    /**
     * Starts as an empty list. populate dereferences it with !!, so setting it to null from
     * outside makes the next populate throw.
     */
    var detailVacationList: List<VacationRequestSources>? = ArrayList()

    var count = 1
    var type = "1"

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Replaces both the list and the context, then rebuilds the cards at once. Calling it again
     * drops every earlier card.
     */
    fun init(item: List<VacationRequestSources>, mContent: Context) {
        detailVacationList = item
        mContext = mContent
        populate()
    }

    fun populate() {
        // Clearing first keeps repeated calls from stacking duplicate cards. An empty list leaves
        // the layout with no children.
        removeAllViews()
        vChildrens = arrayListOf()

        // This single params object is shared by every card: full width, with height taken from
        // the card's content.
        val wrapContentParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        for (giftCard in detailVacationList!!) {

            val v = buildGiftCardChild(giftCard)
            v.layoutParams = wrapContentParams
            addView(v)

            vChildrens!!.add(v)

        }

        requestLayout()
    }

    /**
     * Inside with(vacationDetail), names like fechaInicio first refer to the item's fields, and
     * the local vals below then shadow them. For example, a month part of "03" becomes "MAR". A
     * non-null date with fewer than three parts makes get(1) or get(2) throw.
     */
    fun buildGiftCardChild(vacationDetail: VacationRequestSources): View = with(vacationDetail) {

        val inflater = LayoutInflater.from(context)
        // Inflating with a null root means the layout's root params are not applied, which is why
        // populate sets them on each card.
        val view = inflater.inflate(R.layout.item_vacation_detail_team, null)
        val holder = ViewHolder(view)

        // Dates come as "yyyy-MM-dd"
        val fechaInicio = fechaInicio?.split("-")
        val fechaFin = fechaFin?.split("-")

        holder.tviAnoStart.text = fechaInicio?.get(0)
        holder.tviMothStart.text = fechaInicio?.get(1)?.let { getMonthString(it) }
        holder.tviDayStart.text = fechaInicio?.get(2)

        holder.tviAnoEnd.text = fechaFin?.get(0)
        holder.tviMothEnd.text = fechaFin?.get(1)?.let { getMonthString(it) }
        holder.tviDayEnd.text = fechaFin?.get(2)

        holder.tviCantidadDias.text = cantidadDias.toString()

        // A null estadoSolicitud throws here. If fromValue returns null, the card keeps the
        // layout's own background and state text.
        val enumState = EnumVacationState.fromValue(estadoSolicitud!!)

        if (enumState != null) {

            holder.tviCantidadDias.background = switchBackGround(enumState)

            // Only APPROVED shows the reschedule link and its icon. Every other listed state hides
            // them with INVISIBLE, which keeps their space in the row.
            val stateTxt = when(enumState) {
                EnumVacationState.APPROVED -> {
                    holder.tviGoReSchedule.visibility= View.VISIBLE
                    holder.imageView26.visibility= View.VISIBLE
                     view.resources.getString(R.string.vc_approved)
                }
                EnumVacationState.PENDING_APPROVE -> {
                    holder.tviGoReSchedule.visibility= View.INVISIBLE
                    holder.imageView26.visibility= View.INVISIBLE
                    view.resources.getString(R.string.vc_pending_approve)}
                EnumVacationState.ENJOYED -> {
                    holder.tviGoReSchedule.visibility= View.INVISIBLE
                    holder.imageView26.visibility= View.INVISIBLE
                    view.resources.getString(R.string.vc_enjoyed)}
                EnumVacationState.REJECTED -> {
                    holder.tviGoReSchedule.visibility= View.INVISIBLE
                    holder.imageView26.visibility= View.INVISIBLE
                    view.resources.getString(R.string.vc_rejected)}
                EnumVacationState.PAID -> {
                    holder.tviGoReSchedule.visibility= View.INVISIBLE
                    holder.imageView26.visibility= View.INVISIBLE
                    view.resources.getString(R.string.vc_paid)
                }
                else -> ""
            }

            // Any state outside the listed cases reaches this line with an empty label.
            TextViewBuilder(holder.lblState).textString(stateTxt).setDynamicFont(6,12)

        }

        // Inside with(vacationDetail), this is the VacationRequestSources item, not the view. Only
        // the history hands the request on; elsewhere (a team member's detail) the tap does nothing.
        holder.tviGoReSchedule.setOnClickListener {
            (mContext as? HistoryVacationActivity)?.toReSchedule(this)
        }


        return view
    }

    /**
     * Expects a zero-padded two-digit month. An unpadded "3" or any other value maps to an empty
     * string.
     */
    private fun getMonthString(month: String) = when (month){
    "01" -> "ENE"
    "02" -> "FEB"
    "03" -> "MAR"
    "04" -> "ABR"
    "05" -> "MAY"
    "06" -> "JUN"
    "07" -> "JUL"
    "08" -> "AGO"
    "09" -> "SEP"
    "10" -> "OCT"
    "11" -> "NOV"
    "12" -> "DIC"
    else -> ""
}

    /**
     * Returns a new 75 by 75 oval on every call. ENJOYED and PAID share colorPrimary, and any
     * other state gets no fill color here.
     */
    fun switchBackGround(state: EnumVacationState): GradientDrawable {

        val shape = GradientDrawable()
        shape.setSize(75,75)
        shape.shape = GradientDrawable.OVAL

        when (state){

            EnumVacationState.APPROVED -> shape.LorletixBgColor(R.color.colorAccentView)
            EnumVacationState.PENDING_APPROVE ->shape.LorletixBgColor(R.color.c_vacation_pending)
            EnumVacationState.ENJOYED ->  shape.LorletixBgColor(R.color.colorPrimary)
            EnumVacationState.REJECTED ->  shape.LorletixBgColor(R.color.colorRedDeffeated)
            EnumVacationState.PAID ->  shape.LorletixBgColor(R.color.colorPrimary)
            else -> {}

        }

        return shape

    }


    /**
     * Looks up each card's child views once, right after inflation, so buildGiftCardChild can fill
     * them by field.
     */
    inner class ViewHolder(view: View) {

        var tviDayStart = view.findViewById<TextView>(R.id.tviDayStart)
        var tviMothStart = view.findViewById<TextView>(R.id.tviMothStart)
        var tviAnoStart = view.findViewById<TextView>(R.id.tviAnoStart)
        var tviDayEnd = view.findViewById<TextView>(R.id.tviDayEnd)
        var tviMothEnd = view.findViewById<TextView>(R.id.tviMothEnd)
        var tviAnoEnd = view.findViewById<TextView>(R.id.tviAnoEnd)
        var lblState = view.findViewById<TextView>(R.id.lblState)
        var tviCantidadDias = view.findViewById<TextView>(R.id.tviCantidadDias)
        var tviGoReSchedule = view.findViewById<TextView>(R.id.tviGoReSchedule)
        var imageView26 = view.findViewById<ImageView>(R.id.imageView26)
    }





}
