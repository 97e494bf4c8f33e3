/*
 * Shows the result of a reservation, with title and description taken from the launching intent's
 * TITLE and DESCRIPTION extras. Both buttons set updateDashBoardPersnal, which
 * ReservePlaceZonesActivity checks in onResume to close itself. goMyReservation records which
 * button was pressed.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.reservePlace

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import kotlinx.android.synthetic.main.activity_success_reserver_place.*
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.util.AppPreferences

class SuccessReserverPlaceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success_reserver_place)
        settingToolbar()

        btnGoMYReserver.setOnClickListener {
            AppPreferences.goMyReservation = true
            updateDashBoard()
            finish()
        }
        btnBackPersonalPass.setOnClickListener {
            AppPreferences.goMyReservation = false
            updateDashBoard()
            // super is called because this class's own onBackPressed does nothing.
            super.onBackPressed()
        }

        val bundle: Bundle? = intent.extras
        bundle?.let {
            // getString returns null for a missing key, and toString then shows the text "null".
            tviTile.text = bundle.getString("TITLE").toString()
            tviDescription.text = bundle.getString("DESCRIPTION").toString()
        }
    }

    private fun settingToolbar(){
        toolbar?.title = getString(R.string.reservar_sitios)
    }


    fun updateDashBoard(){
        AppPreferences.updateDashBoardPersnal = true
    }

    // Back is disabled on this screen; leave through the buttons only
    override fun onBackPressed() {}
}
