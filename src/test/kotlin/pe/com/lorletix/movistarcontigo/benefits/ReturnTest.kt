package pe.com.lorletix.movistarcontigo.benefits

import android.content.Intent
import android.view.View
import android.widget.CalendarView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.retornoV3.ActiveSiteRequest
import pe.com.lorletix.movistarcontigo.entity.retornoV3.HealthSurvey
import pe.com.lorletix.movistarcontigo.entity.retornoV3.NewReservRequest
import pe.com.lorletix.movistarcontigo.flexplace.FlexplaceActivity
import pe.com.lorletix.movistarcontigo.flexplace.forapprove.ForApproveFlexRequestDetailActivity
import pe.com.lorletix.movistarcontigo.flexplace.history.HistoryFlexDetailActivity
import pe.com.lorletix.movistarcontigo.retornoV3.NewReservaCalendarv3Activity
import pe.com.lorletix.movistarcontigo.retornoV3.RetornoCalendarV3Activity
import pe.com.lorletix.movistarcontigo.retornoV3.ViewModel.RetornoCalendarViewModel
import pe.com.lorletix.movistarcontigo.vaccine.SuccessVaccineActivity
import pe.com.lorletix.movistarcontigo.vaccine.VaccineActivity
import pe.com.lorletix.movistarcontigo.vaccine.VaccineViewModel
import pe.com.lorletix.stubs.StubServer
import pe.com.lorletix.stubs.startStubServer
import pe.com.lorletix.stubs.waitFor

/** J31-J32 return to office, J33 vaccine, J34 flexplace, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ReturnTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = startStubServer() }
        @AfterClass @JvmStatic fun stop() = server.stop()
        const val EMAIL = "usuario.prueba@correo.example"
    }

    @Before fun signedIn() = signIn(RuntimeEnvironment.getApplication())

    private fun reserve(vm: RetornoCalendarViewModel, date: String, chair: String) = vm.postNewReserv(NewReservRequest(EMAIL, date,
        "08:00", "18:00", null, "FULLD", "OFI", "10", chair, false, listOf(date), null, "", EMAIL))

    @Test fun j31_j32_calendarNewReservationDetailSurveyCheckInCancel() {
        val cal = open(RetornoCalendarV3Activity::class.java)
        val days = cal.findViewById<RecyclerView>(R.id.rviCalendarRetornoV3)
        // a free day opens the new reservation: campus, then flat and chair for the date
        days.row(0, 7).findViewById<View>(R.id.vwTurnoManana).performClick()
        val add = next(cal, NewReservaCalendarv3Activity::class.java)
        add.findViewById<View>(R.id.btnNextStep1).performClick()
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.viewStepReturn2).visibility)
        add.findViewById<View>(R.id.tviSedeRetorno).performClick()
        assertEquals(3, ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rviReferenceProduct).adapter!!.itemCount)
        val vm = add.model<RetornoCalendarViewModel>("retornoCalendarViewModel")
        val today = LocalDate.now().toString()
        vm.getChairs("10", today, "FULLD")
        waitFor { vm.chairsRetornoLiveData.value?.count { it.available } == 2 }
        reserve(vm, today, "101")
        waitFor { vm.newReservRetornoLiveData.value?.done == true }
        val id = vm.newReservRetornoLiveData.value!!.idmap!![0].id.toString()
        vm.getChairs("10", today, "FULLD")
        waitFor { vm.chairsRetornoLiveData.value?.count { it.available } == 1 }
        // the calendar shows it on its day of the week
        cal.findViewById<View>(R.id.iviRetornoNext).performClick()
        cal.findViewById<View>(R.id.iviRetornoBack).performClick()

        waitFor { days.row(LocalDate.now().dayOfWeek.value - 1, 7).findViewById<TextView>(R.id.tviCampoTorreFull).text == "Sede Surquillo - Torre A" }
        val cvm = cal.model<RetornoCalendarViewModel>("retornoCalendarViewModel")
        cvm.getDetailReserv(id)
        waitFor { cvm.detailReservRetornoLiveData.value?.site == "A-10-01" }
        cvm.postSaveHealthQuestions(listOf(HealthSurvey(id.toInt(), 1, false), HealthSurvey(id.toInt(), 2, false)))
        waitFor { cvm.saveQuestionReservRetornoLiveData.value?.status == true }
        cvm.postSaveEEP(listOf(HealthSurvey(id.toInt(), 3, false)))
        waitFor { cvm.saveEEPRetornoLiveData.value?.status == true }
        cvm.getValidateQuestion(today)
        waitFor { cvm.validateQuestionReservRetornoLiveData.value?.status == true }
        cvm.postActivateSite(id, ActiveSiteRequest(101, today))
        waitFor { cvm.activateSiteRetornoLiveData.value?.message == "Sitio activado" }
        cvm.getCancelReserv(id)
        waitFor { cvm.cancelReservRetornoLiveData.value?.status == true }
        vm.getChairs("10", today, "FULLD")
        waitFor { vm.chairsRetornoLiveData.value?.count { it.available } == 2 }
    }

    @Test fun j31_j32_rules_chairTakenAndSurveyBlocksCheckIn() {
        val cal = open(RetornoCalendarV3Activity::class.java)
        val vm = cal.model<RetornoCalendarViewModel>("retornoCalendarViewModel")
        val day = LocalDate.now().plusDays(1).toString()
        reserve(vm, day, "102")
        waitFor { vm.newReservRetornoLiveData.value?.done == true }
        val id = vm.newReservRetornoLiveData.value!!.idmap!![0].id
        reserve(vm, day, "102")
        waitFor { vm.get_onMessageError().value != null }
        vm.getHealthQuestions("PER", false, "HEALTH")
        waitFor { vm.questionHealthRetornoLiveData.value?.size == 2 }
        vm.postSaveHealthQuestions(listOf(HealthSurvey(id, 1, true), HealthSurvey(id, 2, false)))
        waitFor { vm.saveQuestionReservRetornoLiveData.value?.status == false }
        vm.postActivateSite(id.toString(), ActiveSiteRequest(102, day))
        waitFor { vm.activateSiteRetornoLiveData.value?.message == "Tu encuesta de salud no permite el ingreso" }
        assertFalse(vm.activateSiteRetornoLiveData.value!!.status)
    }

    @Test fun j33_vaccineDoseWithItsDate() {
        val v = open(VaccineActivity::class.java)
        waitFor { v.model<VaccineViewModel>("vaccineViewModel").vaccineLiveData.value != null }
        v.findViewById<RadioButton>(R.id.rabSi).performClick()
        v.findViewById<RadioButton>(R.id.rabDosis1).performClick()
        v.findViewById<View>(R.id.claFirstDose).performClick()
        val calendar = ShadowDialog.getLatestDialog()
        // no date after today can be picked
        assertTrue(calendar.findViewById<CalendarView>(R.id.cviVacation).maxDate <= System.currentTimeMillis())
        calendar.findViewById<View>(R.id.btnOk).performClick()
        v.findViewById<View>(R.id.btnSave).apply { assertTrue(isEnabled) }.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAccept).performClick()
        next(v, SuccessVaccineActivity::class.java)
        val again = open(VaccineActivity::class.java)
        waitFor { again.findViewById<RadioButton>(R.id.rabSi).isChecked }
        assertEquals(v.dateSelectStart, again.findViewById<TextView>(R.id.eteDatefistDose).text.toString())
        // rule: a second dose dated before the first is refused
        again.dateSelectStart = "2099/01/01"
        again.findViewById<RadioButton>(R.id.rabDosis2).performClick()
        again.findViewById<View>(R.id.claSecondDose).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.tviDateEndNotFound).visibility)
        assertFalse(again.findViewById<View>(R.id.btnSave).isEnabled)
    }

    @Test fun j34_flexplaceAnswerAndDetails() {
        val flex = open(FlexplaceActivity::class.java)
        flex.findViewById<View>(R.id.btnFlexYes).performClick()
        waitFor { flex.findViewById<TextView>(R.id.tviFlexMessage).text == "Registramos tu interés en trabajar en flexplace" }
        val extras = Intent().putExtra("id", "FX-7").putExtra("lista_notificaciones", true)
        for (d in listOf(open(HistoryFlexDetailActivity::class.java, extras), open(ForApproveFlexRequestDetailActivity::class.java, extras))) {
            assertEquals("FX-7", d.findViewById<TextView>(R.id.tviDetailId).text)
            d.findViewById<View>(R.id.btnDetailGo).performClick()
            next(d, FlexplaceActivity::class.java)
        }
    }
}
