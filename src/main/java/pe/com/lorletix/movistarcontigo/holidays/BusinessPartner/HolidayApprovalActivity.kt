/*
 * Shows the holiday approval screen: on creation it inflates activity_holiday_approval as its
 * content and keeps no state of its own.
 */
package pe.com.lorletix.movistarcontigo.holidays.BusinessPartner

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import pe.com.lorletix.movistarcontigo.R

class HolidayApprovalActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_holiday_approval)
    }
}
