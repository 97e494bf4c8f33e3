/*
 * Fills this LinearLayout with one inflated row per PlanAmbassador, each row showing three text
 * columns taken from row1, row2 and row3. init stores the list and the context and then calls
 * populate, which asks buildGiftCardChild for one view per item and appends it both to the layout
 * and to vChildrens. Each row's font and background depend on the item's order: order 1 gets the
 * bold typeface, and the order equal to posBackground gets the shaded background. init has to run
 * first, because buildGiftCardChild reads mContext with !!.
 */
package pe.com.lorletix.movistarcontigo.components

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.ambassador.total.model.tab2.PlanAmbassador

class RecommendationsCustomView: LinearLayout {

    var recommendationsList: List<PlanAmbassador>? = ArrayList()
    var mContext: Context? = null
    /**
     * Order value whose row gets colorBackgroundRaw; with the default of 2, only the item with
     * order 2 is shaded and every other row is white, unless this is changed before populate runs.
     */
    var posBackground = 2
    var vChildrens: MutableList<View>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun init(item: List<PlanAmbassador>, mContent: Context) {
        recommendationsList = item
        mContext = mContent
        populate()
    }

    fun populate() {
        vChildrens = ArrayList<View>()
        val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        )

        // Rows are appended after any children the layout already holds, and nothing is removed
        // first, so calling init twice shows both sets of rows.
        for (vGiftCard in recommendationsList!!) {
            val child = buildGiftCardChild(vGiftCard)
            child.layoutParams = params
            addView(child)
            vChildrens!!.add(child)
        }

        requestLayout()
    }

    inner class ViewHolder(view: View) {
        var tviColumn1: TextView = view.findViewById<View>(R.id.tviColumn1) as TextView
        var tviColumn2: TextView = view.findViewById<View>(R.id.tviColumn2) as TextView
        var tviColumn3: TextView = view.findViewById<View>(R.id.tviColumn3) as TextView
        var llaContentRaw: LinearLayout = view.findViewById<View>(R.id.llaContentRaw) as LinearLayout
    }

    fun buildGiftCardChild(itemRecommendation: PlanAmbassador): View {
        val layoutInflater = LayoutInflater.from(context)
        // Inflating with a null root drops the layout root's own size params, which is why
        // populate assigns MATCH_PARENT/WRAP_CONTENT params to each returned row.
        val vRecommendations = layoutInflater.inflate(R.layout.item_recommendations, null)
        vRecommendations.tag = itemRecommendation.order
        val holder = ViewHolder( vRecommendations )

        val manager: AssetManager? = null
        // The first row is shown in bold, all other rows in the regular font
        val typeface = if (itemRecommendation.order == 1) {
            Typeface.createFromAsset(mContext?.assets ?: manager, "telefonica_bold.ttf")
        } else {
            Typeface.createFromAsset(mContext?.assets ?: manager, "telefonica_regular.ttf")
        }

        holder.tviColumn1.typeface = typeface
        holder.tviColumn2.typeface = typeface
        holder.tviColumn3.typeface = typeface

        // For example, with posBackground 2, an item whose order is 2 gets colorBackgroundRaw and
        // items with order 1 or 3 get colorWhite.
        if(itemRecommendation.order == posBackground) {
            holder.llaContentRaw.setBackgroundColor( ContextCompat.getColor(mContext!!, R.color.colorBackgroundRaw) )
        } else {
            holder.llaContentRaw.setBackgroundColor( ContextCompat.getColor(mContext!!, R.color.colorWhite) )
        }

        holder.tviColumn1.text = itemRecommendation.row1
        holder.tviColumn2.text = itemRecommendation.row2
        holder.tviColumn3.text = itemRecommendation.row3

        return vRecommendations
    }

}
