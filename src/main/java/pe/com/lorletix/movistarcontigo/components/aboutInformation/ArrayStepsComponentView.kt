/*
 * Builds a numbered list of ArraySteps, where each row shows the step title, a running number and,
 * when the step has content, a nested ArrayContentComponentView. init stores the items and the
 * context and calls populate, which inflates one row per step through buildViewClild and appends
 * it to the layout. The count field supplies the numbers and is never reset, so a second populate
 * continues the numbering instead of starting again at 1.
 */
package pe.com.lorletix.movistarcontigo.components.aboutInformation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.personalpass.ArraySteps
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show

class ArrayStepsComponentView: LinearLayout {

    var arraySteps: List<ArraySteps>? = ArrayList()
    var mContext: Context? = null
    var count: Int = 1
    var vChildrens: MutableList<View>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun init(items: List<ArraySteps>, mContent: Context) {
        arraySteps = items
        mContext = mContent
        populate()
    }

    fun populate() {
        vChildrens = ArrayList<View>()
        val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        )

        for (vArrayItem in arraySteps!!) {
            val child = buildViewClild(vArrayItem)
            child.layoutParams = params
            addView(child)
            vChildrens!!.add(child)
        }

        requestLayout()
    }

    inner class ViewHolder(view: View) {
        var tviBullet: TextView = view.findViewById<View>(R.id.tviBullet) as TextView
        var tviBulletNumber: TextView = view.findViewById<View>(R.id.tviBulletNumber) as TextView
        var rlaBullet: RelativeLayout = view.findViewById<View>(R.id.rlaBullet) as RelativeLayout
        /**
         * item_array_steps must contain an ArrayContentComponentView with this id, or the cast
         * fails when the row is built.
         */
        var arrayContentComponentView: ArrayContentComponentView = view.findViewById<View>(R.id.arrayContentComponentView) as ArrayContentComponentView
    }

    fun buildViewClild(itemRecommendation: ArraySteps): View {
        val layoutInflater = LayoutInflater.from(context)
        val vAboutStep = layoutInflater.inflate(R.layout.item_array_steps, null)
        val holder = ViewHolder( vAboutStep )

        holder.tviBullet.text = itemRecommendation.title
        // The number is read and then incremented, so the steps read "1.", "2.", "3." in list
        // order.
        holder.tviBulletNumber.text = "${count++}."

        // showBullet and arrayContent are dereferenced with !!, so a step with either one null
        // throws while its row is built.
        if(itemRecommendation.showBullet!!){
            holder.rlaBullet.show()
        }else{
            holder.rlaBullet.hide()
        }

        if (itemRecommendation.arrayContent!!.isNotEmpty()){
            // If mContext is null, the nested view is left visible but never filled, since init is
            // skipped and hide is not called.
            mContext?.let { holder.arrayContentComponentView.init(itemRecommendation.arrayContent!!, it) }
        }else{
            holder.arrayContentComponentView.hide()
        }

        return vAboutStep
    }

}
