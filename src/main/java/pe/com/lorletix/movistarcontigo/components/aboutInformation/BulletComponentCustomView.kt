/*
 * Builds a vertical list of inflated rows from AboutInformation entries. The caller calls init
 * with the items and a context, which stores both and calls populate. populate builds one row per
 * item through buildViewClild, adds it as a full-width child and records it in vChildrens. The
 * shared count field controls title size, and populate never removes earlier children, so calling
 * it again appends rows.
 */
package pe.com.lorletix.movistarcontigo.components.aboutInformation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.AboutInformation
import pe.com.lorletix.movistarcontigo.entity.Bullet
import pe.com.lorletix.movistarcontigo.entity.BulletQX
import pe.com.lorletix.movistarcontigo.util.hide

class BulletComponentCustomView : LinearLayout {
    var aboutList: List<AboutInformation>? = mutableListOf()
    var bulletList: List<BulletQX>? = mutableListOf()
    var vChildrens: MutableList<View>? = null
    var mContext: Context? = null
    var bullet: Bullet? = null
    var count: Int = 0

    inner class ViewHolder(view: View) {
        var tviTitle = view.findViewById<TextView>(R.id.tviTitle)
        var tviBullet = view.findViewById<TextView>(R.id.tviBullet)
        var tviBulletNumber = view.findViewById<TextView>(R.id.tviBulletNumber)
        var rlaBullet = view.findViewById<RelativeLayout>(R.id.rlaBullet)
        var bulletDownloadComponent = view.findViewById<ArrayStepsComponentView>(R.id.bulletDownloadComponent)
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * mContent must be set before populate runs, because buildViewClild dereferences mContext with
     * !! when it colours each title.
     */
    fun init(items: List<AboutInformation>, mContent: Context) {
        this.aboutList = items
        this.mContext = mContent
        populate()
    }

    fun populate() {
        vChildrens = ArrayList()
        // Every child shares this one LayoutParams instance, so each row fills the parent's width
        // and wraps its own height.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // aboutList is asserted non-null here, and an empty list adds no rows.
        this.aboutList!!.forEach { itemRecommendation ->
            val vClild = buildViewClild(itemRecommendation)
            vClild.layoutParams = params
            addView(vClild)
            vChildrens!!.add(vClild)
        }
        requestLayout()
    }

    fun buildViewClild(itemRecommendation: AboutInformation): View {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        // The row is inflated without a parent, so the layout root's own parameters are dropped
        // and populate sets them afterwards.
        val viewClild = inflater.inflate(R.layout.item_about_information, null)
        val holder = ViewHolder(viewClild)

        // count is never reset, so only the first child this view ever builds gets the 16sp title.
        // A null arraySteps is treated as empty and hides the steps component.
        count++
        if (itemRecommendation.arraySteps?.isNotEmpty() == true) {
            mContext?.let { holder.bulletDownloadComponent.init(itemRecommendation.arraySteps!!, it) }
        } else {
            holder.bulletDownloadComponent.hide()
        }
        itemRecommendation.field?.title?.replace("\\n", "\n")
        // Each literal backslash-n pair in the title becomes a real line break, and a null field
        // or title leaves the text null.
        holder.tviTitle.text = itemRecommendation.field?.title?.replace("\\n", "\n")

        // The first item gets a larger title
        if (count == 1) {
            holder.tviTitle.setTextColor(ContextCompat.getColor(mContext!!, R.color.colorGrayArrow))
            holder.tviTitle.textSize = 16f

        } else {
            holder.tviTitle.setTextColor(ContextCompat.getColor(mContext!!, R.color.colorGrayArrow))
            holder.tviTitle.textSize = 14f
        }


        return viewClild
    }

}
