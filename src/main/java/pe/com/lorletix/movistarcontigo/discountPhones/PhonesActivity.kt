/*
 * Shows the phone catalogue. On creation it sets up the toolbar, subscribes to the view model's
 * loading flag, phone list and list-state string, sets the recycler's layout manager, and then
 * asks the view model for the list. Each delivered list replaces the recycler's adapter with a new
 * PhonesAdapter, and this activity is its click callback. A tapped phone opens the detail screen
 * with its id and price as string extras, then this screen closes. Pull-to-refresh repeats the
 * subscription and the request, then clears its spinner after a fixed delay.
 */
package pe.com.lorletix.movistarcontigo.discountPhones

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.discountPhones.adapter.PhonesAdapter
import pe.com.lorletix.movistarcontigo.discountPhones.viewmodel.PhonesListViewModel
import pe.com.lorletix.movistarcontigo.entity.discountPhones.ListPhonesCases
import pe.com.lorletix.movistarcontigo.entity.discountPhones.Lista
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show

class PhonesActivity : AppCompatActivity(), PhonesAdapter.OnPhoneClickLitener{
    private var toolbar: Toolbar? = null
    private val phonesListViewModel: PhonesListViewModel by viewModel()

    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phones)
        settingToolbar()
        observerViewModel()
        setupRecyclerView()
        phonesListViewModel.getListPhones_2()
        swipe()
    }

    /**
     * Looks up the swipe container and keeps it in the lateinit field, so the field is only usable
     * after this runs.
     */
    private fun swipe(){
        swipeRefreshLayout = findViewById(R.id.swipePhone)
        swipeRefreshLayout.setOnRefreshListener {
            observerViewModel()
            phonesListViewModel.getListPhones_2()
            // The refresh spinner is cleared after 1000 ms, whether or not the request has
            // finished by then.
            Handler().postDelayed({
                swipeRefreshLayout.isRefreshing = false
            }, 1000)
        }
    }

    private fun settingToolbar() {
        toolbar = findViewById(R.id.toolbar)
        toolbar?.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbar?.title = "Catálo de equipos"
        setSupportActionBar(toolbar)
        toolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    fun observerViewModel(){
        phonesListViewModel.isViewLoading().observe(this, onLoadingObserver)
        phonesListViewModel.phonesLiveData.observe(this, onDashBoardModulesObserver)
        // The swipe container is VISIBLE only when the string equals "emptyListPhone". Any other
        // value, including null, sets it GONE.
        phonesListViewModel.listPhones.observe(this,{ s ->
            if(s == "emptyListPhone"){
                findViewById<SwipeRefreshLayout>(R.id.swipePhone).visibility = View.VISIBLE
            }else{
                findViewById<SwipeRefreshLayout>(R.id.swipePhone).visibility = View.GONE
            }
        })
    }


    /**
     * Builds a fresh adapter on every emission. A null value or a null lista gives an empty
     * ArrayList, so the recycler shows no rows.
     */
    private val onDashBoardModulesObserver = Observer<ListPhonesCases?> {
        findViewById<RecyclerView>(R.id.rvListPhones).adapter = PhonesAdapter(this, it?.lista?: ArrayList(), this)

    }

    /**
     * True shows the progress bar through the show() extension, and false hides it through hide().
     */
    private val onLoadingObserver = Observer<Boolean>{

        if(it){
            findViewById<ProgressBar>(R.id.vLoadingPhone).show()
        }else{
            findViewById<ProgressBar>(R.id.vLoadingPhone).hide()

        }


    }
    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.rvListPhones).layoutManager = LinearLayoutManager(this)
    }

    /**
     * id and price are sent as their toString() forms under the keys "idPhone" and "price", which
     * the detail screen must read back as strings.
     */
    override fun onPhoneClick(phone: Lista) {
        var idPhone= phone.id.toString()
        var price = phone.price.toString()

        val intent = Intent(this, DetailPhoneActivity::class.java)
        intent.putExtra("idPhone", idPhone)
        intent.putExtra("price", price)
        startActivity(intent)
        // finish() removes this screen after starting the detail screen, so leaving the detail
        // screen does not return here.
        finish()
    }

}
