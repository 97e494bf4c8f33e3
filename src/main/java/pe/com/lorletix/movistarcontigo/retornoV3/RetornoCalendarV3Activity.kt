/*
 * Shows one week of the user's reservations, Monday to Sunday, and lets the user move between
 * weeks, book a free morning or afternoon slot, or open a booked day to see and cancel it. Loading
 * runs as a chain of view-model LiveData answers. onCreate asks for the user status. Its observer
 * either lists the unmet restrictions or asks for the country config, and that observer builds the
 * week and asks for its reservations. The shared state is days and weekindex:
 * makeCalendarStructure refills days for the week weekindex points at, and each reservations
 * answer overwrites the matching entries before the list is handed to daysAdapter.
 */
package pe.com.lorletix.movistarcontigo.retornoV3

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.BaseAppCompat
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.retornoV3.CampusRetorno
import pe.com.lorletix.movistarcontigo.entity.retornoV3.ChairRetorno
import pe.com.lorletix.movistarcontigo.entity.retornoV3.FlatRetorno
import pe.com.lorletix.movistarcontigo.entity.retornoV3.GenericReservResponse
import pe.com.lorletix.movistarcontigo.entity.retornoV3.NewReservResponse
import pe.com.lorletix.movistarcontigo.entity.retornoV3.QuestionsResponse
import pe.com.lorletix.movistarcontigo.entity.retornoV3.ReservationDetail
import pe.com.lorletix.movistarcontigo.entity.retornoV3.countrConfig.CountryConfig
import pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus.ReservationCalendar
import pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus.RestrictionReturn
import pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus.UserStatus
import pe.com.lorletix.movistarcontigo.retornoV3.ViewModel.RetornoCalendarViewModel
import pe.com.lorletix.movistarcontigo.retornoV3.adapter.CalendarRetornoAdapter
import pe.com.lorletix.movistarcontigo.retornoV3.adapter.RestriccionRetornoAdapter
import pe.com.lorletix.movistarcontigo.util.LogUtils

class RetornoCalendarV3Activity : BaseAppCompat() {

    /**
     * Log tag for every LogUtils call here, taken from the runtime class name.
     */
    private val TAG = this.javaClass.simpleName

    /**
     * Koin supplies this view model. Every request below goes through it, and every answer comes
     * back through the LiveData bound in observerViewModelSetup.
     */
    private val retornoCalendarViewModel: RetornoCalendarViewModel by viewModel()
    
    var rviCalendarRetornoV3: RecyclerView? = null
    var rviRestriccionesRetorno: RecyclerView? = null
    /**
     * Moving date cursor. makeCalendarStructure steps it one day at a time, so after a build it
     * holds the Monday after the displayed week.
     */
    var auxdate = Date()
    /**
     * The last reservations list received. It is replaced on every myReservationsLiveData
     * delivery.
     */
    private var reservaCalendarAux: MutableList<ReservationCalendar>? = arrayListOf()
    /**
     * Exactly seven entries once a week is built, Monday first. Each is either an empty
     * placeholder or a reservation that replaced one.
     */
    var days: MutableList<ReservationCalendar>? = arrayListOf()
    var daysAdapter: CalendarRetornoAdapter = CalendarRetornoAdapter()
    /**
     * Offset in weeks from the current week: 0 is this week, -1 last week, 2 the week after next.
     * It accumulates over back and next taps.
     */
    var weekindex = 0

    var restriccions: List<RestrictionReturn>? = arrayListOf()
    var restriccionAdapter: RestriccionRetornoAdapter = RestriccionRetornoAdapter()

    /**
     * Number of received reservations that fell inside the displayed week. It is reset before each
     * count.
     */
    var reservationCountWeek = 0
    private var lblLunesActual: TextView? = null
    /**
     * Set only when the country config arrives, and forwarded to the new-reservation screen by
     * goToNewReserv.
     */
    private var myConfig: CountryConfig? = null

    var iviRetornoBack: ImageView? = null
    var iviRetornoNext: ImageView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_retorno_calendar_v3)

        lblLunesActual = findViewById(R.id.lblLunesActual)
        rviCalendarRetornoV3 = findViewById(R.id.rviCalendarRetornoV3)
        rviRestriccionesRetorno = findViewById(R.id.rviRestriccionesRetorno)

        // The views are cast straight to ImageView, so the layout must declare these ids as
        // images.
        iviRetornoBack = findViewById<View>(R.id.iviRetornoBack) as ImageView
        iviRetornoNext = findViewById<View>(R.id.iviRetornoNext) as ImageView


        // Observers are registered before the first request, so every answer in the chain has a
        // receiver.
        observerViewModelSetup()

        // Clearing and notifying first empties the visible week at once. The rebuilt days reach
        // the adapter again once the new week's reservations are delivered.
        iviRetornoBack!!.setOnClickListener {
            days!!.clear()
            daysAdapter.notifyDataSetChanged()
            // One week back; the next button below passes 1 for one week forward.
            makeCalendarStructure(-1)
        }

        iviRetornoNext!!.setOnClickListener {
            days!!.clear()
            daysAdapter.notifyDataSetChanged()
            makeCalendarStructure(1)
        }

        // The first load asks the user's status; once its restrictions are met, the country
        // config is requested and the rows are built in its observer.
        retornoCalendarViewModel.getUserStatus("PER")

    }

    /**
     * dip is added to weekindex, not used as an absolute week. From weekindex 0, two back taps
     * give -2, which shows the Monday two weeks before this one. 0 rebuilds the displayed week
     * unchanged.
     */
    private fun makeCalendarStructure(dip: Int) {

        var n = 0
        weekindex += dip
        days?.clear()
        auxdate = getMondayOfCurrentWeek(weekindex)
        // Keeps the Monday, because auxdate is advanced by the loop below.
        val auxdatemonday = auxdate
        println("el lunes es: " + convertDateToSting_ddMMyyyy(auxdate))
        lblLunesActual?.text = "${convertDateToSting_ddMMyyyy(auxdate)}"

        // one empty entry per day of the week, starting on Monday
        do {
            // The placeholder's date text is in dd/MM/yyyy form, the same form
            // onMyReservationsObserver compares against when placing reservations.
            days?.add(ReservationCalendar(
                null, null,
                null, false,
                null, convertDateToSting_ddMMyyyy(auxdate),
                null, null,
                null, null))

            // Adding through Calendar rolls over month and year ends, which plain day arithmetic
            // would not.
            val calendar = Calendar.getInstance()
            calendar.time = auxdate
            calendar.add(Calendar.DATE, 1)
            auxdate = calendar.time
            println("--> auxdate:  " + auxdate)
            // The loop runs for n = 0 through 6, giving seven days.
            n++
        } while (n <= 6)


        // The server is asked for the week by its Monday in yyyy-MM-dd form, not the dd/MM/yyyy
        // form shown on screen.
        getWeek(convertDateToSting_yyyyMMdd(auxdatemonday))
    }

    /**
     * Returns today moved back to this week's Monday, then shifted i weeks. The time of day is
     * kept, but only the date parts are ever formatted.
     */
    private fun getMondayOfCurrentWeek(i: Int): Date {
        var date = Date()
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.time = Date()
        // DAY_OF_WEEK numbers run from Sunday as 1, so Monday is 2; on a Wednesday (4) this adds
        // -((4 + 5) % 7) = -2 days and lands on that week's Monday, and a Sunday goes back 6 days.
        calendar.add(Calendar.DAY_OF_WEEK, -((calendar[Calendar.DAY_OF_WEEK] + 5) % 7))
        // Each step is seven days, so i = -1 from a Monday gives the Monday one week earlier.
        if(i != 0) calendar.add(Calendar.DATE, i * 7)

        date = calendar.time
        return date
    }

    private fun getWeek(lunes: String) {
        // the signed-in employee's e-mail, as sign-in and the home store it
        val email = getSharedPreferences("quallarix.movistar.pe.com.quallarix", Context.MODE_PRIVATE).getString("email", "")
        // The answer is laid onto days by onMyReservationsObserver. If no e-mail is stored, blank
        // text is sent.
        retornoCalendarViewModel.getMyReservatons(lunes, email ?: "")
    }

    private fun convertDateToSting_ddMMyyyy(date: Date): String {
        // A new formatter is built on every call in the device's default locale. The form must
        // match the rdate strings that days are searched by.
        val formatter = SimpleDateFormat("dd/MM/yyyy")
        return formatter.format(date)
    }

    private fun convertDateToSting_yyyyMMdd(date: Date): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        return formatter.format(date)
    }

    /**
     * Throws ParseException when the text does not fit the given pattern. onMyReservationsObserver
     * relies on the server's yyyy-MM-dd dates fitting it.
     */
    private fun convertStringWithFormat_ToDate(date: String?, format: String?): Date {
        val sdf = SimpleDateFormat(format)
        return sdf.parse(date)
    }

    /**
     * Called after both the config and the reservations arrive. Each call attaches the same
     * daysAdapter again and replaces its onSelect handler.
     */
    private fun setUpRecycler() {

        val mLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        rviCalendarRetornoV3?.setHasFixedSize(true)
        rviCalendarRetornoV3?.layoutManager = mLayoutManager
        rviCalendarRetornoV3?.adapter = daysAdapter

        daysAdapter.onSelect = { viewGroup: LinearLayout, reservationCalendar: ReservationCalendar ->


            if (reservationCalendar?.id == null){
                if(viewGroup.id == R.id.vwTurnoManana){
                    LogUtils().v(TAG, " RESERVA MANANA")

                    goToNewReserv(dateSelected = reservationCalendar.rdate, period = "MORN")
                }
                if(viewGroup.id == R.id.vwTurnoTarde){
                    LogUtils().v(TAG, " RESERVA TARDE")

                    goToNewReserv(dateSelected = reservationCalendar.rdate, period = "AFTER")
                }
            }else{
                LogUtils().v(TAG, "DETALLE: " + reservationCalendar?.id)
                // A day holding a reservation opens its detail whichever half was tapped. The
                // answer is shown by onDetailReservObserver.
                retornoCalendarViewModel.getDetailReserv(reservationCalendar.id.toString())
            }

        }
    }

    /**
     * Only the layout and adapter are set here. The rows come from onUserStatusObserver when
     * restrictions are unmet.
     */
    private fun setUpRecyclerRestriction() {
        val mLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        rviRestriccionesRetorno?.setHasFixedSize(true)
        rviRestriccionesRetorno?.layoutManager = mLayoutManager
        rviRestriccionesRetorno?.adapter = restriccionAdapter

    }

    /**
     * A null status counts as not allowed. Otherwise the result is true only if every listed
     * restriction code maps to true, and an empty restriction list gives true.
     */
    private fun validateUserStatus(user: UserStatus?): Boolean {
        if (user == null) return false
        val mapUS = mapOf(
            "healthStatus" to user.userdata!!.healthStatus,
            "course" to user.userdata!!.course,
            "vaccine" to user.userdata!!.vaccine,
            "nonRisk" to user.userdata!!.nonRisk,
        )
        // every restriction code must map to a satisfied condition
        var result = true
        user.restriction!!.forEach {
            // After the first false, the remaining codes are not looked up. With restrictions
            // [vaccine, course] and vaccine false, the result is false and course is never read.
            result = if(result) mapUS[it.code]!! else false
            LogUtils().v(TAG, it.code + " map restric-> " + result)
        }

        return result

    }

    private val onUserStatusObserver = Observer<UserStatus> { userStatus ->
        LogUtils().v(TAG, "onUserStatusObserver: " + userStatus.userdata?.country)

        // The restriction list is prepared on every status delivery, so it is ready if the check
        // below fails.
        setUpRecyclerRestriction()
        if(this.validateUserStatus(userStatus)){
            retornoCalendarViewModel.getCountryConfig("PER")
        }else{
            LogUtils().v(TAG, "**** TIENE RESTRICCIONES ****")
            // us is set before listData, so the adapter has the status when its rows are assigned.
            restriccionAdapter.us = userStatus

            restriccionAdapter.listData = userStatus.restriction!!
        }
    }


    private val onCountryConfigObserver = Observer<CountryConfig?> { countryConfig ->
        LogUtils().v(TAG, "onCountryConfigObserver: " + countryConfig)

        // The config must arrive non-null. goToNewReserv later forwards it to the booking screen.
        this.myConfig = countryConfig!!

        // This week from Monday; its reservations are placed by onMyReservationsObserver.
        makeCalendarStructure(0)

        setUpRecycler()
        // The seven placeholders are shown before any reservation arrives.
        daysAdapter.setReservations(days!!)


    }

    private val onMyReservationsObserver = Observer<List<ReservationCalendar>> { reservations ->
        LogUtils().v(TAG, "onMyReservationsObserver: " + reservations)

        reservaCalendarAux?.clear()
        // The list received is kept as this activity's working list and is cast to a mutable list.
        reservaCalendarAux = reservations as MutableList<ReservationCalendar>?

        reservationCountWeek = 0

        // place each reservation on the matching day of the displayed week
        reservaCalendarAux!!.forEach { reservation ->

            LogUtils().v(TAG, "fecha 1 : " + days!!.get(0).rdate)

            // Server dates in yyyy-MM-dd are turned into the dd/MM/yyyy text held by the
            // placeholders, so the two can be matched by string.
            val convertir = convertStringWithFormat_ToDate(reservation.rdate, "yyyy-MM-dd")
            val fidx = days!!.indexOfFirst { it.rdate == convertDateToSting_ddMMyyyy(convertir) }


            LogUtils().v(TAG, """fidx ${fidx}""")

            // Reservations outside the displayed week find no placeholder (fidx is -1) and are
            // neither shown nor counted.
            if (fidx != -1) {
                reservationCountWeek += 1
                // The reservation takes the dd/MM/yyyy date, so onSelect and later comparisons see
                // the same form as the placeholders.
                reservation.rdate = convertDateToSting_ddMMyyyy(convertir)
                // If two reservations share a day, both match the same index and the later one in
                // the list is the one that stays.
                days!!.set(fidx, reservation)

            }
        }

        setUpRecycler()
        daysAdapter.setReservations(days!!)

    }

    /**
     * This observer, and every one below it up to the detail observer, only logs what it receives.
     */
    private val onCampusRetornoObserver = Observer<List<CampusRetorno?>?> { response ->
        LogUtils().v(TAG, "onCampusRetornoObserver: " + response)
    }

    private val onFlatsRetornoObserver = Observer<List<FlatRetorno?>?> { response ->
        LogUtils().v(TAG, "onFlatsRetornoObserver: " + response)
    }

    private val onChairsRetornoObserver = Observer<List<ChairRetorno?>?> { response ->
        LogUtils().v(TAG, "onChairsRetornoObserver: " + response)
    }

    private val onNewReservObserver = Observer<NewReservResponse?> { response ->
        LogUtils().v(TAG, "onNewReservObserver: " + response)
    }

    private val onDetailReservObserver = Observer<ReservationDetail?> { response ->
        LogUtils().v(TAG, "onDetailReservObserver: " + response)
        // the reservation's detail, with the way to cancel it
        AlertDialog.Builder(this)
            .setTitle(response!!.campus + " - " + response.tower)
            .setMessage("${response.flat} · ${response.site ?: ""}\n${response.rdate} ${response.rstart} - ${response.rend}")
            .setPositiveButton("Cancelar reserva") { _, _ -> retornoCalendarViewModel.getCancelReserv(response.id.toString()) }
            .setNegativeButton("Cerrar", null)
            .show()
    }

    private val onCancelReservObserver = Observer<GenericReservResponse?> { response ->
        LogUtils().v(TAG, "onCancelReservObserver: " + response)
        // The toast shows whatever message the cancel answer carries, which may be empty.
        Toast.makeText(this, response?.message, Toast.LENGTH_LONG).show()
        // the displayed week again, without the cancelled reservation
        makeCalendarStructure(0)
    }

    /**
     * The question, validation, save and activation observers from here on also only log their
     * answers.
     */
    private val onHealthReservObserver = Observer<List<QuestionsResponse>> { response ->
        LogUtils().v(TAG, "onHealthReservObserver: " + response)
    }

    private val onValidateQuestionReservObserver = Observer<GenericReservResponse?> { response ->
        LogUtils().v(TAG, "onValidateQuestionReservObserver: " + response)
    }

    private val onSaveQuestionReservObserver = Observer<GenericReservResponse?> { response ->
        LogUtils().v(TAG, "onSaveQuestionReservObserver: " + response)
    }

    private val onSaveEEPReservObserver = Observer<GenericReservResponse?> { response ->
        LogUtils().v(TAG, "onSaveEEPReservObserver: " + response)
    }

    private val onActivateSiteReservObserver = Observer<GenericReservResponse?> { response ->
        LogUtils().v(TAG, "onActivateSiteReservObserver: " + response)
    }

    /**
     * Every observer is tied to this activity's lifecycle. LiveData delivers to it only while the
     * activity is started and removes it when the activity is destroyed.
     */
    fun observerViewModelSetup() {

        retornoCalendarViewModel.userStatusLiveData.observe(this, onUserStatusObserver)
        retornoCalendarViewModel.countryConfigLiveData.observe(this, onCountryConfigObserver)
        retornoCalendarViewModel.myReservationsLiveData.observe(this, onMyReservationsObserver)
        retornoCalendarViewModel.campusRetornoLiveData.observe(this, onCampusRetornoObserver)
        retornoCalendarViewModel.flatsRetornoLiveData.observe(this, onFlatsRetornoObserver)
        retornoCalendarViewModel.chairsRetornoLiveData.observe(this, onChairsRetornoObserver)
        retornoCalendarViewModel.newReservRetornoLiveData.observe(this, onNewReservObserver)
        retornoCalendarViewModel.detailReservRetornoLiveData.observe(this, onDetailReservObserver)
        retornoCalendarViewModel.cancelReservRetornoLiveData.observe(this, onCancelReservObserver)
        retornoCalendarViewModel.questionHealthRetornoLiveData.observe(this, onHealthReservObserver)
        retornoCalendarViewModel.validateQuestionReservRetornoLiveData.observe(this, onValidateQuestionReservObserver)
        retornoCalendarViewModel.saveQuestionReservRetornoLiveData.observe(this, onSaveQuestionReservObserver)
        retornoCalendarViewModel.saveEEPRetornoLiveData.observe(this, onSaveEEPReservObserver)
        retornoCalendarViewModel.activateSiteRetornoLiveData.observe(this, onActivateSiteReservObserver)

    }

    /**
     * The three bundle keys carry the config, the MORN or AFTER period and the tapped day's
     * dd/MM/yyyy date to NewReservaCalendarv3Activity.
     */
    private fun goToNewReserv(dateSelected: String?, period: String?) {
        val bundle = Bundle()
        // myConfig is set by onCountryConfigObserver before any day can be tapped, because the
        // calendar is only built there.
        bundle.putSerializable("MYCONFIG_RETURN",this.myConfig as Serializable?)
        bundle.putString("periodSelectedInCalendar",period)
        bundle.putString("dateSelectedFromPrincipal",dateSelected)

        nextData(NewReservaCalendarv3Activity::class.java, params = bundle, fExit = true)
    }


}
