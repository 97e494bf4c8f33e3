package pe.com.lorletix.movistarcontigo.health.customview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import pe.com.lorletix.movistarcontigo.R

/**
 * Span that opens a mail composer for one address, using the context its owner gives when the
 * span is tapped or drawn: the personal-pass screens give their activity, a ContentCustomView
 * the context it was given through init.
 */
class EmailClickSpan(private val sEmail: String, private val mContext: () -> Context?) : ClickableSpan() {

    constructor(sEmail: String, contentView: ContentCustomView) : this(sEmail, { contentView.mContext })

    constructor(sEmail: String, activity: Activity) : this(sEmail, { activity })

    override fun onClick(widget: View) {
        widget.invalidate()
        // SENDTO with a mailto: URI offers only apps that handle mailto.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:$sEmail")
        try {
            mContext()?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device handles mailto links.
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        // The owner must have a context before drawing.
        ds.color = ContextCompat.getColor(mContext()!!, R.color.colorCanalEmbajador)
    }
}
