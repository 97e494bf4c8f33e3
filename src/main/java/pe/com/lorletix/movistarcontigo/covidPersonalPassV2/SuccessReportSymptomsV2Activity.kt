package pe.com.lorletix.movistarcontigo.covidPersonalPassV2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.activity_success_report_symptoms_v2.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel.PersonalPassV2ViewModel
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.adapter.IndicationsPassAdapter
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass.DataEntryPass
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass.EntryPassDashBoard
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.invisible
import pe.com.lorletix.movistarcontigo.util.show

class SuccessReportSymptomsV2Activity : AppCompatActivity() {

    val TAG = this::class.java.simpleName
    private val personalPassViewModel : PersonalPassV2ViewModel by viewModel()

    //PERSONAL PASS
    var entryPassDashBoard: EntryPassDashBoard? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success_report_symptoms_v2)

        //Configurar Toolbar
        configurarToolbar()

        //OBSERVADOR VIEWMODEL
        observerViewModelSetup()

        //LISTENER
        onClickListener()

        //INFORMACION ENTRY PASS
        personalPassViewModel.getDashBoard(AppPreferences.userID, "", "")

        //VALIDAR SI TIENE SINTOMAS
        if (AppPreferences.symptomsDetectReport) btnGoPersonalPass.invisible() else btnGoPersonalPass.show()
    }

    fun observerViewModelSetup() {
        // The observer properties are initialized at construction, before onCreate runs, so they
        // are non-null here.
        this.personalPassViewModel.isViewLoading().observe(this, onLoadingObserver)
        this.personalPassViewModel.entryPassDashBoardLiveData.observe(this,onEntryPassDashBoardLiveData)
    }

    //CONFIGURAR TOOLBAR
    fun configurarToolbar(){
        toolbar.title = "Reportar síntomas"
        setSupportActionBar(toolbar)
    }

    fun onClickListener(){

        btnGoPersonalPass.setOnClickListener {
            val intent = Intent(this, GenerateQrPassV2Activity::class.java)
            // This is still null if tapped before the dashboard observer has fired.
            intent.putExtra("EntryPassDashBoard", entryPassDashBoard)
            intent.putExtra("TITLE_BAR","Pase de ingreso")
            intent.putExtra("TYPE", "watch")
            startActivity(intent)
            // Finishing removes this screen from the back stack, so back from the pass skips it.
            finish()
        }

        btnBackPersonalPass.setOnClickListener {
            updateDashBoard()
            finish()
        }
    }

    //OBSERVADOR ENTRY PASS DASH BOARD
    private val onEntryPassDashBoardLiveData = Observer<EntryPassDashBoard>{
        LogUtils().v(TAG, " onEntryPassDashBoardLiveData: ${it}")
        this.entryPassDashBoard = it

        // Each dashboard emission builds a new adapter and replaces the previous one.
        val adapterIndication = IndicationsPassAdapter(this, isEnable = true)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL,false)
        rviIndications.setHasFixedSize(true)
        rviIndications.layoutManager = layoutManager
        rviIndications.adapter = adapterIndication

        var listIndications : List<DataEntryPass>? = arrayListOf()
        // The last "PASS" entry wins if several share that code. This throws if the dashboard
        // arrives with null additionalData.
        entryPassDashBoard?.additionalData!!.forEach {
            if (it.code == "PASS") {
                listIndications = it.data
            }
        }
        // A "PASS" entry whose data is null leaves an empty list instead of passing null on.
        adapterIndication.listData = (listIndications ?: arrayListOf())

    }

    //OBSERVADOR VIEW LOADING
    private val onLoadingObserver = Observer<Boolean>{
        if(it){
            progressBarContent.show()
        }else{
            progressBarContent.hide()
        }
    }

    fun updateDashBoard(){
        val sharedPreference =  getSharedPreferences("quallarix.movistar.pe.com.quallarix", Context.MODE_PRIVATE)
        val editor = sharedPreference.edit()
        editor.putBoolean("UPDATE_DASHBOARD_COVID19", true)
        // commit() writes synchronously, so the flag is stored before finish() returns to the
        // caller that reads it.
        editor.commit()
    }

}
