/*
 * Builds a vertical stack of child views from a list of BulletContentQX items: download cards that
 * open PdfActivity, image rows loaded with Glide, and bullet rows whose text turns nine-digit
 * numbers and e-mail addresses into tappable links. A caller passes the list and a context to
 * init, which stores both and then calls populate. populate inflates one child per item whose
 * typeContent matches one of three constants and appends it. The click handlers and link styling
 * read mContext, so init must run before any child is shown or tapped.
 */
package pe.com.lorletix.movistarcontigo.components

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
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

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import java.util.regex.Pattern

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.BulletContentQX
import pe.com.lorletix.movistarcontigo.health.PdfActivity
import pe.com.lorletix.movistarcontigo.health.constansHealth
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show

class HealthBulletDownloadCustomView: LinearLayout {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Refilled by each populate call, but populate never removes existing children from the
     * layout, so calling it again appends a second set of views.
     */
    var vChildrens: MutableList<View>? = null
    var bulletContentList: MutableList<BulletContentQX>? = mutableListOf()
    /**
     * Set only by init; the link spans dereference it with !! when they draw, so it must be
     * non-null by then.
     */
    var mContext: Context? = null
    var count = 1

    interface ChipComponentListener {
        fun onChipClicked(position: Int, category: Any?, state: Boolean)
    }

    private var listener: ChipComponentListener? = null

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setListeners(listener: ChipComponentListener): HealthBulletDownloadCustomView {
        this.listener = listener
        return this
    }

    /**
     * Stores the list before populate runs, because populate iterates bulletContentList with !!.
     */
    fun init(itemList: MutableList<BulletContentQX>, mContent: Context) {
        bulletContentList = itemList
        mContext = mContent
        populate()
    }

    /**
     * One LayoutParams instance (full width, wrap height) is shared by every child. IMAGE and
     * BULLET both go to buildViewChieldImage, which branches on the type. Any other typeContent
     * adds nothing: a list of DOWNLOAD, BULLET and an unknown type yields two children.
     */
    fun populate() {
        vChildrens = ArrayList()
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        var viewChide: View
        for (item in bulletContentList!!) {
            when (item.typeContent) {
                constansHealth.DOWNLOAD -> {
                    viewChide = buildViewClild(item)
                    viewChide.layoutParams = params
                    addView(viewChide)
                    vChildrens!!.add(viewChide)
                }
                constansHealth.IMAGE -> {
                    viewChide = buildViewChieldImage(item, item.typeContent!!)
                    viewChide.layoutParams = params
                    addView(viewChide)
                    vChildrens!!.add(viewChide)
                }
                constansHealth.BULLET -> {
                    viewChide = buildViewChieldImage(item, item.typeContent!!)
                    viewChide.layoutParams = params
                    addView(viewChide)
                    vChildrens!!.add(viewChide)
                }
            }

        }
        // Asks for a new measure and layout pass after the children have been appended.
        requestLayout()
    }

    inner class ViewHolder(view: View) {

        var tviTitleDownload: TextView = view.findViewById(R.id.tviTitleDownload)
        var cviContentDownload: CardView = view.findViewById(R.id.cviContentDownload)
        var claContentDownload: ConstraintLayout = view.findViewById(R.id.claContentDownload)

    }

    /**
     * Inflates with a null parent, so the XML root's layout params are not applied; populate
     * assigns them afterwards. Tapping the card starts PdfActivity with the item's title and value
     * as extras.
     */
    fun buildViewClild(item: BulletContentQX): View {
        val mInflater = LayoutInflater.from(context)
        val viewPlaceHolder = mInflater.inflate(R.layout.item_bullet_download, null)
        val holder = ViewHolder(viewPlaceHolder)
        holder.tviTitleDownload.text = item.title
        holder.cviContentDownload.setOnClickListener {
            val intent = Intent(mContext,PdfActivity::class.java)
            intent.putExtra("titulo_pdf_activity",item.title)
            intent.putExtra("uri_pdf",item.value)
            mContext?.startActivity(intent)
        }
        return viewPlaceHolder
    }

    inner class ViewHoderContent(view: View) {
        var iviImage: ImageView = view.findViewById(R.id.iviImage)
        var tviNumber: TextView = view.findViewById(R.id.tviNumber)
        var vBulletCircule: View = view.findViewById(R.id.vBulletCircule)
        var tvidescription: TextView = view.findViewById(R.id.tvidescription)
        var rlaBullet: RelativeLayout = view.findViewById(R.id.rlaBullet)
    }

    /**
     * IMAGE shows only the image; any other type passed in is drawn as a bullet with a description
     * text.
     */
    fun buildViewChieldImage(item: BulletContentQX, typecontent: String): View {
        val mInflater = LayoutInflater.from(context)
        val viewPlaceHoder = mInflater.inflate(R.layout.item_bullet_content, null)
        val holder = ViewHoderContent(viewPlaceHoder)
        if (typecontent == constansHealth.IMAGE) {
            holder.iviImage.show()
            holder.tviNumber.hide()
            holder.tvidescription.hide()
            // Glide is started only for a non-empty value; otherwise the image view keeps whatever
            // the layout defines.
            if (item.value?.isNotEmpty() == true) {
                Glide.with(this).load(item.value ?: "")
                    .placeholder(R.drawable.placeholder_imagen) //Imagen mientras carga
                    .error(R.drawable.ic_image) //Si la url es nula o incorrecta
                    .into(holder.iviImage)
            }
        } else {
            holder.iviImage.hide()
            holder.tviNumber.hide()
            holder.vBulletCircule.show()
            holder.tvidescription.show()
            // The cast requires rlaBullet's parent to be a ConstraintLayout. setMargins takes
            // pixels, so the 24 left inset does not scale with density.
            val lp = holder.rlaBullet.layoutParams as ConstraintLayout.LayoutParams
            lp.setMargins(24, 0, 0, 0)
            holder.rlaBullet.layoutParams = lp
            // A non-empty value becomes linked text; otherwise the plain title is shown without
            // links.
            if (item.value?.isNotEmpty() == true) {
                item.value?.let { regexEmail(it, holder.tvidescription) }
            } else {
                holder.tvidescription.text = item.title
            }
        }
        return viewPlaceHoder
    }

    // Convierte teléfonos de 9 dígitos y correos del texto en enlaces
    private fun regexEmail(description: String, tviDescriptionBottom: TextView) {
        // Collects every match and its start offset first, then lays spans over a SpannableString
        // of the same text, so the recorded offsets line up with the characters they cover.
        val cad = description ?: ""
        // Only runs of exactly 9 digits match; longer digit runs are left plain.
        val patternPhone = Pattern.compile("(?<!\\d)(\\d{9})(?!\\d)", Pattern.CASE_INSENSITIVE)
        // Matches a local part, an @, a domain and a final dot followed by at least two letters.
        val patternEmail = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}", Pattern.CASE_INSENSITIVE)

        val matcherPhone = patternPhone.matcher(cad)
        val matcherEmail = patternEmail.matcher(cad)
        val phone: MutableList<String> = ArrayList()
        val email: MutableList<String> = ArrayList()
        val phoneStart: MutableList<Int> = ArrayList()
        // For "Llama al 912345678" this records "912345678" at start 9, so its span covers offsets
        // 9 to 18.
        while (matcherPhone.find()) { phone.add(matcherPhone.group()); phoneStart.add(matcherPhone.start()) }
        val emailStart: MutableList<Int> = ArrayList()
        while (matcherEmail.find()) { email.add(matcherEmail.group()); emailStart.add(matcherEmail.start()) }
        val stringPhone = SpannableString(cad)
        stringPhone.apply {
            for ((i, sPhone) in phone.withIndex()) {
                // Each span starts where its own match was found, so each occurrence is linked.
                val index: Int = phoneStart[i]
                setSpan(object : ClickableSpan() {
                    override fun onClick(textView: View) {
                        textView.invalidate()
                        // The call is placed only if CALL_PHONE is already granted; otherwise the
                        // tap does nothing and no permission is requested.
                        if (ContextCompat.checkSelfPermission(
                                mContext!!, Manifest.permission.CALL_PHONE
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            val intent = Intent(Intent.ACTION_CALL)
                            // Dials the matched nine digits directly through a tel: URI.
                            intent.data = Uri.parse("tel:$sPhone")
                            mContext?.startActivity(intent)
                        }
                    }

                    // Shapes how the link looks: underlined and drawn in colorCanalEmbajador, read
                    // from mContext.
                    override fun updateDrawState(paint: TextPaint) {
                        super.updateDrawState(paint)
                        paint.isUnderlineText = true
                        paint.color = ContextCompat.getColor(mContext!!, R.color.colorCanalEmbajador)
                    }
                }, index, index + sPhone.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            for ((i, sEmail) in email.withIndex()) {
                // An address repeated in the text is likewise linked at each of its occurrences.
                val index: Int = emailStart[i]
                setSpan(object : ClickableSpan() {
                    override fun onClick(textView: View) {
                        textView.invalidate()
                        // ACTION_SENDTO with a mailto: URI restricts the chooser to apps that
                        // handle e-mail for that address.
                        val intent = Intent(Intent.ACTION_SENDTO)
                        intent.data = Uri.parse("mailto:$sEmail")
                        try {
                            mContext?.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // No app can send e-mail; the tap does nothing.
                        }
                    }

                    override fun updateDrawState(paint: TextPaint) {
                        super.updateDrawState(paint)
                        paint.isUnderlineText = true
                        paint.color = ContextCompat.getColor(mContext!!, R.color.colorCanalEmbajador)
                    }
                }, index, index + sEmail.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        tviDescriptionBottom.text = stringPhone
        tviDescriptionBottom.movementMethod = LinkMovementMethod.getInstance()
    }

}
