/*
 * Shows the details of one scheduled field visit, decoded from a JSON extra. From there the user
 * can call or message the contact, open a video, add the visit to the device calendar, or cancel
 * it. A boolean extra picks one of two modes: cancel mode asks for confirmation and then deletes
 * the visit through the view model, while normal mode offers calendar scheduling and a return to
 * the caller with RESULT_OK. onCreate must read the extras before building the toolbar and views,
 * because both read isScheduleCancel and scheduleVisitDetail. Calendar scheduling takes two steps:
 * the button asks for permissions, then the permission callback finds a calendar, inserts the
 * event and moves on to the summary screen.
 */
package pe.com.lorletix.movistarcontigo.alltofield.visit

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.CalendarContract
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.text.SimpleDateFormat
import java.util.TimeZone

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.alltofield.AllToFieldActivity
import pe.com.lorletix.movistarcontigo.alltofield.model.ScheduleVisitDetail
import pe.com.lorletix.movistarcontigo.alltofield.viewmodel.AlltoFieldViewModel
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.BaseActivity
import pe.com.lorletix.movistarcontigo.util.Constants
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.rest.Result

import teltevan.com.pe.logiflex.util.AppUtils

class AllToFieldScheduledDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * True puts the screen in cancel mode. It is read once in onCreate and then decides the
     * toolbar icon, which buttons are shown and what the return button does.
     */
    var isScheduleCancel: Boolean = false
    /**
     * Stays uninitialized if the intentFinishScheduleProgram extra is missing, but initializeUI
     * reads it straight after, so that extra is required.
     */
    private lateinit var scheduleVisitDetail: ScheduleVisitDetail

    /**
     * Holds the second space-separated token of the currentPlan extra, or null when that extra is
     * absent.
     */
    var calendarDate:String? = ""
    lateinit var viewModel: AlltoFieldViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_program_visit_summary)

        viewModel = ViewModelProvider(this).get(AlltoFieldViewModel::class.java)

        isScheduleCancel = intent.getBooleanExtra("intentAllToFieldIsScheduleCancel",false)

        val currentPlan = intent.getStringExtra("currentPlan")
        if(currentPlan != null){
            // currentPlan must contain at least one space, because index 1 is read; for "a b c",
            // calendarDate becomes "b".
            var calendarDateSplit = currentPlan.split(" ")
            calendarDate = calendarDateSplit.get(1)
        }else{
            calendarDate = null
        }

        val intentFinishScheduleProgramDetail = intent.getStringExtra("intentFinishScheduleProgram")
        if(intentFinishScheduleProgramDetail != null){
            val typeToken = object : TypeToken<ScheduleVisitDetail>() {}.type
            scheduleVisitDetail = Gson().fromJson(intentFinishScheduleProgramDetail, typeToken)
        }

        setupToolbar()
        setup()
        initializeUI()

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.butReturnMenu -> {
                if(isScheduleCancel){
                    showAlertWantDelete()
                }else{
                    // In normal mode the button hands the activity's own launching intent back to
                    // the caller and closes this screen.
                    AppPreferences.showHistoryField = false
                    // The caller receives GO_ALL_TOFIELD_value under GO_ALL_TOFIELD_key together with
                    // RESULT_OK.
                    intent.putExtra(Constants.GO_ALL_TOFIELD_key, Constants.GO_ALL_TOFIELD_value)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }

            R.id.butSchedule -> {
                // Nothing is checked beforehand; the answer always arrives in
                // onRequestPermissionsResult under request code 1, where the calendar event is
                // created.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_CALENDAR,Manifest.permission.READ_CALENDAR),1)
            }
            R.id.iviCall -> {
                val intent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                intent.data = Uri.parse("tel:" + scheduleVisitDetail.phone)
                startActivity(intent)
            }

            R.id.iviWhatsapp -> {
                // The stored phone gets the "+51 " prefix and is sent as the phone parameter of a
                // WhatsApp link; if no app can open it, the exception is swallowed and nothing
                // happens.
                var phone = "+51 " + scheduleVisitDetail.phone
                val url = "https://api.whatsapp.com/send?phone=$phone"

                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                } catch (e: Exception) {
                }

            }

            R.id.iviVideo -> {
                AppUtils.openURL(scheduleVisitDetail.video, this)
            }
        }
    }

    /**
     * ANDs the grant state of every listed permission and, if any one is missing, requests the
     * whole list again under callbackId.
     */
    private fun checkPermissions(callbackId: Int, vararg permissionsId: String) {
        var permissions = true
        for (p in permissionsId) {
            permissions = permissions && ContextCompat.checkSelfPermission(this, p) == PackageManager.PERMISSION_GRANTED
        }
        if (!permissions) ActivityCompat.requestPermissions(this, permissionsId, callbackId)
    }

    private fun setup() {
        setupLoadingView(findViewById<ConstraintLayout>(R.id.claView))

        findViewById<ImageView>(R.id.iviCall).setOnClickListener(this)
        findViewById<ImageView>(R.id.iviWhatsapp).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.butSchedule).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.butReturnMenu).setOnClickListener(this)
        findViewById<ImageView>(R.id.iviVideo).setOnClickListener(this)

    }

    private fun setupToolbar(){
        // The back arrow only appears in cancel mode; taps on it reach onOptionsItemSelected as
        // android.R.id.home.
        if(isScheduleCancel){
            findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back)
        }

        findViewById<Toolbar>(R.id.toolbar).title = resources.getString(R.string.title_detail_visit)
        setSupportActionBar( findViewById(R.id.toolbar))
    }

    private fun goToParentActivity() {
        val intentHome = Intent( this, AllToFieldActivity::class.java )
        // CLEAR_TOP brings an existing AllToFieldActivity forward and removes the activities above
        // it, instead of stacking a new copy.
        intentHome.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity( intentHome )
        finish()
    }

    /**
     * Back and the toolbar arrow both leave through goToParentActivity, so neither returns a
     * result to the caller.
     */
    override fun onBackPressed() {
        goToParentActivity()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when( item.itemId ) {
            android.R.id.home -> {
                goToParentActivity()
                return true
            }
        }
        return super.onOptionsItemSelected( item)
    }

    private fun initializeUI(){
        findViewById<TextView>(R.id.tviScheduledDate).text = scheduleVisitDetail.date
        findViewById<TextView>(R.id.tviSheduledHour).text = scheduleVisitDetail.schedule
        findViewById<TextView>(R.id.tviSheduledChosenChannel).text = scheduleVisitDetail.channel
        findViewById<TextView>(R.id.tviSheduledChosenLocal).text = scheduleVisitDetail.local
        findViewById<TextView>(R.id.tviSheduledChosenBoss).text = scheduleVisitDetail.storeManager
        findViewById<TextView>(R.id.tviSheduledAddressLocal).text = scheduleVisitDetail.address

        // Cancel mode hides the schedule button and turns the return button into the cancel
        // action; normal mode hides the video icon and styles both buttons.
        if(isScheduleCancel){
            AppUtils.changeUITextViewStyle( findViewById(R.id.tviTitleDetail), resources.getString(R.string.lbl_alltofield_advice), R.color.colorCombo1, "telefonica_bold.ttf")
            findViewById<AppCompatButton>(R.id.butSchedule).visibility = View.GONE
            AppUtils.changeUIButtonStyle( findViewById(R.id.butReturnMenu), R.string.lbl_alltofield_cancel_visit,"telefonica_regular.ttf")
            AppUtils.backgroundView(findViewById(R.id.butReturnMenu),12f,1,R.color.colorAccentView,R.color.colorAccentView)
        }else{
            AppUtils.changeUITextViewStyle( findViewById(R.id.tviTitleDetail), resources.getString(R.string.lbl_alltofield_scheduled), R.color.colorCombo1, "telefonica_bold.ttf")
            findViewById<ImageView>(R.id.iviVideo).visibility = View.GONE
            AppUtils.changeUIButtonStyle( findViewById(R.id.butSchedule), R.string.title_schedule_program_visit,"telefonica_regular.ttf")
            AppUtils.backgroundView(findViewById(R.id.butSchedule),12f,1,R.color.colorAccentView,R.color.colorAccentView)

            AppUtils.changeUIButtonStyle( findViewById(R.id.butReturnMenu), "Volver a Todos a Campo", "telefonica_regular.ttf",R.color.colorWhite,R.color.colorAccentView )
            AppUtils.backgroundView(findViewById(R.id.butReturnMenu),12f,1,R.color.colorAccentView,R.color.colorWhite)

        }
    }

    /**
     * The dialog can't be dismissed by tapping outside, so the user must choose; only the positive
     * button sends the delete request.
     */
    private fun showAlertWantDelete(){
        val builder = AlertDialog.Builder(this, R.style.DialogMensajeStyle)
        builder.setTitle(R.string.general_want_continue)
        builder.setMessage("Estás por cancelar tu visita programada para el ${scheduleVisitDetail.date}.")
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.general_continue) { _, _ -> doScheduleVisitCancelation() }
        builder.setNegativeButton(R.string.general_not_now_young_boy) { di, _ -> di.dismiss() }
        builder.create().show()
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Both calendar permissions granted: add the visit as an event to the device calendar
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] + grantResults[1]== PackageManager.PERMISSION_GRANTED ){
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum above is 0 only when
            // both entries are 0; one granted and one denied gives -1. Both dates are parsed in
            // the device time zone into epoch milliseconds, which matches the EVENT_TIMEZONE set
            // below.
            var dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
            var dateCalendarInit = dateFormat.parse(scheduleVisitDetail.dateStart)

            var dateFormatEnd = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
            var dateCalendarEnd = dateFormatEnd.parse(scheduleVisitDetail.dateEnd)


            val values = ContentValues()
            // If no calendar is found, the method returns without inserting anything and the user
            // stays on this screen.
            val calId = getCalendarId(this) ?: return
            values.put(CalendarContract.Events.CALENDAR_ID,calId)
            values.put(CalendarContract.Events.EVENT_COLOR, 0xffff3300)
            values.put(CalendarContract.Events.TITLE, "Todos a Campo - Visita Programada")
            values.put(CalendarContract.Events.DESCRIPTION, scheduleVisitDetail.description)
            values.put(CalendarContract.Events.EVENT_LOCATION, "Lima")
            values.put(CalendarContract.Events.DTSTART, dateCalendarInit.time)
            values.put(CalendarContract.Events.DTEND, dateCalendarEnd.time)
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
            // After 250 ms the summary screen opens with request code
            // Constants.GO_ALL_TOFIELD_value and this activity finishes, so that result never
            // comes back here.
            var handler = Handler()

            handler.postDelayed({
                startActivityForResult(Intent(this, ProgramVisitSummaryScheduleEventActivity::class.java),
                    Constants.GO_ALL_TOFIELD_value)
                finish()
                handler.removeCallbacksAndMessages(null)
            }, 250)
        }
    }

    /**
     * Looks for visible primary calendars first and, if there are none, for any visible calendar.
     * Returns the lowest _id as a Long, or null when a query returns no cursor or no rows match.
     */
    private fun getCalendarId(context: Context): Long? {
        val projection = arrayOf("_id", "calendar_displayName")
        val calendarId = "_id"
        val displayName = "calendar_displayName"
        val selection = "visible = 1 AND isPrimary=1"
        val sort = "_id ASC"

        var cursor: Cursor = context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, projection, selection, null, sort) ?: return null

        // No primary calendar: fall back to any visible one
        if (cursor.count <= 0) {
            cursor.close()
            cursor = context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, projection, "visible = 1", null, sort) ?: return null
        }

        // Sorting by "_id ASC" makes the first row the calendar with the smallest id.
        if (cursor.moveToFirst()) {

            var calName: String
            var calID: String
            val nameCol = cursor.getColumnIndex(displayName)
            val idCol = cursor.getColumnIndex(calendarId)

            calName = cursor.getString(nameCol)
            calID = cursor.getString(idCol)


            LogUtils().v(" id_calender", "Calendar name = $calName Calendar ID = $calID")
            cursor.close()

            // The id column is read as a string and then converted, so a non-numeric value would
            // make toLong throw.
            return calID.toLong()
        }


        cursor.close()
        return null
    }

    /**
     * A cancelled result for request code 0 reopens the summary screen with CLEAR_TOP and closes
     * this one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(requestCode == 0 && resultCode==RESULT_CANCELED){
            val intentInitSchedule = Intent( this, ProgramVisitSummaryScheduleEventActivity::class.java)
            intentInitSchedule.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity( intentInitSchedule )
            finish()
        }

    }

    /**
     * Shows the loading view and observes the view model's delete request for the stored program
     * code. The loading view is hidden on every result before the success or error branch runs.
     */
    private fun doScheduleVisitCancelation() {
        showLoadingView( resources.getString(R.string.general_loading_information) )

        viewModel.allToFieldScheduleVisitDelete(AppPreferences.allToFieldProgramCode).observe(this, androidx.lifecycle.Observer { result ->
            hideLoadingView()
            when (result) {
                is Result.Success -> {
                    // After a successful cancellation both stored values are emptied, then the
                    // summary screen opens with a cancellation title and description, and this
                    // activity finishes.
                    AppPreferences.timeTac = ""
                    AppPreferences.codeTac = ""
                    val intent = Intent(this, ProgramVisitSummaryScheduleEventActivity::class.java)
                    intent.putExtra("TITLE", "¡Visita cancelada!")
                    intent.putExtra("DESCRIPTION", "Hemos cancelado tu visita correctamente.")
                    startActivity(intent)
                    finish()
                }
                
                is Result.Error -> {
                    // On error the screen stays open and shows the body of the returned exception.
                    showErrorDialog( result.exception.body )
                }
            }
        })
    }

}
