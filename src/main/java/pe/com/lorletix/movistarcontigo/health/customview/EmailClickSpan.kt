package pe.com.lorletix.movistarcontigo.health.customview

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import pe.com.lorletix.movistarcontigo.R

/**
 * Span that opens a mail composer for one address, using the context held by the owning
 * ContentCustomView.
 */
class EmailClickSpan(private val sEmail: String, private val contentView: ContentCustomView) : ClickableSpan() {
    override fun onClick(widget: View) {
        widget.invalidate()
        // SENDTO with a mailto: URI offers only apps that handle mailto.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:$sEmail")
        contentView.mContext?.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        // The owning view must have been given a context through init before drawing.
        ds.color = ContextCompat.getColor(contentView.mContext!!, R.color.colorCanalEmbajador)
    }
}
