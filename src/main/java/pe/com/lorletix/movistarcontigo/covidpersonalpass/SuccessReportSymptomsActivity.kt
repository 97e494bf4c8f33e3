package pe.com.lorletix.movistarcontigo.covidpersonalpass

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.activity_success_report_symptoms.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.covidpersonalpass.ViewModel.PersonalPassViewModel
import pe.com.lorletix.movistarcontigo.covidpersonalpass.adapter.IndicationsAccessAdapter
import pe.com.lorletix.movistarcontigo.entity.personalpass.AccessPersonalPass
import pe.com.lorletix.movistarcontigo.entity.personalpass.InformationPP

class SuccessReportSymptomsActivity : AppCompatActivity() {

    private val personalPassViewModel by viewModel<PersonalPassViewModel>()
    var informationPersonalPass: InformationPP = InformationPP()

    private val onGetPersonalPassQR = Observer<AccessPersonalPass> { pass ->
        val intent = Intent(this, GenerateQrPassActivity::class.java)
        intent.putExtra("QRACCESS", pass)
        intent.putExtra("TITLE_BAR", "Pase de ingreso")
        startActivity(intent)
        // Finishing removes this screen from the back stack once the QR screen opens.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_success_report_symptoms)
        observerViewModelSetup()

        intent.extras?.let {
            // Any extras must carry an InformationPP under "INFORMATION"; if that key is missing,
            // the cast throws. With no extras at all, the empty default is kept.
            informationPersonalPass = it.getSerializable("INFORMATION") as InformationPP
        }
        // Generated data binding id of the layout's information variable
        binding.setVariable(2, informationPersonalPass)
        // Applies the bound values now rather than on the next frame.
        binding.executePendingBindings()

        // Must run after informationPersonalPass is set, because initUI reads its indication
        // actions only once.
        initUI()
        configurarToolbar()
        onClickListener()
    }

    fun observerViewModelSetup() {
        personalPassViewModel.QrAccessLiveData.observe(this, onGetPersonalPassQR)
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {}

    fun configurarToolbar() {
        toolbar.title = "Reportar síntomas"
        setSupportActionBar(toolbar)
    }

    fun onClickListener() {
        btnGoPersonalPass.setOnClickListener {
            personalPassViewModel.getPersonalPassQR()
        }
        btnBackPersonalPass.setOnClickListener{
            updateDashBoard()
            finish()
        }
    }

    private fun initUI() {
        val adapter = IndicationsAccessAdapter(this, true, showIcon = true)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        rviIndications.setHasFixedSize(true)
        rviIndications.layoutManager = layoutManager
        rviIndications.adapter = adapter

        // A null indication or null actions shows an empty list.
        adapter.listData = (informationPersonalPass.indication?.actions ?: ArrayList())
    }

    fun updateDashBoard() {
        val editor = getSharedPreferences("quallarix.movistar.pe.com.quallarix", Context.MODE_PRIVATE).edit()
        editor.putBoolean("UPDATE_DASHBOARD_COVID19", true)
        // commit() writes synchronously, so the flag is stored before finish() runs.
        editor.commit()
    }
}
