/*
 * Shows the click-to-call terms screen. onCreate sets the layout, installs the toolbar as the
 * action bar, styles the title and description with fonts and colours, and then rebuilds the
 * description so that any e-mail address in it opens a mail app. The toolbar's back arrow goes
 * through onSupportNavigateUp to the normal back behaviour.
 */
package pe.com.lorletix.movistarcontigo.ambassador.clicktocall

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import java.util.regex.Pattern

import kotlinx.android.synthetic.main.activity_terms_click_to_call.*

import pe.com.lorletix.movistarcontigo.R

import teltevan.com.pe.logiflex.util.AppUtils

class TermsClickToCallActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_click_to_call)

        setupToolbar()

        AppUtils.changeUITextViewStyle(tviTitle, R.string.lbl_terms_click_title, R.color.colorBlackCatalogue, "telefonica_bold.ttf")
        AppUtils.changeUITextViewStyle(tviDescription, R.string.lbl_terms_click_description, R.color.colorBlackCatalogue, "telefonica_regular.ttf")

        // Runs last so that its setText on the description comes after the styling calls.
        regexEmail()
    }

    // Turns every e-mail address in the description into a clickable mailto link.
    private fun regexEmail() {
        val email = resources.getString(R.string.lbl_terms_click_description)
        // Matches a local part, "@", a domain and a final dot-separated label of 2 or more letters.
        val pattern = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}", Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(email)
        val emails = ArrayList<String>()

        while (matcher.find()) {
            emails.add(matcher.group())
        }

        val spanTxt = SpannableString(email)

        for (eMail in emails) {
            // The span covers the range from mStart up to, but not including, mStart plus the
            // address length. For example, a 15-character address at index 40 spans indices 40 to
            // 55.
            val mStart = email.indexOf(eMail)
            spanTxt.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    view.invalidate()
                    // ACTION_SENDTO with a mailto URI aims the intent at e-mail apps and fills in
                    // the recipient.
                    val emailPersonal = Intent(Intent.ACTION_SENDTO)
                    emailPersonal.data = Uri.parse("mailto:$eMail")
                    try {
                        startActivity(emailPersonal)
                    } catch (e: ActivityNotFoundException) {
                        // No app on the device handles mailto links.
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    // Draws each address underlined in the channel colour instead of the default
                    // link style.
                    ds.color = ContextCompat.getColor(baseContext, R.color.colorCanalEmbajador)
                }
            }, mStart, mStart + eMail.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tviDescription.setText(spanTxt)
        // Without this movement method the spans are drawn, but taps never reach onClick.
        tviDescription.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.title = resources.getString(R.string.click_to_call_terms)
        // The icon and title are set first. Taps on the navigation icon then arrive at
        // onSupportNavigateUp.
        setSupportActionBar(toolbar)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Treats the arrow like the system back key, so this screen closes. Returning true marks
        // the event as handled.
        onBackPressed()
        return true
    }
}
