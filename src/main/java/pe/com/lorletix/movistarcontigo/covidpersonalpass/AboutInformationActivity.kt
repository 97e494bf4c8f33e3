/*
 * Shows a screen of important information fetched through PersonalPassViewModel, either as a
 * bullet list or by handing a single downloadable document to PdfActivity. In onCreate the
 * activity attaches its observers, asks for the CALL_PHONE permission, sets up the toolbar, then
 * reads its extras and a saved document type to build the request. The loading observer shows or
 * hides vLoading, while the data observer stores the returned list and calls initUI, which decides
 * how the list is shown.
 */
package pe.com.lorletix.movistarcontigo.covidpersonalpass

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.activity_about_information.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.covidpersonalpass.ViewModel.PersonalPassViewModel
import pe.com.lorletix.movistarcontigo.entity.AboutInformation
import pe.com.lorletix.movistarcontigo.entity.Bullet
import pe.com.lorletix.movistarcontigo.entity.personalpass.AboutInformationComponent
import pe.com.lorletix.movistarcontigo.entity.personalpass.AboutInformationData
import pe.com.lorletix.movistarcontigo.health.PdfActivity
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show

class AboutInformationActivity : AppCompatActivity() {

    val TAG = "Abour"

    private val personalPassViewModel: PersonalPassViewModel by viewModel()
    private var aboutInformationComponent: AboutInformationComponent = AboutInformationComponent()

    /**
     * Starts empty and is replaced on each data emission; initUI reads it.
     */
    private var AboutInformation: List<AboutInformation?>? = ArrayList<AboutInformation?>()

    private var bullet: Bullet = Bullet()

    private var module: String = ""
    private var subModule: String = ""
    private var countrySelectID: String = ""
    private var legalEntity: String = ""

    private val onLoadingObserver =
        Observer<Boolean> {
            if (it) {
                vLoading.show()
            } else {
                vLoading.hide()
            }
        }

    /**
     * Every emission replaces the stored list and rebuilds the screen, so a later result redraws
     * it.
     */
    private val onInformationLiveData =
        Observer<AboutInformationData> {
            LogUtils().v(TAG, " onInformationLiveData: $it")
            AboutInformation = it.aboutInformation
            initUI()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_information)

        // Observers are attached before the request below is made, so both the loading flag and
        // the result have a receiver.
        observerViewModelSetup()
        isPermissionGranted()
        settingToolbar()

        // The `!!` throws when the activity was started with no extras; a missing key becomes the
        // text "null" through toString, e.g. no "module" gives module = "null".
        module = intent.extras!!.getString("module").toString()
        subModule = intent.extras!!.getString("subModule").toString()
        // Falls back to the text "null" when the key is absent.
        countrySelectID = intent.extras!!.getString("countrySelectID", "null")
        // Here a missing bundle or key also yields the text "null", which is four characters long,
        // so the fallback below applies only to an empty string.
        legalEntity = intent.extras?.getString("legalEntity").toString()

        val prefs: SharedPreferences = getSharedPreferences("quallarix.movistar.pe.com.quallarix", MODE_PRIVATE)
        // A saved document type takes precedence; countrySelectID is used only when none is
        // stored.
        val documentTypeRestore = prefs.getString("documentType", countrySelectID)

        // Obtenemos el tipo de documento para obtener la informacion
        documentTypeRestore?.let {
            // An empty legal entity is replaced by the saved one, or by an empty string when
            // nothing is saved.
            if(legalEntity.length == 0){
                legalEntity = prefs.getString("legalEnity", "") ?: "0"
            }
            personalPassViewModel.getAboutInformationData(
                documentTypeRestore,
                module,
                subModule,
                legalEntity
            )
        }
    }

    fun getExtra(){
        intent.extras
    }

    fun observerViewModelSetup() {
        personalPassViewModel.isViewLoading().observe(this, onLoadingObserver)
        personalPassViewModel.informationLiveData.observe(this, onInformationLiveData)
    }

    fun initUI(){

        tviTitle.text = aboutInformationComponent?.aboutInformation?.title
        tviDescription.text = aboutInformationComponent?.aboutInformation?.description

        AboutInformation?.let {
            // A lone DOWNLOAD item opens the PDF viewer with that item's value as the document
            // URI, then this activity finishes and returns, so no bullet list is built.
            if(it.size == 1) {
                if(it[0]?.field?.typeContent.equals("DOWNLOAD")){
                    val intent = Intent(this, PdfActivity::class.java)
                    intent.putExtra("titulo_pdf_activity", "Términos y condiciones")
                    intent.putExtra("uri_pdf", it[0]?.field?.value)
                    startActivity(intent)
                    finish()
                    return
                }
            }
            // Otherwise null entries are dropped and every remaining item is rendered by the
            // bullet component.
            viewBulletComponent.init(it.filterNotNull(), this)
        }
    }

    private fun settingToolbar() {
        toolbar?.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbar?.title =
            "Ver información importante"
        setSupportActionBar(toolbar)
        toolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Returns true when the permission is held, or below API 23 where runtime requests don't
     * exist; otherwise it starts a request with code 1 and returns false, and the answer arrives
     * in onRequestPermissionsResult.
     */
    fun isPermissionGranted(): Boolean {
        var checkPermission =
                    ContextCompat.checkSelfPermission(
                        this@AboutInformationActivity,
                        Manifest.permission.CALL_PHONE
                    )
                return if(checkPermission == PackageManager.PERMISSION_GRANTED){
                    true
                } else {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ActivityCompat.requestPermissions(this@AboutInformationActivity, arrayOf(Manifest.permission.CALL_PHONE), 1)
                        false
                    } else {
                        true
                    }
                }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>, grantResults: IntArray) {
        // Matches the request code 1 passed in isPermissionGranted.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty()) {
            }
        }
    }
}
