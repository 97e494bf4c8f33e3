/*
 * Builds a vertical list of numbered bullet rows from BulletQX items. init stores the items and a
 * Context, then populate inflates one row per item through buildViewClild and appends it both to
 * this LinearLayout and to vChildrens. Each row's text passes through regexEmail, which styles
 * nine-digit numbers and e-mail addresses as ClickableSpans; only e-mail taps open a mailto
 * intent. Text color, margins, bullet visibility and a nested HealthBulletDownloadCustomView are
 * set from each item's flags. init sets mContext before populate runs, because row building and
 * span drawing dereference it with !!.
 */
package pe.com.lorletix.movistarcontigo.components

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import java.util.ArrayList
import java.util.regex.Pattern

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.BulletQX
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show

class HealthBulletCustomView : LinearLayout {

    /**
     * Set by init. buildViewClild and the spans' updateDrawState use it with !!, so building rows
     * before it is set throws.
     */
    var mContext: Context? = null

    var vChildrens: MutableList<View>? = null
    var bulletList: List<BulletQX>? = ArrayList()
    /**
     * This is the next number shown on a row. It goes up once per row and is never reset here, so
     * after three rows a second populate shows 4., 5. and so on.
     */
    var count = 1

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun init(itemList: List<BulletQX>, mContent: Context) {

        this.bulletList = itemList
        this.mContext = mContent

        populate()
    }

    fun populate() {
        // A new list is made on each call, but views already added to the layout stay. Calling
        // populate again therefore appends new rows after the old ones.
        vChildrens = ArrayList()

        val params =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

        // bulletList defaults to an empty list, so before init this loop adds nothing.
        for (bullet in bulletList!!) {
            val vChildren: View = buildViewClild(bullet)
            vChildren.layoutParams = params
            addView(vChildren)
            vChildrens!!.add(vChildren)
        }

        requestLayout()
    }

    fun buildViewClild(itemRecommendation: BulletQX): View {

        // The row is inflated without a parent, so its root's XML layout params are dropped.
        // populate then gives it MATCH_PARENT width and WRAP_CONTENT height.
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_health_bullet, null)

        val holder = ViewHolder(view)

        // title must be non-null here, even though regexEmail itself turns a null description into
        // empty text.
        regexEmail(itemRecommendation.title!!, holder.tviBullet)

        holder.tviBulletNumber.text = "${count++}."

        // The cast needs tviBullet's parent in item_health_bullet to be a ConstraintLayout. The
        // params are edited and then set back so the new margins take effect.
        val params = holder.tviBullet.layoutParams as ConstraintLayout.LayoutParams
        // A null showTitle counts as false, so the row takes the gray, indented branch.
        if(itemRecommendation.showTitle == true) {
            holder.tviBullet.setTextColor(
                ContextCompat.getColor(
                    mContext!!,
                    R.color.colorPrimary
                )
            )
            params.setMargins(0,0,0,0)

        } else {
            holder.tviBullet.setTextColor(
                ContextCompat.getColor(
                    mContext!!,
                    R.color.colorGrayArrow
                )
            )
            // setMargins takes pixels, so this is 16 px left and top margin, not scaled by screen
            // density.
            params.setMargins(16,16,0,0)
        }
        holder.tviBullet.layoutParams = params

        // Unlike showTitle, a null showBullet throws here.
        if(itemRecommendation.showBullet!!) {
            holder.rlaBullet.show()
        } else {
            holder.rlaBullet.hide()
        }

        // The nested component gets its own mutable copy of the list. If mContext is null, the
        // component is neither initialized nor hidden.
        if(itemRecommendation.bulletContent.isNotEmpty()){
            mContext?.let{
                holder.bulletDownloadComponent.init(itemRecommendation.bulletContent.toMutableList(), it)
            }
        } else {
            holder.bulletDownloadComponent.hide()
        }

        return view
    }

    inner class ViewHolder(view: View) {
        var tviBullet: TextView = view.findViewById(R.id.tviBullet)
        var tviBulletNumber: TextView = view.findViewById(R.id.tviBulletNumber)
        var rlaBullet: RelativeLayout = view.findViewById(R.id.rlaBullet)
        var bulletDownloadComponent: HealthBulletDownloadCustomView = view.findViewById(R.id.bulletDownloadComponent)
    }

    // Makes nine-digit phone numbers and e-mail addresses in the text clickable
    private fun regexEmail(description: String?, tviDescriptionBottom: TextView) {

        var spannableString: SpannableString? = null
        val descriptionFormat = description ?: ""

        // Only runs of exactly nine digits match; longer digit runs are left plain.
        val pattern1: Pattern = Pattern.compile("(?<!\\d)(\\d{9})(?!\\d)", Pattern.CASE_INSENSITIVE)
        // The final label must be at least 2 letters.
        val pattern: Pattern = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}", Pattern.CASE_INSENSITIVE)

        val matcher1 = pattern1.matcher(descriptionFormat)
        val matcher = pattern.matcher(descriptionFormat)

        val listResult : MutableList<String> = java.util.ArrayList()
        val listResult2 : MutableList<String> = java.util.ArrayList()
        val listStart : MutableList<Int> = java.util.ArrayList()
        val listStart2 : MutableList<Int> = java.util.ArrayList()

        // Phone and e-mail matches are collected in separate passes, so each start list lines up
        // index by index with its result list.
        while (matcher1.find()) { listResult.add(matcher1.group()); listStart.add(matcher1.start()) }
        while (matcher.find()) { listResult2.add(matcher.group()); listStart2.add(matcher.start()) }

        spannableString = SpannableString(descriptionFormat)

        // For "Call 123456789" the match starts at 5, and the span covers offsets 5 to 14.
        for ((i, phone) in listResult.withIndex()) {
            // Each span starts where its own match was found.
            val positionIndex = listStart[i]

            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(textView: View) {
                    // Phone spans only redraw when tapped; how they look comes from
                    // updateDrawState.
                    textView.invalidate()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    // super applies the default link color and underline, and both are then
                    // overridden with colorCanalEmbajador.
                    ds.color = ContextCompat.getColor(mContext!!, R.color.colorCanalEmbajador)
                }
            }, positionIndex, positionIndex + phone.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        }

        for ((i, email) in listResult2.withIndex()) {

            val positionIndex = listStart2[i]

            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    textView.invalidate()
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        // The matched text is appended to mailto: unchanged.
                        data = Uri.parse("mailto:$email")
                    }
                    try {
                        mContext?.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No app can send e-mail; the tap does nothing.
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = ContextCompat.getColor(mContext!!, R.color.colorCanalEmbajador)

                }
            }
            spannableString.setSpan(
                clickableSpan,
                positionIndex,
                positionIndex + email.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        tviDescriptionBottom.text = spannableString
        // Without LinkMovementMethod, the TextView would not send taps to the ClickableSpans.
        tviDescriptionBottom.movementMethod = LinkMovementMethod.getInstance()

    }
}
