package pe.com.lorletix.movistarcontigo.alltofield

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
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
import pe.com.lorletix.movistarcontigo.alltofield.Field.dialogText
import pe.com.lorletix.movistarcontigo.alltofield.Field.next
import pe.com.lorletix.movistarcontigo.alltofield.Field.noNext
import pe.com.lorletix.movistarcontigo.alltofield.Field.pick
import pe.com.lorletix.movistarcontigo.alltofield.Field.row
import pe.com.lorletix.movistarcontigo.alltofield.Field.shown
import pe.com.lorletix.movistarcontigo.alltofield.Field.start
import pe.com.lorletix.movistarcontigo.alltofield.register.*
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.stubs.startStubServer
import pe.com.lorletix.stubs.waitFor

/** J14: the cases of the visit day, from the access code to the survey; and deleting a case by swiping it. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class CasesTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() { Field.server = startStubServer() }
        @AfterClass @JvmStatic fun stopServer() = Field.server.stop()
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun j14_accessCodeThenACaseThenFinishWithTheSurvey() {
        val home = start<AllToFieldActivity>().also { a -> waitFor { AppPreferences.allToFieldProgramCode == 501 && Field.text(a, R.id.tviDateVisit).isNotEmpty() } }
        home.click(R.id.vRegisterCase)
        val code = next<RegisterCasesInitialActivity>(home)
        code.supportFragmentManager.fragments.single().requireView().findViewById<View>(R.id.butOk).performClick() // the visit-day popup
        assertTrue(!AppPreferences.showPopUpAllToFieldVerification)
        val pin = code.findViewById<Pinview>(R.id.verificacion_pinview)
        pin.value = "1234"; code.click(R.id.butStartRegister) // five digits
        assertTrue(dialogText().contains("5 dígitos"))
        pin.value = "11111" // not the visit's code
        waitFor { dialogText().contains("no es correcto") }
        noNext(code)
        pin.value = "24680"
        val list = next<RegisterCasesListActivity>(code)
        assertTrue(code.isFinishing)

        row(list.findViewById(R.id.rviCases), 0).findViewById<View>(R.id.butRegister).performClick()
        val form = next<NewRegisterCasesActivity>(list)
        form.click(R.id.btnNextStep1) // the required fields
        assertTrue(form.shown(R.id.viewStep1) && !form.shown(R.id.viewStep2))
        form.type(R.id.etePhone, "987123456")
        pick(form.findViewById(R.id.tviReferenceProduct), 0)
        pick(form.findViewById(R.id.tviReferenceMoment), 1)
        form.type(R.id.eteDescriptionStep1, "No le llegan los SMS")
        form.click(R.id.btnNextStep1)
        assertTrue(form.shown(R.id.viewStep2))
        row(form.findViewById(R.id.rviExperience), 2, 3).performClick() // Mala
        form.click(R.id.tviSi) // a broken case
        pick(form.findViewById(R.id.tviImprovementFront), 0)
        form.type(R.id.eteDescriptionStep2, "Revisar la red del local")
        form.click(R.id.btnNextStep2)
        assertTrue(form.shown(R.id.viewStep3))
        pick(form.findViewById(R.id.tviSolutions), 0)
        form.type(R.id.eteDescriptionStep3, "Se reinició la línea")
        form.click(R.id.btnNextStep3)
        waitFor { form.isFinishing }
        val case = Field.program(501)["cases"].asJsonArray[0].asJsonObject["request"].asJsonObject
        assertEquals("987123456", case["customerPhone"].asString)
        assertTrue(case["isBrokenCase"].asBoolean)

        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        row(list.findViewById(R.id.rviCases), 1, 2) // the case and a free slot
        assertTrue(list.findViewById<View>(R.id.butFinishRegister).isEnabled)
        list.click(R.id.butFinishRegister)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tviEliminar).performClick()
        waitFor { list.shown(R.id.vExperience) }
        repeat(3) { list.experienceAdapter.onSelect!!(list.experienceList!![minOf(it, 1)].apply { answer = "SI" }) }
        next<SuccessRegisterCaseActivity>(list)
        assertEquals(2, Field.program(501)["status"].asInt)
        assertEquals(1, Field.data["experienceAnswers"].asJsonArray.size())
    }

    @Test
    fun j14b_swipeDeletesARegisteredCase() {
        AppPreferences.allToFieldProgramCode = 480
        val rv = start<RegisterCasesListActivity>().findViewById<RecyclerView>(R.id.rviCases)
        row(rv, 0, 2)
        val helper = (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onSwiped(rv.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        assertTrue(dialogText().contains("Caso 1"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tviEliminar).performClick()
        waitFor { Field.program(480)["cases"].asJsonArray.size() == 1 }
        assertEquals(4802, Field.program(480)["cases"].asJsonArray[0].asJsonObject["caseCode"].asInt)
    }
}
