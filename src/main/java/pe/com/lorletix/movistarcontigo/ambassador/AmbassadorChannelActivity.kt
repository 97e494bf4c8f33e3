/*
 * Shows the ambassador channel's sub-module menu and opens the screen that matches whichever entry
 * the user taps. In onCreate the list is wired to its adapter and the loading and sub-module
 * observers are registered. Only then does the Koin-injected case view model start loading
 * sub-modules. Separately, a remote-config flag decides whether the screen is closed by a blocking
 * dialog. The second view model, from ViewModelProvider, serves only the "total" entry: its
 * benefit result is turned into JSON and handed to the next activity.
 */
package pe.com.lorletix.movistarcontigo.ambassador

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_ambassador_channel.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.ambassador.adapter.SubModulesAdapter
import pe.com.lorletix.movistarcontigo.ambassador.breaks.AmbassadorBreaksActivity
import pe.com.lorletix.movistarcontigo.ambassador.home.AmbassadorHomeV2Activity
import pe.com.lorletix.movistarcontigo.ambassador.mobile.AmbassadorMobileActivity
import pe.com.lorletix.movistarcontigo.ambassador.registered.AmbassadorRegisteredActivity
import pe.com.lorletix.movistarcontigo.ambassador.total.AmbassadorTotalV2Activity
import pe.com.lorletix.movistarcontigo.ambassador.viewmodel.AmbassadorCaseViewModel
import pe.com.lorletix.movistarcontigo.ambassador.viewmodel.AmbassadorViewModel
import pe.com.lorletix.movistarcontigo.entity.embassador.EmbassadorSubModules
import pe.com.lorletix.movistarcontigo.util.BaseActivity
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.rest.Result
import pe.com.lorletix.movistarcontigo.util.show
import pe.com.lorletix.movistarcontigo.util.showDialogNoCancel

class AmbassadorChannelActivity : BaseActivity() {

    val TAG = javaClass.simpleName
    /**
     * Injected through Koin; it supplies both the loading flag and the sub-module list observed in
     * observerViewModelSetup.
     */
    private val ambassadorViewModel by viewModel<AmbassadorCaseViewModel>()
    /**
     * Assigned in onCreate after the sub-module request has started; it is read only in
     * doBenefitMovistarTotal, which runs from a tap, so it is set by then.
     */
    lateinit var viewModel: AmbassadorViewModel

    private var subModulesAdapter = SubModulesAdapter()

    /**
     * Each emission replaces the adapter's rows and re-installs the tap handler; a null sub-module
     * list becomes an empty list, so the menu clears instead of failing.
     */
    private val onSubModules = Observer<EmbassadorSubModules> {
        LogUtils().v(
            TAG, " Sub_modules: ${it.subModules}"
        )
        subModulesAdapter.listData = it.subModules ?: arrayListOf()
        // The inner it is the tapped sub-module; its name string picks the destination, and a name
        // that matches no branch does nothing.
        subModulesAdapter.onSelect = {
            when (it.name) {
                "questions" -> {
                    behaviorIntent(AmbassadorQuestionsActivityK::class.java)
                }
                "breaks" -> {
                    behaviorIntent(AmbassadorRegisteredActivity::class.java)
                }
                "mobile" -> {
                    behaviorIntent(AmbassadorMobileActivity::class.java)
                }
                "help" -> {
                    behaviorIntent(AmbassadorBreaksActivity::class.java)
                }
                "home" -> {
                    behaviorIntent(AmbassadorHomeV2Activity::class.java)
                }
                "total" -> {
                    // The total entry first loads benefit data instead of opening a screen
                    // directly.
                    doBenefitMovistarTotal()
                }
            }
        }
    }

    private val onLoadingObserver = Observer<Boolean> {
        // Drives the vLoading overlay from the case view model's loading flag.
        if (it) show(vLoading) else hide(vLoading)
    }

    fun observerViewModelSetup() {
        ambassadorViewModel.isViewLoading().observe(this, onLoadingObserver)
        ambassadorViewModel.subModulesLiveData.observe(this, onSubModules)

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ambassador_channel)
        setupRecyclerView()
        // Observers are in place before getSubModules is called, so its result and loading state
        // reach the adapter and overlay.
        observerViewModelSetup()
        ambassadorViewModel.getSubModules()
        viewModel = ViewModelProvider(this).get(AmbassadorViewModel::class.java)
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0)
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // The XML defaults give getBoolean a value when the fetch fails or the key is absent
        // remotely.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    // The task result is true when newly fetched values were activated, false when
                    // the active ones were already current.
                    val updated = it.result
                    LogUtils().v(TAG, "Fetch Succeeded")
                    LogUtils().v(TAG, "Config params updated: $updated")
                    // When the remote flag is on, a non-cancelable dialog closes this screen
                    if (firebaseRemoteConfig.getBoolean("embassador_access")) {
                        showDialogNoCancel(this, R.layout.dialog_img_ok) {
                            findViewById<AppCompatButton>(R.id.btnCollaborationDialogClose)
                                .setOnClickListener {
                                    // Navigates back before dismissing, so the dialog's only
                                    // button leaves this screen.
                                    this@AmbassadorChannelActivity.onBackPressed()
                                    dismiss()
                                }
                        }
                    } else {
                        setup()
                    }

                } else {
                    // On failure neither the dialog nor setup runs, so the menu stays usable.
                    LogUtils().v(TAG, "Fetch Failed")
                }
                // Logged on success and failure alike, showing the flag value in effect, default
                // or fetched.
                LogUtils().v(
                    TAG,
                    "embassador_access: ${firebaseRemoteConfig.getBoolean("embassador_access")}"
                )
            }

        setupToolbar()
    }

    fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Lets the list skip re-measuring itself when its contents change.
        rviSubModules.setHasFixedSize(true)
        rviSubModules.layoutManager = linearLayoutManager
        rviSubModules.adapter = subModulesAdapter

    }

    fun setup() {

    }

    fun setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbar.title = resources.getString(R.string.title_ambassador_channel)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    internal fun behaviorIntent(activityDestiny: Class<*>) {
        startActivity(
            Intent(this@AmbassadorChannelActivity, activityDestiny)
        )
    }

    internal fun doBenefitMovistarTotal() {
        // The overlay is shown by hand here because this call bypasses the case view model's
        // loading flag.
        show(vLoading)
        // Each tap observes a fresh LiveData from benefitTotal; only the Success and Error cases
        // are handled, so any other result leaves the overlay shown.
        viewModel.benefitTotal()
            .observe(this, Observer {
                when (it) {
                    is Result.Success -> {
                        hide(vLoading)
                        val moveTotal = it.data
                        // The benefit is passed as a JSON string under the extra key
                        // intentAmbassadorTotal, so the receiving screen must read it with that
                        // key.
                        val benefitJson = Gson().toJson(moveTotal.benefit)
                        startActivity(Intent(this, AmbassadorTotalV2Activity::class.java).apply {
                            putExtra("intentAmbassadorTotal", benefitJson)
                        })

                    }
                    is Result.Error -> {
                        hide(vLoading)
                        // Shows the error body from the failed request, with general_message as
                        // the fallback text resource.
                        showErrorDialog(it.exception.body, R.string.general_message)
                    }
                }
            })
    }


}
