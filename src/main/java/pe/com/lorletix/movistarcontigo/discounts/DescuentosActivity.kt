/*
 * Shows the notifications stored under "notificationsList" whose module is "discount", one row
 * each through NotificacionAdapter. A tap opens DetalleDescuentoActivity with the tapped entry's
 * idPost as "id". The list is read once, in onCreate.
 */
package pe.com.lorletix.movistarcontigo.discounts

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.notifications.NotificacionAdapter
import pe.com.lorletix.movistarcontigo.util.AppPreferences

/** The discounts: the discount notifications the home stored; a tap opens the discount's detail. */
class DescuentosActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_simple)
        findViewById<Toolbar>(R.id.toolbar).apply {
            title = getString(R.string.dash_title_descuentos)
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { finish() }
        }
        // Filtered once here. The adapter and the click handler share this same list, so a row's
        // position indexes the right entry.
        val discounts = AppPreferences.getNotifications("notificationsList").filter { it.module == "discount" }
        findViewById<RecyclerView>(R.id.rviData).apply {
            layoutManager = LinearLayoutManager(this@DescuentosActivity)
            // The handler ignores its first argument and looks the entry up by position in
            // discounts.
            adapter = NotificacionAdapter(this@DescuentosActivity, discounts) { _, position ->
                startActivity(Intent(this@DescuentosActivity, DetalleDescuentoActivity::class.java)
                    .putExtra("id", discounts[position].idPost))
            }
        }
    }
}
