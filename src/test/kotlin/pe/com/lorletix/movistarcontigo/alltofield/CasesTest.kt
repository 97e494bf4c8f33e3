/*
 * Drives case registration under Robolectric against one server that the companion starts for the
 * whole class, kept in Field.server so Field's helpers read the same data. The helpers chain
 * screen to screen. accessCode reaches the code screen. cases types the code to reach the list.
 * registerCase fills the three-step form and feeds its result back. swipe fires the list's swipe
 * callback directly, and page lays out the survey pager. Methods run in name order on that shared
 * server, so the swipe test leaves program 501 with no cases before the survey test registers one.
 */
package pe.com.lorletix.movistarcontigo.alltofield

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.goodiebag.pinview.Pinview
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.alltofield.Field.click
import pe.com.lorletix.movistarcontigo.alltofield.Field.dashboard
import pe.com.lorletix.movistarcontigo.alltofield.Field.dialogText
import pe.com.lorletix.movistarcontigo.alltofield.Field.next
import pe.com.lorletix.movistarcontigo.alltofield.Field.noNext
import pe.com.lorletix.movistarcontigo.alltofield.Field.pick
import pe.com.lorletix.movistarcontigo.alltofield.Field.row
import pe.com.lorletix.movistarcontigo.alltofield.Field.shown
import pe.com.lorletix.movistarcontigo.alltofield.register.*
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.stubs.startStubServer
import pe.com.lorletix.stubs.waitFor
import java.time.Duration

/**
 * Registering cases, from the signed-in home (Mi gestión → "Todo a campo" → "Registrar mis casos"): a case of the visit day deleted
 * by swiping it; the access code, a case and the closing survey.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class CasesTest {
    /**
     * JUnit calls these once per class; the server lives in Field, so both tests and every Field
     * helper see the same changing data.
     */
    companion object {
        @BeforeClass @JvmStatic fun startServer() { Field.server = startStubServer() }
        @AfterClass @JvmStatic fun stopServer() = Field.server.stop()
    }

    /**
     * setText replaces the whole text at once without key events, yet text watchers on the field
     * still fire.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** The access-code screen of the visit day, its popup closed. */
    private fun accessCode(): RegisterCasesInitialActivity {
        val home = dashboard()
        home.click(R.id.vRegisterCase)
        // next waits until the dashboard has started a screen and fails if its class is not the
        // code screen.
        val code = next<RegisterCasesInitialActivity>(home)
        // single() fails unless exactly one fragment is attached; its OK button closes the
        // visit-day popup.
        code.supportFragmentManager.fragments.single().requireView().findViewById<View>(R.id.butOk).performClick() // the visit-day popup
        return code
    }

    /** The visit's code typed: the list of its cases. */
    private fun cases(code: RegisterCasesInitialActivity = accessCode()): RegisterCasesListActivity {
        // A full five-digit value is checked as soon as it is set, with no tap on the start
        // button.
        code.findViewById<Pinview>(R.id.verificacion_pinview).value = "24680"
        // The code screen must finish as the list starts, so back never returns to it.
        return next<RegisterCasesListActivity>(code).also { assertTrue(code.isFinishing) }
    }

    /** The first free row's form filled and sent; back on [list], its rows reloaded. */
    private fun registerCase(list: RegisterCasesListActivity) {
        // row waits for at least one row, lays the list out and returns the first child, taken as
        // a free slot.
        row(list.findViewById(R.id.rviCases), 0).findViewById<View>(R.id.butRegister).performClick()
        val form = next<NewRegisterCasesActivity>(list)
        // With nothing filled, next must leave step 1 shown and step 2 hidden.
        form.click(R.id.btnNextStep1) // the required fields
        assertTrue(form.shown(R.id.viewStep1) && !form.shown(R.id.viewStep2))
        form.type(R.id.etePhone, "987123456")
        // pick opens the option popup and taps its row: the first product here, the second moment
        // below.
        pick(form.findViewById(R.id.tviReferenceProduct), 0)
        pick(form.findViewById(R.id.tviReferenceMoment), 1)
        form.type(R.id.eteDescriptionStep1, "No le llegan los SMS")
        form.click(R.id.btnNextStep1)
        assertTrue(form.shown(R.id.viewStep2))
        // Waits for three experience options and taps index 2.
        row(form.findViewById(R.id.rviExperience), 2, 3).performClick() // Mala
        // The yes answer is what the survey test later reads back as isBrokenCase true.
        form.click(R.id.tviSi) // a broken case
        pick(form.findViewById(R.id.tviImprovementFront), 0)
        form.type(R.id.eteDescriptionStep2, "Revisar la red del local")
        form.click(R.id.btnNextStep2)
        assertTrue(form.shown(R.id.viewStep3))
        pick(form.findViewById(R.id.tviSolutions), 0)
        form.type(R.id.eteDescriptionStep3, "Se reinició la línea")
        form.click(R.id.btnNextStep3)
        // The form finishes only after the case is sent, so the wait polls for it.
        waitFor { form.isFinishing }
        // Activities built apart get no results from each other, so the list receives RESULT_OK
        // for the form's launch intent by hand; that result triggers the reload.
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        // Two rows are waited for, so returning means the reload has landed.
        row(list.findViewById(R.id.rviCases), 1, 2) // the case and a free slot
    }

    /** Swipes row [i] of the list away: the confirm dialog opens. */
    private fun swipe(list: RegisterCasesListActivity, i: Int) {
        val rv = list.findViewById<RecyclerView>(R.id.rviCases)
        // ItemTouchHelper attaches itself as an item decoration, so it is found among the
        // decorations; exactly one must exist.
        val helper = (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // The callback is private, read by reflection; calling onSwiped skips the drag gesture
        // itself.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // Laying the list out first makes the view holder at position i exist for the lookup
        // below.
        row(rv, i)
        callback.onSwiped(rv.findViewHolderForAdapterPosition(i)!!, ItemTouchHelper.LEFT)
    }

    /** The survey's page [i], once the pager shows it. */
    private fun page(pager: ViewPager2, i: Int): View {
        // Runs the paused main looper one simulated second so the pager's smooth scroll ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the pager's scroll
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child.
        val pages = pager.getChildAt(0) as RecyclerView
        // An exact 1000 by 1500 measure and layout make the inner list bind the current page, so
        // its holder can be found.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1000, 1500)
        assertEquals(i, pager.currentItem)
        return pages.findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun caseSwipedAsksThenIsDeleted() {
        val list = cases()
        registerCase(list)
        val rows = list.findViewById<RecyclerView>(R.id.rviCases).adapter!!
        val count = rows.itemCount
        swipe(list, 0)
        // dialogText joins every shown text with spaces, so message and both buttons form one
        // string.
        assertEquals(" Estás por eliminar el\nCaso 1 registrado. Si No", dialogText())
        // On this dialog tviAceptar is the No button: nothing is deleted.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tviAceptar).performClick() // No: the row comes back
        assertEquals(count, rows.itemCount)
        // The server still holds only the case registered above.
        assertEquals(1, Field.program(501)["cases"].asJsonArray.size())
        swipe(list, 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tviEliminar).performClick()
        // tviEliminar confirms; deletion ends asynchronously, so the server is polled until the
        // program has no cases.
        waitFor { Field.program(501)["cases"].asJsonArray.size() == 0 }
    }

    @Test
    fun enterAccessCodeThenACaseThenFinishWithTheSurvey() {
        val code = accessCode()
        // After the popup is closed its preference reads false.
        assertTrue(!AppPreferences.showPopUpAllToFieldVerification)
        val pin = code.findViewById<Pinview>(R.id.verificacion_pinview)
        // Four digits plus a tap on start is refused with a length message.
        pin.value = "1234"; code.click(R.id.butStartRegister) // five digits
        assertTrue(dialogText().contains("5 dígitos"))
        // A full wrong code is checked on entry and refused in a dialog; noNext then shows nothing
        // started.
        pin.value = "11111" // not the visit's code
        waitFor { dialogText().contains("no es correcto") }
        noNext(code)
        // The same screen is reused: the right code overwrites the wrong one.
        val list = cases(code)

        registerCase(list)
        // The swipe test emptied program 501, so index 0 is the case just registered.
        val case = Field.program(501)["cases"].asJsonArray[0].asJsonObject["request"].asJsonObject
        assertEquals("987123456", case["customerPhone"].asString)
        assertTrue(case["isBrokenCase"].asBoolean)

        assertTrue(list.findViewById<View>(R.id.butFinishRegister).isEnabled)
        list.click(R.id.butFinishRegister)
        assertEquals("¿Deseas finalizar el registro de tus casos? Sí No", dialogText())
        // On the finish dialog tviEliminar is the Sí button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tviEliminar).performClick()
        waitFor { list.shown(R.id.vExperience) }
        // each question answered once: a yes, then a text; the last answer sends the survey
        val pager = list.findViewById<ViewPager2>(R.id.vpaExperience)
        // Page 0 takes one tap and the pager moves on by itself, which page checks through
        // currentItem.
        page(pager, 0).findViewById<View>(R.id.imgGood).performClick()
        page(pager, 1).apply { findViewById<EditText>(R.id.eteExperience).setText("Escuchar antes de ofrecer") }.findViewById<View>(R.id.btnOk).performClick()
        // The last answer sends the survey and starts the success screen.
        next<SuccessRegisterCaseActivity>(list)
        // Program 501 now has status 2 on the server.
        assertEquals(2, Field.program(501)["status"].asInt)
        assertEquals(1, Field.data["experienceAnswers"].asJsonArray.size())
    }
}
