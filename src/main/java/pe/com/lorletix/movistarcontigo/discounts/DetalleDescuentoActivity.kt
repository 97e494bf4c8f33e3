package pe.com.lorletix.movistarcontigo.discounts

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.util.AppPreferences

/**
 * One discount: the caller hands the id of its notification ("id"); the screen shows that
 * notification as the home stored it.
 */
class DetalleDescuentoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_detail)
        val item = AppPreferences.getNotification(intent.getStringExtra("id"))
        findViewById<Toolbar>(R.id.toolbar).apply {
            title = getString(R.string.dash_title_descuentos)
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { finish() }
        }
        findViewById<TextView>(R.id.tviTitle).text = item?.title
        findViewById<TextView>(R.id.tviDescription).text = item?.description
    }
}
