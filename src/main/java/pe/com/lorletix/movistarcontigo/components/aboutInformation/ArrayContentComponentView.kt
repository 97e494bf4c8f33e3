/*
 * Shows ArrayContent items as bulleted rows and turns nine-digit phone numbers and e-mail
 * addresses in each item's title into tappable links. init stores the items and the context and
 * calls populate, which inflates one row per item through buildViewClild and appends it to the
 * layout and to vChildrens. Each row gets a left bullet margin, uses the circle marker instead of
 * the number, and passes its title to regexEmail. regexEmail first collects all match positions
 * and then attaches one ClickableSpan per match to a SpannableString. The spans read mContext with
 * !! when they draw, so init must have run before the text is shown.
 */
package pe.com.lorletix.movistarcontigo.components.aboutInformation

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import java.util.regex.Pattern
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.personalpass.ArrayContent
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show

class ArrayContentComponentView: LinearLayout {

    var arrayContent: List<ArrayContent>? = ArrayList()
    var mContext: Context? = null
    var count: Int = 1
    var vChildrens: MutableList<View>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun init(itemList: List<ArrayContent>, mContent: Context) {
        arrayContent = itemList
        mContext = mContent
        populate()
    }

    fun populate() {
        vChildrens = ArrayList<View>()
        val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        )

        // Each call appends a fresh set of rows after any existing children; earlier rows are not
        // cleared.
        for (vArrayItem in arrayContent!!) {
            val child = buildViewClild(vArrayItem)
            child.layoutParams = params
            addView(child)
            vChildrens!!.add(child)
        }

        requestLayout()
    }

    inner class ViewHolder(view: View) {
        var iviImage: ImageView = view.findViewById<View>(R.id.iviImage) as ImageView
        var tviNumber: TextView = view.findViewById<View>(R.id.tviNumber) as TextView
        var vBulletCircule: View = view.findViewById<View>(R.id.vBulletCircule) as View
        var tvidescription: TextView = view.findViewById<View>(R.id.tvidescription) as TextView
        var rlaBullet: RelativeLayout = view.findViewById<View>(R.id.rlaBullet) as RelativeLayout
    }

    fun buildViewClild(item: ArrayContent): View {
        val layoutInflater = LayoutInflater.from(context)
        val vContenTab = layoutInflater.inflate(R.layout.item_bullet_content, null)
        val holder = ViewHolder( vContenTab )

        // This cast requires rlaBullet's parent in item_bullet_content to be a ConstraintLayout;
        // any other parent type makes it throw ClassCastException.
        val params = holder.rlaBullet.layoutParams as ConstraintLayout.LayoutParams
        // setMargins takes pixels, so the bullet is indented by 24 raw pixels on the left
        // regardless of screen density.
        params.setMargins(24, 0, 0, 0)
        holder.rlaBullet.layoutParams = params

        // Every row in this view uses the circle marker; the number view is switched off for all
        // items.
        holder.tviNumber.hide()
        holder.vBulletCircule.show()

        // When the title is null, the description TextView keeps whatever text the inflated layout
        // gives it, and no links are set.
        if (item.title != null) {
            regexEmail( item.title, holder.tvidescription)
        }

        return vContenTab
    }

    // Makes 9-digit phone numbers and e-mail addresses in the text clickable
    private fun regexEmail(description: String?, tviDescriptionBottom: TextView) {
        // A null description becomes empty text, which has no matches and so gets no spans.
        val text = description ?: ""
        // Only runs of exactly 9 digits match; a longer number is left plain.
        val pattern =  Pattern.compile("(?<!\\d)(\\d{9})(?!\\d)", Pattern.CASE_INSENSITIVE)
        // The top-level domain must be at least 2 letters. Spans are added for phones first, then
        // e-mails.
        val pattern2 = Pattern.compile( "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}", Pattern.CASE_INSENSITIVE)
        val m = pattern.matcher(text)
        val m2 = pattern2.matcher(text)
        val listPhone: ArrayList<String> = ArrayList()
        val listEmail: ArrayList<String> = ArrayList()
        val listPhoneStart: ArrayList<Int> = ArrayList()
        val listEmailStart: ArrayList<Int> = ArrayList()

        // Matches and their start offsets are kept in parallel lists, so index i in listPhone
        // belongs with index i in listPhoneStart; the span loops depend on that pairing.
        while (m.find()) {
            listPhone.add(m.group())
            listPhoneStart.add(m.start())
        }
        while (m2.find()) {
            listEmail.add(m2.group())
            listEmailStart.add(m2.start())
        }

        val ss1 = SpannableString(text)
        for (i in listPhone.indices) {
            // Each span runs from the match start to start plus match length, so its end is
            // exclusive and covers exactly the matched characters.
            val startIndexofLink = listPhoneStart[i]
            ss1.setSpan(object : ClickableSpan() {
                override  fun onClick(widget: View) {
                    widget.invalidate()
                    // The call is started only when CALL_PHONE has already been granted; otherwise
                    // the tap has no effect and no permission is requested here.
                    val isPermiso = ContextCompat.checkSelfPermission(mContext!!, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                    if (isPermiso) {
                        val intent = Intent(Intent.ACTION_CALL)
                        intent.data = Uri.parse("tel:" + listPhone[i])
                        mContext?.startActivity(intent)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = ContextCompat.getColor(mContext!!, R.color.colorCanalEmbajador)
                }
            }, startIndexofLink, startIndexofLink + listPhone[i].length, 33)
        }
        // A run of nine digits inside an address can match both patterns, so the same characters
        // can end up carrying a phone span and an e-mail span.
        for (i in listEmail.indices) {
            val startIndexofLink = listEmailStart[i]
            ss1.setSpan(object : ClickableSpan() {
                override  fun onClick(widget: View) {
                    widget.invalidate()
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.data = Uri.parse("mailto:" + listEmail[i])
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
            }, startIndexofLink, startIndexofLink + listEmail[i].length, 33)
        }
        tviDescriptionBottom.text = ss1
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod; without this
        // line the links would be styled but could not be tapped.
        tviDescriptionBottom.movementMethod = LinkMovementMethod.getInstance()
    }

}
