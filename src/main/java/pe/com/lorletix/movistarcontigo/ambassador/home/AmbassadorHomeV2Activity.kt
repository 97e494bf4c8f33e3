/*
 * Shows a four-tab ambassador home screen where a row of chips drives a ViewPager2 with swiping
 * turned off, and each page change re-selects the matching chip. onCreate builds the chips,
 * subscribes to the view model, requests the benefits data and creates the adapter. When the data
 * arrives, the observer hides the progress bar, copies the lists into companion fields and
 * attaches the adapter. createFragment then reads those fields as each page is built, and the tab
 * order in setUpView matches the positions it uses.
 */
package pe.com.lorletix.movistarcontigo.ambassador.home

import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.ambassador.home.fragments.AmbassadorHomeAditionalsFragment
import pe.com.lorletix.movistarcontigo.ambassador.home.fragments.AmbassadorHomeBillingFragment
import pe.com.lorletix.movistarcontigo.ambassador.home.fragments.AmbassadorHomePacksFragment
import pe.com.lorletix.movistarcontigo.ambassador.home.fragments.AmbassadorHomeWhatToDoFragment
import pe.com.lorletix.movistarcontigo.ambassador.viewmodel.AmbassadorCaseViewModel
import pe.com.lorletix.movistarcontigo.components.ChipComponentView
import pe.com.lorletix.movistarcontigo.entity.BenefitsHome
import pe.com.lorletix.movistarcontigo.entity.ComplementList
import pe.com.lorletix.movistarcontigo.entity.OfferList
import pe.com.lorletix.movistarcontigo.entity.SelfhelpList
import pe.com.lorletix.movistarcontigo.util.BaseActivity
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import androidx.appcompat.widget.Toolbar

class AmbassadorHomeV2Activity : BaseActivity(), ChipComponentView.ChipComponentListener {
    private var chipsComponent: ChipComponentView? = null
    private var viewPagerRecipes: ViewPager2? = null
    var myAdapter: ViewPagerFragmentAdapter? = null
    private val TAG:String = AmbassadorHomeV2Activity::class.java.simpleName
    private val ambassadorViewModel: AmbassadorCaseViewModel by viewModel()
    private val litsTag: ArrayList<String> = ArrayList()

    /**
     * These fields are shared by every instance of the activity and keep the lists from the last
     * delivered result. They start as empty lists but become null when the result has no benefit
     * or lacks that list.
     */
    companion object{
        var packageHome: List<OfferList>? = ArrayList()

        var complementLists: List<ComplementList>? = ArrayList()

        var selfhelpList: List<SelfhelpList>? = ArrayList()

        var selfhelpList2: List<SelfhelpList>? = ArrayList()
    }

    /**
     * Runs on each value from listBenefitsHome, only while the activity is at least started,
     * because it is observed with this activity as lifecycle owner.
     */
    private val onListBenefitsHomeObserver = Observer<BenefitsHome> { benefitsHome ->
        LogUtils().v(TAG, "list Benefit Home: "+benefitsHome.benefit)
                val vLoadingView = findViewById<ProgressBar>(R.id.vLoading)
                vLoadingView.hide()

                packageHome = benefitsHome?.benefit?.offerList
                complementLists = benefitsHome.benefit?.complementList
                // The adapter is attached only after data arrives, so no page exists before the
                // offer and complement lists are stored. ViewPager2 builds pages lazily, so page 3
                // reads the selfhelp lists assigned just below when it is first created.
                viewPagerRecipes?.adapter = myAdapter
                selfhelpList = benefitsHome?.benefit?.selfhelpList
                selfhelpList2 = benefitsHome?.benefit?.selfhelpList2
    }

    fun configurarToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null)
            toolbar.title = "Hogar"
            setSupportActionBar(findViewById(R.id.toolbar))
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back_navigation)
            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ambassador_home_v2)

        configurarToolbar()

        chipsComponent = findViewById(R.id.home_tab_components)
        viewPagerRecipes = findViewById(R.id.myViewPager)
        // Keeps the chips in step with the pager. Moving to position 2 selects chip 2.
        viewPagerRecipes?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                chipsComponent?.selectChip(position)
            }
        })

        setUpView()
        observerViewModelSetup()
        ambassadorViewModel.getAmbassadorBenefitsHome()
        myAdapter = ViewPagerFragmentAdapter(supportFragmentManager, lifecycle)
        // With user input off, pages change only through onChipClicked.
        viewPagerRecipes?.isUserInputEnabled = false


    }

    /**
     * Adds four labels whose order must match createFragment: "Paquetes" is packs at 0,
     * "Adicionales" is complements at 1, "Facturacion" is billing at 2, and the last label is
     * self-help at 3.
     */
    fun setUpView(){
        if (litsTag != null){
            litsTag?.add("Paquetes")
        }
        if (litsTag != null){
            litsTag?.add("Adicionales")
        }
        if (litsTag != null){
            litsTag?.add("Facturacion")
        }
        if (litsTag != null){
            litsTag?.add("¿Qué debo hacer?")
        }

        if (litsTag != null){
            setCategories(litsTag)
        }

    }

    fun observerViewModelSetup(){
        ambassadorViewModel.listBenefitsHome.observe(this, onListBenefitsHomeObserver)
        ambassadorViewModel.errorLiveData.observe(this, messageErrorObserver)
    }


    fun setCategories(categories: ArrayList<String>) {
        // Selecting chip 0 matches the pager's initial page, position 0.
        chipsComponent?.layoutAnimation = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_item_fade_in)
        chipsComponent?.setItems(categories)?.setListeners(this)?.build()
        chipsComponent?.selectChip(0)
    }

    /**
     * The guard skips setCurrentItem when the chip's page is already shown. Clicking chip 2 while
     * on page 0 moves the pager to billing, then onPageSelected selects chip 2 again.
     */
    override fun onChipClicked(position: Int, category: Any, state: Boolean) {
        viewPagerRecipes?.let { recipesPagerView ->
            if (recipesPagerView.currentItem != position) {
                recipesPagerView.setCurrentItem(position)
            }
        }
    }

    class ViewPagerFragmentAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        private val arrayList = ArrayList<Fragment>()

        /**
         * Each page takes its list from the companion fields as they are at creation time, and
         * billing takes no list. The else branch serves only positions outside 0 to 3, which a
         * count of 4 never requests.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> AmbassadorHomePacksFragment.newInstance(packageHome)
                1 -> AmbassadorHomeAditionalsFragment.newInstance(complementLists)
                2 -> AmbassadorHomeBillingFragment()
                3 -> AmbassadorHomeWhatToDoFragment.newInstance(selfhelpList, selfhelpList2)

                else -> {
                    return AmbassadorHomeAditionalsFragment.newInstance(arrayListOf())
                }
            }
        }

        override fun getItemCount() = 4
    }
}
