/*
 * Shows a health topic as swipeable pages, with tabs when it has more than one section. onCreate
 * asks HealthViewModel for the sections of the "ID" extra and observes the result. The observer
 * stores the SectionsModule and its list in the companion object, builds the tabs and installs
 * ViewPagerFragmentAdapter, which reads that same companion list to count and create
 * SectionsInfoFragment pages. Because the adapter is a nested class, that list is its only source,
 * so it must be set before the adapter is attached, as the observer does. A "PLAN" extra fills the
 * pager with PlanInfoFragment pages instead, and one specific title adds a button that opens a
 * PDF.
 */
package pe.com.lorletix.movistarcontigo.health.healthplans

import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.HealthPlanQX
import pe.com.lorletix.movistarcontigo.entity.HealthQX
import pe.com.lorletix.movistarcontigo.entity.health.Sections
import pe.com.lorletix.movistarcontigo.entity.health.SectionsModule
import pe.com.lorletix.movistarcontigo.health.PdfActivity
import pe.com.lorletix.movistarcontigo.health.ViewModel.HealthViewModel
import pe.com.lorletix.movistarcontigo.health.fragments.SectionsInfoFragment
import pe.com.lorletix.movistarcontigo.health.healthplans.fragments.PlanInfoFragment
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show

class PlansActivity : AppCompatActivity() {

    /**
     * These values are shared by every PlansActivity instance and outlive any one of them, so the
     * last loaded plan or sections stay in place after the screen closes.
     */
    companion object {
        var healthPlanQX = HealthPlanQX()
        var healthQX = HealthQX()
        var sectionsModule = SectionsModule()
        var sections: List<Sections>? = arrayListOf()
    }

    var myAdapter: ViewPagerFragmentAdapter? = null

    val TAG: String = javaClass.simpleName

    private val healthViewModel by viewModel<HealthViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plans)

        settingToolbar()

        healthViewModel.sectionsLiveData.observe(this, onListSectionsObserver)

        // A missing "ID" extra becomes 0, and the section request is still sent with it.
        val id = intent.getIntExtra("ID", 0)

        healthViewModel.getSection(id)

        // A plan handed over whole ("PLAN", from the health dashboard) shows one PlanInfoFragment
        // page per part of it.
        (intent.getSerializableExtra("PLAN") as HealthPlanQX?)?.let { plan ->
            healthPlanQX = plan
            findViewById<ProgressBar>(R.id.vLoading).hide()
            // This adapter is set before any sections arrive; when the observer runs later, it
            // sets its own adapter on the same pager and replaces this one.
            findViewById<ViewPager2>(R.id.viewPagerRecipes).adapter = object : FragmentStateAdapter(this) {
                // A plan whose list is null gives zero pages, so createFragment is never reached
                // and the !! on the next line only runs for positions below the list size.
                override fun getItemCount() = plan.healthQX?.size ?: 0
                override fun createFragment(position: Int): Fragment = PlanInfoFragment.newInstance(plan.healthQX!![position])
            }
        }

        // The title must match exactly, so any other title, or none, leaves the button as the
        // layout defines it.
        if (intent.getStringExtra("TITLE") == "Descansos médicos") {
            findViewById<AppCompatButton>(R.id.btnAction).show()
            findViewById<AppCompatButton>(R.id.btnAction).setOnClickListener {
                val intent = Intent(this, PdfActivity::class.java)
                intent.putExtra("titulo_pdf_activity", "Subsidios")
                intent.putExtra(
                    "uri_pdf",
                    "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/SUBSIDIOS.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN"
                )
                startActivity(intent)
            }
        }
    }

    private fun settingToolbar() {
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationIcon(R.drawable.ic_back_navigation)
        // Without a "TITLE" extra the toolbar shows an empty title rather than null.
        findViewById<Toolbar>(R.id.toolbar)?.title = intent.getStringExtra("TITLE") ?: ""

        setSupportActionBar(findViewById(R.id.toolbar))

        findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * LiveData calls this on each new SectionsModule while the activity is at least started, and
     * also when it becomes started again with a value already held.
     */
    private val onListSectionsObserver =
        Observer<SectionsModule> { sectionsModule ->
            LogUtils().v(TAG, " SECTIONS: ${sectionsModule.sections}")

            findViewById<ProgressBar>(R.id.vLoading).hide()

            // Both values are stored before the adapter is created, because
            // ViewPagerFragmentAdapter reads sections from here and not from the observer.
            PlansActivity.sectionsModule = sectionsModule

            PlansActivity.sections = sectionsModule.sections

            // For example, three sections give three tabs in list order, matching pages 0 to 2.
            // One section shows one page with the tab bar hidden, and an empty or null list hides
            // the bar and shows no pages.
            if ((sections?.size ?: 0) > 1) {
                // The !! cannot fail here, because the check above has already found more than one
                // entry.
                for (i in 0 until sections?.size!!) {
                    findViewById<TabLayout>(R.id.tabLayout).addTab(
                        findViewById<TabLayout>(R.id.tabLayout).newTab().setText(sections?.get(i)?.title.toString())
                    )
                }
            } else {
                findViewById<TabLayout>(R.id.tabLayout).hide()
            }

            myAdapter = ViewPagerFragmentAdapter(supportFragmentManager, lifecycle)

            // asignación de adaptador a viewPager
            findViewById<ViewPager2>(R.id.viewPagerRecipes)?.adapter = myAdapter

            // Programáticamente establecer el TabListener una vez que el ViewPager ya esté listo para trabajar.
            findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                // Tab and page indices match because both come from the same sections list in the
                // same order.
                override fun onTabSelected(tab: TabLayout.Tab?) {

                    findViewById<ViewPager2>(R.id.viewPagerRecipes).currentItem = tab!!.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}

            })

            /**
             * ViewPager será el encargado de controlar los tabs. Sin
             * embargo necesitamos crear un ViewPager.OnPageChangeCallback
             * para hacer el scroll.
             */

            findViewById<ViewPager2>(R.id.viewPagerRecipes).registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                // Keeps the highlighted tab in step with swipes; with onTabSelected, tabs and
                // pager follow each other in both directions.
                override fun onPageSelected(position: Int) {
                    findViewById<TabLayout>(R.id.tabLayout)
                        .selectTab(findViewById<TabLayout>(R.id.tabLayout).getTabAt(position))
                }
            })
        }

    @Suppress("DEPRECATION")
    class ViewPagerFragmentAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * Reads the companion list at call time, so a null list gives an empty pager.
         */
        override fun getItemCount(): Int {
            return sections?.size ?: 0
        }

        /**
         * Every position gets the matching section, or an empty fragment if that entry is null.
         */
        override fun createFragment(position: Int): Fragment {
            // All four branches run the same expression, so the result depends only on the entry
            // at position; ViewPager2 asks only for positions below getItemCount, so get stays in
            // range.
            return when (position) {
                0 -> sections?.get(position)?.let { SectionsInfoFragment.newInstance(it) } ?: SectionsInfoFragment()
                1 -> sections?.get(position)?.let { SectionsInfoFragment.newInstance(it) } ?: SectionsInfoFragment()
                2 -> sections?.get(position)?.let { SectionsInfoFragment.newInstance(it) } ?: SectionsInfoFragment()
                else -> {
                    sections?.get(position)?.let { SectionsInfoFragment.newInstance(it) } ?: SectionsInfoFragment()
                }
            }
        }
    }

}
