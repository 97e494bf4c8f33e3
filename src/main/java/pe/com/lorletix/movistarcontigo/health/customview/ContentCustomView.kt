/*
 * Builds one row for each Content item and stacks the rows inside this LinearLayout. The init
 * method stores the items, a type string and a context, then populate clears the layout and builds
 * the rows in list order. DOWNLOAD items become a card that opens PdfActivity, and APP items
 * become a button that launches another app or its store page. Every other type becomes a bullet
 * row whose text goes through regexEmail. Each bullet row holds a nested ContentCustomView that is
 * initialized with the item's own children, so nested content renders the same way one level down.
 */
package pe.com.lorletix.movistarcontigo.health.customview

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
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import java.util.regex.Pattern

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.health.Content
import pe.com.lorletix.movistarcontigo.health.PdfActivity
import pe.com.lorletix.movistarcontigo.health.constansHealth
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show

class ContentCustomView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * Starts as an empty list from the init block and is replaced by init. Populate reads it with
     * !!, so it must never be set to null. The mContext below is set only by init. Click handlers
     * and nested rows use it instead of the view's own context. While it is null, taps do nothing
     * and nested rows are never initialized.
     */
    var contentList: List<Content>?
    var mContext: Context? = null

    /**
     * Starts at 1 and increases once per buildViewClild call; each populate starts it again.
     */
    var count: Int = 1

    /**
     * Holds each row added by the latest populate, in order. A new list replaces it on every call.
     */
    var vChildrens: MutableList<View>? = null

    /**
     * A non-empty value, such as this default, shows the bullet area on bullet rows. Nested views
     * get their parent item's type, so a null or empty item type hides that area in the nested
     * rows.
     */
    var type: String = "1"
    /**
     * Sets the context before building the rows, so clicks and nested views can use it. Calling
     * this again rebuilds every row from the new list.
     */
    fun init(itemList: List<Content>, type: String, mContent: Context) {
        this.contentList = itemList
        this.mContext = mContent
        this.type = type
        populate()
    }

    init {
        this.contentList = ArrayList()
    }

    /**
     * The previous rows are removed first, so a view bound again shows only the new items. One
     * params instance is shared by every child.
     */
    fun populate() {
        vChildrens = ArrayList()
        removeAllViews()
        // Resetting the counter here makes numbering start again at 1 on each rebuild.
        count = 1

        val params =
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        var view: View
        // IMAGE and unknown types both go to buildViewClild, which branches on item.type itself.
        for (x in contentList!!) {
            if (x.type == constansHealth.DOWNLOAD) {
                view = buildViewTypeClild(x)
                view.layoutParams = params
                addView(view)
                vChildrens!!.add(view)
            } else if (x.type == constansHealth.APP) {
                view = buildViewClildButton(x)
                view.layoutParams = params
                addView(view)
                vChildrens!!.add(view)
            }else if(x.type == constansHealth.IMAGE){
                view = buildViewClild(x)
                view.layoutParams = params
                addView(view)
                vChildrens!!.add(view)
            }else {
                view = buildViewClild(x)
                view.layoutParams = params
                addView(view)
                vChildrens!!.add(view)
            }
        }
        requestLayout()
    }


    fun buildViewClild(item: Content): View {
        val vInflater = LayoutInflater.from(context)
        // The view is inflated with no parent, so the root's XML layout params are lost. That is
        // why populate assigns params to each row.
        val vItem = vInflater.inflate(R.layout.item_health_bullet, null)
        val viewHolder = ViewHolder(vItem)

        // Removes the literal two-character sequence of backslash and n, not real line breaks, so
        // a title stored as a\nb becomes ab. The !! throws if the title is null.
        val describe = item.title!!.replace("\\n", "")


        regexEmail(describe, viewHolder.tviBullet)


        // This is a post-increment, so the first row shows "1." and count becomes 2. Image rows
        // also take a number, so a text row that follows one text row and one image row shows
        // "3.".
        viewHolder.tviBulletNumber.text = (count++).toString() + "."
        // This default is overridden below for BULLET and IMAGE items.
        if (type.isNotEmpty()) {
            viewHolder.rlaBullet.show()
        } else {
            viewHolder.rlaBullet.hide()
        }
        if (item.type == constansHealth.BULLET) {
            viewHolder.rlaBullet.show()
            viewHolder.vBulletCircule.show()
            viewHolder.tviBulletNumber.hide()
        } else if (item.type == constansHealth.IMAGE) {
            viewHolder.iviImage.show()
            viewHolder.tviBullet.hide()
            viewHolder.rlaBullet.hide()

            val imagen = item.value

            // The image is loaded only for a non-empty value; otherwise the ImageView is left as
            // the layout defines it.
            if (imagen?.isNotEmpty() == true) {
                Glide.with(this)
                        .load(imagen?: "")
                        .placeholder(R.drawable.placeholder_imagen)
                        .error(R.drawable.ic_image)
                        .into(viewHolder.iviImage)
            }
        }

        if (mContext != null) {
            // Recursion point: the nested view lists the item's children, or nothing when content
            // is null.
            viewHolder.bulletDownloadComponent.init(item.content ?: ArrayList(), item.type ?: "", mContext!!)
        }

        return vItem
    }

    fun buildViewTypeClild(item: Content): View {
        val viewLayout: View = LayoutInflater.from(context).inflate(R.layout.item_bullet_download, null)
        val viewHolder: ViewHolderType? = ViewHolderType(viewLayout)
        viewHolder?.tviTitleDownload?.text = item.title
        if (item.type == constansHealth.DOWNLOAD) {
            viewHolder?.tviText?.text = "Revisar"
        } else if (item.type == constansHealth.APP) {
            viewHolder?.tviText?.text = "Descargar"
        }

        // The listener captures this item, so each card acts on its own Content.
        viewHolder?.cviContentDownload?.setOnClickListener {
            when {
                (item.type == constansHealth.DOWNLOAD) -> {
                    val intent = Intent(this.mContext, PdfActivity::class.java)
                    // Sends the title and the item's value, used as the PDF URI, under these extra
                    // keys.
                    intent.putExtra("titulo_pdf_activity", item.title)
                    intent.putExtra("uri_pdf", item.value)
                    mContext?.startActivity(intent)
                }
                (item.type == constansHealth.APP) -> {
                    // Launches the installed app if one is found. Otherwise it opens the store app
                    // through a market URI, and if no activity handles that, the store's web page.
                    var onApp: Intent? = null;
                    try{
                        onApp = mContext?.packageManager?.getLaunchIntentForPackage("com.solera.clinicainternacional") }
                    catch(e:Exception){
                        // falls back to the store below
                    }
                    if (onApp == null) {
                        try {

                            mContext?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.solera.clinicainternacional")));
                        } catch (e: ActivityNotFoundException) {
                            mContext?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.solera.clinicainternacional")));
                        }
                    }else {
                        mContext?.startActivity(onApp)
                    }
                }
            }
        }

        return viewLayout
    }


    fun buildViewClildButton(item: Content): View {

        val viewLayout: View = LayoutInflater.from(context).inflate(R.layout.item_bullet_button, null)
        val viewHolder = ViewHolderButton(viewLayout)
        viewHolder.btnBullet.text = item.title

        viewHolder.btnBullet.setOnClickListener {
            // Same launch-or-store logic as the DOWNLOAD card's APP branch, so the two blocks must
            // be changed together.
            var onApp: Intent? = null;
            try{
                onApp = mContext?.packageManager?.getLaunchIntentForPackage("com.solera.clinicainternacional") }
            catch(e:Exception){
                // falls back to the store below
            }
            if (onApp == null) {
                try {

                    mContext?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.solera.clinicainternacional")));
                } catch (e: ActivityNotFoundException) {
                    mContext?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.solera.clinicainternacional")));
                }
            }else {
                mContext?.startActivity(onApp)
            }
        }

        return viewLayout
    }


    inner class ViewHolder(fila: View) {
        var tviBullet: TextView = fila.findViewById(R.id.tviBullet)
        var tviBulletNumber: TextView = fila.findViewById(R.id.tviBulletNumber)
        var rlaBullet: RelativeLayout = fila.findViewById(R.id.rlaBullet)
        var vBulletCircule: View = fila.findViewById(R.id.vBulletCircule)
        var bulletDownloadComponent: ContentCustomView = fila.findViewById(R.id.bulletDownloadComponent)
        var iviImage: ImageView = fila.findViewById(R.id.iviImage)
    }

    inner class ViewHolderType(fila: View) {
        var tviText: TextView = fila.findViewById(R.id.tviText)
        var tviTitleDownload: TextView = fila.findViewById(R.id.tviTitleDownload)
        var cviContentDownload: CardView = fila.findViewById(R.id.cviContentDownload)
        var claContentDownload: ConstraintLayout = fila.findViewById(R.id.claContentDownload)
    }

    inner class ViewHolderButton(fila: View) {
        var btnBullet: AppCompatButton = fila.findViewById(R.id.btnBullet)
    }




    /**
     * Sets the text on the given TextView, with nine-digit runs underlined and colored, and email
     * addresses opening a mail composer on tap.
     */
    private fun regexEmail(description: String?, tviDescriptionBottom: TextView) {
        var description: String? = description
        if (description == null) {
            description = ""
        }


        // Matches nine digits in a row. In a longer run only the first nine match, so 1234567890
        // yields 123456789, and the leftover digit does not match again.
        val p = Pattern.compile("(\\d{9})", Pattern.CASE_INSENSITIVE)
        // Matches a local part, an @, a domain, a dot and an ending of 2 to 4 letters.
        val p1 = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}", Pattern.CASE_INSENSITIVE)
        val m = p.matcher(description)
        val m1 = p1.matcher(description)

        val lisPhoneBra: MutableList<String> = ArrayList()
        val lisPhoneQuery: MutableList<String> = ArrayList()


        while (m.find()) {
            lisPhoneBra.add(m.group())
        }
        while (m1.find()) {
            lisPhoneQuery.add(m1.group())
        }

        val spannableString = SpannableString(description)


        lisPhoneBra.forEachIndexed { idx2, item ->

            val phoneNumberClickable = object : ClickableSpan() {
                // Tapping a number only repaints the view; no call or other action is started.
                override fun onClick(textView: View) {
                    textView.invalidate()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    // Drawing the span reads mContext with !!, so a context must be set before the
                    // text is shown.
                    ds.color = ContextCompat.getColor(mContext!!, R.color.colorCanalEmbajador)
                }
            }
            // The span goes on the first place where this text occurs in the description.
            val start = description.indexOf(item)


            spannableString.setSpan(phoneNumberClickable, start, start + item.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        lisPhoneQuery.forEachIndexed { idx2, item ->


            val sEmail = item


            // The span reads this view's mContext each time it is tapped or drawn, so it sees a
            // context set later through init.
            val phoneNumberClickable = EmailClickSpan(sEmail, this)

            val start = description.indexOf(item)


            spannableString.setSpan(phoneNumberClickable, start, start + item.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        }

        tviDescriptionBottom.text = spannableString

        // Without LinkMovementMethod, the TextView does not pass taps on to its ClickableSpans.
        tviDescriptionBottom.movementMethod = LinkMovementMethod.getInstance()
    }
}
