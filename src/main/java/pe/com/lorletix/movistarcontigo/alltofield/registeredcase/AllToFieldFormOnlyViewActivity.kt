/*
 * Shows a previously registered case as a read-only form. onCreate sets up the toolbar and title
 * style, then parses the case from the JSON extra "intentCaseFormDetail" with Gson into
 * formToUpdate. Only after that does it build the three-face rating grid and fill the fields.
 * Which sections stay visible depends on customerExperience, then isBrokenCase, then
 * isSendChannelAmbassador. The toolbar home button and the back key both just finish the activity.
 */
package pe.com.lorletix.movistarcontigo.alltofield.registeredcase

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.activity_alltofield_form_only_view.*

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.alltofield.RatingsAdapter
import pe.com.lorletix.movistarcontigo.alltofield.viewmodel.AlltoFieldViewModel
import pe.com.lorletix.movistarcontigo.entity.GenericClass
import pe.com.lorletix.movistarcontigo.entity.GetCaseRegister
import pe.com.lorletix.movistarcontigo.util.BaseActivity
import pe.com.lorletix.movistarcontigo.util.hide

import teltevan.com.pe.logiflex.util.AppUtils

class AllToFieldFormOnlyViewActivity : BaseActivity() {

    /*SET_UP*/
    lateinit var viewModel: AlltoFieldViewModel
    private lateinit var formToUpdate: GetCaseRegister
    var position: Int? = 0
    private lateinit var adapter: RatingsAdapter
    /*SET_UP*/


    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alltofield_form_only_view)
        setupToolbar()
        initializeUI()

        val intent = intent
        // When this extra is absent, formToUpdate is never assigned, so setup and fillForm are
        // skipped and the fields stay as the layout defines them.
        val mJsonRegistOtherProduct = intent.getStringExtra("intentCaseFormDetail")
        if (mJsonRegistOtherProduct != null)
        {
            val type = object : TypeToken<GetCaseRegister>(){}.type

            // formToUpdate is lateinit and must be assigned here before setup or fillForm read it.
            formToUpdate = Gson().fromJson(mJsonRegistOtherProduct, type)
            setup()
            fillForm()
        }

        // The form is read-only: disable every child of the message bar
        val count = cardMessageBar.childCount
        if(count > 0){
            for (i in 0 until count) {
                val child = cardMessageBar.getChildAt(i)
                child.isEnabled = false
            }
        }
    }

    private fun initializeUI()
    {
        AppUtils.changeUITextViewStyle(tviRegisterDataCase, "Detalle del caso", R.color.colorVacationBlack, "telefonica_bold.ttf")
    }

    /**
     * Builds the three rating options in grid order: Buena, Regular, Mala. Each has an on and an
     * off drawable, shown in one row because the GridLayoutManager has 3 columns.
     */
    private fun setup() {
        val mGenericClass = mutableListOf<GenericClass>()
        mGenericClass.add(GenericClass(R.drawable.ic_group_face_good,R.drawable.ic_group_face_good_off,"Buena"))
        mGenericClass.add(GenericClass(R.drawable.ic_group_face_regular,R.drawable.ic_group_face_regular_off,"Regular"))
        mGenericClass.add(GenericClass(R.drawable.ic_group_face_annoying,R.drawable.ic_group_face_annoying_off,"Mala"))

        rviExperience.setHasFixedSize(true)
        rviExperience.layoutManager = GridLayoutManager(this, 3)
        // A null customerExperience is passed to the adapter as 0.
        adapter = RatingsAdapter(mGenericClass, formToUpdate.customerExperience ?: 0)
        rviExperience.adapter = adapter
    }

    private fun fillForm() {

        etePhone.setText(formToUpdate.customerPhone)

        eteDniCustomer.setText(formToUpdate.customerDocument)

        // The Elvis fallback leaves the text empty when either the reference or its name is null.
        spiProductReference.text = formToUpdate.referenceProduct?.name?.toString() ?: ""

        spiMomentReference.text = formToUpdate.referenceTime?.name?.toString() ?: ""

        eteCaseDescription.setText(formToUpdate.problemDescription)

        spiImprovementFront.text = formToUpdate.improvementFront?.name?.toString() ?: ""

        eteProposalImprovement.setText(formToUpdate.improvementDescription)

        // A customerExperience of null, 0 or 1 takes this branch, which hides the ambassador
        // fields and both break sections. Only the value 2 reveals the break section.
        if(formToUpdate.customerExperience!= 2){

            textView25122222.hide()
            textView251222222.hide()
            textView2512222222.hide()
            textView25122222222.hide()
            textView251222222222.hide()
            textView2512222222222.hide()
            textView25122222222222.hide()

            eteName.hide()
            eteDocument.hide()
            eteEmail.hide()
            etePhoneAmbassador.hide()

            flaNetwork.hide()
            spiNetwork.hide()

            flaQuery.hide()
            spiQuery.hide()

            flaProduct.hide()
            spiProduct.hide()

            llaQuiebreCliente.visibility = View.GONE

            llaCaseBreak.visibility = View.GONE

        }else{

            llaCaseBreak.visibility = View.VISIBLE

            // When customerExperience is 2, isBrokenCase must be non-null, or the !! throws before
            // the form is shown.
            spiCaseBreak.text = if (formToUpdate.isBrokenCase!!) "Si" else "No"

            // Shows or hides the send-to-ambassador switch row from isBrokenCase. When the case is
            // not broken, it also hides the ambassador form.
            behaviorBrokenCase()

            if(formToUpdate.isBrokenCase!!)
            {
                // isSendChannelAmbassador must be non-null for a broken case, because both this
                // line and behaviorFillFormAmbassador force-unwrap it.
                swcSendAmbassador.isChecked = formToUpdate.isSendChannelAmbassador!!

                spiCaseNoResult?.text = formToUpdate.referenceSolution?.name

                tviDescQuiebre?.text = formToUpdate.solutionDescription

                behaviorFillFormAmbassador()

            }else{
                llaQuiebreCliente.visibility = View.GONE
            }
        }


    }

    private fun behaviorBrokenCase() {

        if (formToUpdate.isBrokenCase!!){
            flaSendCaseAmbassador.visibility=View.VISIBLE

        }else{
            flaSendCaseAmbassador.visibility=View.GONE

            llaAmbassadorForm.visibility=View.GONE

        }
    }

    private fun behaviorFillFormAmbassador() {

        if (formToUpdate.isSendChannelAmbassador!!){

            llaAmbassadorForm.visibility=View.VISIBLE

            eteDocument.setText(formToUpdate.ambassador?.ambassadorDni)
            eteName.text = formToUpdate.ambassador?.ambassadorName
            eteEmail.setText(formToUpdate.ambassador?.ambassadorEmail)
            etePhoneAmbassador.setText(formToUpdate.ambassador?.ambassadorPhone)
            // If typeNetwork or its name is null, toString on the null result shows the literal
            // text "null". The same applies to the query and product lines below.
            spiNetwork.text = formToUpdate.ambassador?.typeNetwork?.name.toString()
            spiQuery.text = formToUpdate.ambassador?.typeQuery?.name.toString()
            spiProduct.text = formToUpdate.ambassador?.typeProduct?.name.toString()

        }else{
            llaAmbassadorForm.visibility=View.GONE
        }
    }

    private fun setupToolbar() {

        // Without the extra, the index defaults to 1, so the title reads "Caso 1".
        val index = intent.getIntExtra("intentCaseFormIndex", 1)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.title = "Caso $index"
        setSupportActionBar(toolbar)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        // The navigation icon set in setupToolbar arrives as android.R.id.home. Handling it here
        // makes it close the screen just like the back key.
        if (item.itemId == android.R.id.home) {
            goToParentActivity()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun goToParentActivity() {
        finish()
    }

    override fun onBackPressed() {
        goToParentActivity()
    }
}
