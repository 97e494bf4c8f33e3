/*
 * Shows a vertical list of Steps received through the launching Intent's "DATA" extra, plus a
 * button that opens another app or, if it is absent, its store listing. onCreate inflates the
 * layout, attaches the adapter to the RecyclerView and sets up the toolbar before it reads the
 * extra. So the list is already connected when the steps are handed to the adapter. Without the
 * extra, the adapter keeps its initial contents.
 */
package pe.com.lorletix.movistarcontigo.health

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.activity_reservation_appointment.*
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.health.Steps
import pe.com.lorletix.movistarcontigo.health.adapter.ReservationAppAdapter

class ReservationAppointmentActivity :AppCompatActivity() {

    var adapter = ReservationAppAdapter()
    /**
     * This is nullable but starts as an empty list. It is replaced only when the extra is present.
     */
    var data : List<Steps>? = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reservation_appointment)

        setupRecyclerView()
        settingToolbar()

        val datos = intent.getSerializableExtra("DATA")
        if (datos != null) {
            // The generic part of this cast is unchecked. Only a value that is not a List at all
            // makes it throw here.
            data = datos as List<Steps>
            adapter.listData = data ?: ArrayList()
        }

        btnOpenApp.setOnClickListener{
            // Open the app dynamically by package name, or its store page if it isn't installed
            var intent: Intent? = null
            // This returns null when the package is not installed or has no launchable activity.
            try{
                intent = packageManager.getLaunchIntentForPackage("com.solera.clinicainternacional");
            }catch (e:Exception){

            }

            // A null intent sends the user to the store, first through the market: scheme.
            if(intent == null){
                try{
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.solera.clinicainternacional")))
                }
                catch (e : ActivityNotFoundException){
                    // This runs when no installed app handles market: links. The same listing then
                    // opens as a web URL.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.solera.clinicainternacional")))
                }
            }
            else
                startActivity(intent)
        }

    }

    private fun settingToolbar(){
        toolbar?.setNavigationIcon(R.drawable.ic_back_navigation)

        toolbar?.title = "Reserva tu cita"

        setSupportActionBar(toolbar)
        // The back arrow behaves like the system back button.
        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)


        // This tells the RecyclerView that adapter changes never resize the view itself.
        rviReservationApp.setHasFixedSize(true)
        rviReservationApp.layoutManager = linearLayoutManager
        rviReservationApp.adapter = adapter

    }
}
