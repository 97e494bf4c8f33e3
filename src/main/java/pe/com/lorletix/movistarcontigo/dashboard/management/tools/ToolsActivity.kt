/*
 * Shows one of two fragments in a shared container according to the selected tab. onCreate wires
 * the tab listener first and then shows the fragment for the starting tab. Each later selection
 * updates currentTab and replaces the container's fragment.
 */
package pe.com.lorletix.movistarcontigo.dashboard.management.tools

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.main.fragments.ExternalFragment
import pe.com.lorletix.movistarcontigo.main.fragments.InternalFragment

class ToolsActivity : AppCompatActivity() {

    /**
     * Starts at 0, so the first tab's fragment is shown before any tab event arrives.
     */
    private var currentTab = 0
    private var tabLayout: TabLayout? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tools)
        tabLayout = findViewById(R.id.ambassador_mobile_tabLayout)
        configurarTabs()
        setearFragment()
    }

    private fun configurarTabs() {
        tabLayout!!.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                currentTab = tab.position
                setearFragment()
            }

            // Only a new selection swaps fragments, so reselecting the current tab keeps its
            // fragment as it is.
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun setearFragment() {
        // Index 0 maps to InternalFragment and 1 to ExternalFragment; any other index leaves the
        // container unchanged. Each call builds a new instance that replaces the previous one
        // under the same tag.
        val fragment: Fragment? = if (currentTab == 0) {
            InternalFragment()
        } else if (currentTab == 1) {
            ExternalFragment()
        } else {
            null
        }
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.embajador_movil_content, fragment, "fragment_movil")
                .commit()
        }
    }
}
