package pe.com.lorletix.movistarcontigo.flexplace.forapprove

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.flexplace.FlexplaceActivity
import pe.com.lorletix.movistarcontigo.util.AppPreferences

/**
 * Opened from a flexplace notification, which hands it the notification's "id": it shows that
 * notification as the home stored it (its title and text) and leads to the flexplace screen.
 */
class ForApproveFlexRequestDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_detail)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbar.title = "Solicitud flexplace por aprobar"
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        val item = AppPreferences.getNotification(intent.getStringExtra("id"))
        findViewById<TextView>(R.id.tviDetailId).text = item?.title
        findViewById<TextView>(R.id.tviDetailMessage).text = item?.description
        findViewById<Button>(R.id.btnDetailGo).setOnClickListener {
            startActivity(Intent(this, FlexplaceActivity::class.java))
            finish()
        }
    }
}
