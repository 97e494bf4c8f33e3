/*
 * Shows the benefit modules saved in AppPreferences as a vertical list, and opens a screen or web
 * page when one is tapped. onCreateView inflates the layout and titles the toolbar. onViewCreated
 * then attaches the adapter to the RecyclerView, loads the saved entries into it and turns off the
 * swipe-to-refresh gesture. The tap handler checks each module's name against the Constants codes
 * to choose an Activity, or a browser link for EMBA. insertData fills the same adapter with four
 * fixed modules built from resources and has its own handler.
 */
package pe.com.lorletix.movistarcontigo.dashboard.benefit

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.dashboard.management.adapter.ListGenericDashBoardAdapter
import pe.com.lorletix.movistarcontigo.discountPhones.PhonesActivity
import pe.com.lorletix.movistarcontigo.discounts.DescuentosActivity
import pe.com.lorletix.movistarcontigo.entity.Modules
import pe.com.lorletix.movistarcontigo.health.HealthV2Activity
import pe.com.lorletix.movistarcontigo.specials.SpecialsActivity
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.Constants
import pe.com.lorletix.movistarcontigo.util.show

class BenefitsFragment : Fragment() {

    /**
     * Taken from the runtime class, so a subclass would get its own simple name here.
     */
    val TAG = javaClass.simpleName
    private var toolbar: Toolbar? = null
    /**
     * The adapter lives as long as the fragment instance, not its view, so setupRecyclerView
     * attaches this same object each time a new view is created.
     */
    var listGenericDashBoardAdapter = ListGenericDashBoardAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout must contain the toolbar, rviData and swipeRefreshLayout ids, because the
        // lookups below use a cast or !! and throw if any of them is missing.
        val view = inflater.inflate(R.layout.fragment_management, container, false)
        setupToolbar(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls read getView(), which is only set after onCreateView has returned, so they
        // must not run any earlier.
        setupRecyclerView()
        setupBenefits()
        // Only the gesture is turned off; the list never reloads by pulling and only changes when
        // setupBenefits runs again.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!.isEnabled = false
    }

    private fun setupToolbar(view: View) {
        // The hard cast throws if the id is missing or the view is not a Toolbar.
        toolbar = view.findViewById<View>(R.id.toolbar) as Toolbar
        toolbar?.title = resources.getString(R.string.mi_beneficios)
        toolbar?.menu
    }

    fun setupBenefits() {
        // An empty saved list gives an empty listModules, so the RecyclerView shows no rows.
        val listManageable = AppPreferences.getArrayList("ListBenefits")
        val listModules = ArrayList<Modules>()
        // Each saved entry's href, entityType and reference go into Modules by position, so href
        // fills the first constructor slot, the same slot insertData fills with a Constants code.
        for (item in listManageable) {
            listModules.add(
                Modules(
                    item.href,
                    item.entityType,
                    item.reference
                )
            )
        }
        view?.findViewById<View>(R.id.rviData)!!.show()
        // Detaches the rows on screen before the adapter gets its new list.
        view?.findViewById<RecyclerView>(R.id.rviData)!!.removeAllViews()
        val swipeRefreshLayout = view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // Hides any refresh spinner left showing, even though the gesture is turned off.
        swipeRefreshLayout?.isRefreshing = false
        listGenericDashBoardAdapter.listData = listModules
        // The when has no else branch, so a name that matches none of the five codes is ignored.
        // For example, an item named Constants.EQUI opens PhonesActivity.
        listGenericDashBoardAdapter.onSelect = {
            when (it.name) {
                Constants.EMBA -> {
                    // ACTION_VIEW with an https Uri goes to whatever app handles web links;
                    // startActivity throws ActivityNotFoundException if there is none.
                    val intent1 =
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://planesembajador.azurewebsites.net"))
                    startActivity(intent1)
                }
                Constants.DESC -> {
                    val intent = Intent(context, DescuentosActivity::class.java)
                    startActivity(intent)
                }
                Constants.SALU -> {
                    val intent = Intent(context, HealthV2Activity::class.java)
                    startActivity(intent)
                }
                Constants.BEES -> {
                    val intent = Intent(context, SpecialsActivity::class.java)
                    startActivity(intent)
                }
                Constants.EQUI -> {
                    val intent = Intent(context, PhonesActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Every title comes through requireActivity(), which throws if the fragment is not attached.
     * This list has four modules, and its handler has no EQUI branch.
     */
    fun insertData() {
        val listModules = ArrayList<Modules>()
        listModules.add(
            Modules(
                Constants.EMBA,
                requireActivity().resources.getString(R.string.dash_title_embajador),
                iconR = R.drawable.ic_embassador
            )
        )
        listModules.add(
            Modules(
                Constants.DESC,
                requireActivity().resources.getString(R.string.dash_title_descuentos),
                iconR = R.drawable.ic_discounts
            )
        )
        listModules.add(
            Modules(
                Constants.SALU,
                requireActivity().resources.getString(R.string.dash_title_salud),
                iconR = R.drawable.ic_health
            )
        )
        listModules.add(
            Modules(
                Constants.BEES,
                requireActivity().resources.getString(R.string.dash_title_beneficios_especiales),
                iconR = R.drawable.ic_special
            )
        )
        listGenericDashBoardAdapter.listData = listModules
        listGenericDashBoardAdapter.onSelect = {
            when (it.name) {
                Constants.EMBA -> {
                    val intent1 =
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://planesembajador.azurewebsites.net"))
                    startActivity(intent1)
                }
                Constants.DESC -> {
                    val intent = Intent(context, DescuentosActivity::class.java)
                    startActivity(intent)
                }
                Constants.SALU -> {
                    val intent = Intent(context, HealthV2Activity::class.java)
                    startActivity(intent)
                }
                Constants.BEES -> {
                    val intent = Intent(context, SpecialsActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    fun setupRecyclerView() {
        // Vertical and not reversed, so the first module is shown at the top.
        val linearLayoutManager =
            LinearLayoutManager(
                requireActivity(),
                LinearLayoutManager.VERTICAL,
                false
            )
        // setHasFixedSize(true) tells the RecyclerView that adapter changes do not change its own
        // size, so it can skip a relayout when the data changes.
        view?.findViewById<RecyclerView>(R.id.rviData)!!.setHasFixedSize(true)
        view?.findViewById<RecyclerView>(R.id.rviData)!!.layoutManager = linearLayoutManager
        view?.findViewById<RecyclerView>(R.id.rviData)!!.adapter = listGenericDashBoardAdapter
    }
}
