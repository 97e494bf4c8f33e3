/*
 * Builds an information screen from fixed Spanish text. Three descriptions each have their opening
 * phrase set in bold, and a contact line has its mailbox address coloured and made tappable.
 * onCreate looks up the TextViews, attaches the spans and then sets up a toolbar whose back arrow
 * calls onBackPressed.
 */
package pe.com.lorletix.movistarcontigo.alltofield

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import pe.com.lorletix.movistarcontigo.R

class ImportantInformationActivity : AppCompatActivity() {

    var tviDescription1: TextView? = null
    var tviDescription2: TextView? = null
    var tviDescription3: TextView? = null
    var tviContact: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_important_information)

        tviDescription1 = findViewById(R.id.tviDescription1)
        tviDescription2 = findViewById(R.id.tviDescription2)
        tviDescription3 = findViewById(R.id.tviDescription3)
        tviContact = findViewById(R.id.tviContact)

        val word1 = SpannableString("Conectar con nuestros clientes visitando nuestros canales de atención: tiendas, call center y servicio técnico.")
        // Bold covers characters 0 to 30, exactly "Conectar con nuestros clientes". word2 uses 17
        // for "Proponer acciones", and word3 uses 31 for "Comprometernos con el propósito".
        // Editing these texts means recounting the offsets.
        word1.setSpan(StyleSpan(Typeface.BOLD), 0, 30, 0)

        val word2 = SpannableString("Proponer acciones para mejorar la experiencia de nuestros clientes.")
        word2.setSpan(StyleSpan(Typeface.BOLD), 0, 17, 0)

        val word3 = SpannableString("Comprometernos con el propósito de ser la empresa con la mejor experiencia cliente del país.")
        word3.setSpan(StyleSpan(Typeface.BOLD), 0, 31, 0)

        tviDescription1?.text = word1
        tviDescription2?.text = word2
        tviDescription3?.text = word3

        val word4 = SpannableString("Escribe al buzón de buzon.equipos@company.example para alguna duda adicional.")
        val clickable = object : ClickableSpan() {
            // Using ACTION_SENDTO with a mailto URI offers only email apps in the chooser, with
            // the subject and an empty body already filled in.
            override fun onClick(view: View) {
                val intent = Intent(
                    Intent.ACTION_SENDTO, Uri.parse("mailto:buzon.equipos@company.example")
                )
                intent.putExtra(Intent.EXTRA_SUBJECT, "Todos a Campo")
                intent.putExtra(Intent.EXTRA_TEXT, "")
                startActivity(Intent.createChooser(intent, "Chooser Title"))
            }
        }
        // Offset 20 is the first character after "Escribe al buzón de ", and the range runs to the
        // end of the address. The click span and the colour span use the same range.
        word4.setSpan(clickable, 20, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        word4.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 20, 49, 0)
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        tviContact?.movementMethod = LinkMovementMethod.getInstance()
        tviContact?.text = word4

        setupToolbar()
    }

    private fun toasShow() {
        Toast.makeText(this, " Registro correcto", Toast.LENGTH_LONG).show()
    }

    private fun setupToolbar() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back)
        findViewById<Toolbar>(R.id.toolbar).title =
            this.resources.getString(R.string.general_information_)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The navigation listener is set after setSupportActionBar, and it handles the back arrow.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
    }

}
