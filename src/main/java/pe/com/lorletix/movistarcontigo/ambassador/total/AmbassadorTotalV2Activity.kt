/*
 * Shows a three-page screen where a row of chips, not swiping, picks the page of a ViewPager2
 * whose fragments are built from a Benefit parsed out of a JSON intent extra. onCreate sets up the
 * chips and toolbar, then builds the adapter and disables swiping. It attaches the adapter only
 * once the extra has been parsed. The parsed Benefit sits in the companion object because the
 * nested adapter has no reference to the activity, so it must be assigned before the adapter is
 * attached. After that, chip clicks set the pager's current item.
 */
package pe.com.lorletix.movistarcontigo.ambassador.total

import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.activity_ambassador_total_v2.*
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.ambassador.total.fragments.AmbassadorTotalBenefitsFragment
import pe.com.lorletix.movistarcontigo.ambassador.total.fragments.AmbassadorTotalBenefitsFragmentV2
import pe.com.lorletix.movistarcontigo.ambassador.total.fragments.AmbassadorTotalHowIAmFragment
import pe.com.lorletix.movistarcontigo.ambassador.total.fragments.AmbassadorTotalWhatIsFragment
import pe.com.lorletix.movistarcontigo.ambassador.total.model.Benefit
import pe.com.lorletix.movistarcontigo.components.ChipComponentView

class AmbassadorTotalV2Activity : AppCompatActivity(), ChipComponentView.ChipComponentListener {
    private val TAG = this.javaClass.simpleName
    /**
     * Chip labels; their order matches the adapter's positions 0, 1 and 2, so a chip's index is
     * also its page index.
     */
    private val litsTag = ArrayList<String>()
    var myAdapter: ViewPagerFragmentAdapter? = null

    companion object {
        /**
         * Shared by every instance of the activity and read by the adapter's createFragment; it
         * keeps its last value until the next extra is parsed.
         */
        var benefit: Benefit? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ambassador_total_v2)
        setupTagView()
        settingToolbar()

        myAdapter = ViewPagerFragmentAdapter(supportFragmentManager, lifecycle)
        // With swiping off, the page only changes through onChipClicked.
        viewPagerRecipes?.isUserInputEnabled = false

        val intentAmbassadorTotal =
            intent.getStringExtra("intentAmbassadorTotal")
        if (intentAmbassadorTotal != null) {
            // The anonymous TypeToken subclass gives Gson the Benefit type to deserialize into.
            benefit = Gson().fromJson<Benefit>(intentAmbassadorTotal,object :TypeToken<Benefit>(){}.type)
            // Attached only after benefit is assigned, so every fragment created gets parsed data;
            // without the extra no adapter is set and the pager shows no pages.
            viewPagerRecipes?.adapter = myAdapter

        }
    }



    private fun settingToolbar() {
        toolbar?.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbar?.title = "Movistal Total"
        setSupportActionBar(toolbar)
        toolbar?.setNavigationOnClickListener{onBackPressed()}
    }

    fun setupTagView() {
        litsTag?.add("¿Qué es movistar total?")
        litsTag?.add("¿Cómo soy movistar total?")
        litsTag?.add("Beneficios movistar total")
        litsTag?.let { setTags(it) }
    }

    fun setTags(categories: ArrayList<String>) {
        chipsComponent?.let {
            chipsComponent?.layoutAnimation = AnimationUtils.loadLayoutAnimation(this,
                R.anim.layout_item_fade_in)

            chipsComponent?.setItems(categories)
                ?.setListeners(this)
                ?.build()
        }
        // Marks the first chip so the chips match the pager's starting item 0.
        chipsComponent?.selectChip(0)

    }

    fun configurarToolbar() {
        toolbar?.title = resources.getString(R.string.title_movistar_total)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back_navigation)
        toolbar!!.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * A nested rather than inner class, so it reaches benefit through the companion object instead
     * of through an activity instance.
     */
    class ViewPagerFragmentAdapter(fragmentManager: FragmentManager,
                                    lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        private val arrayList = ArrayList<Fragment>()
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> AmbassadorTotalWhatIsFragment.newInstance(benefit?.tab1)
                1 -> AmbassadorTotalHowIAmFragment.newInstance(benefit?.tab2)
                // The benefits page receives both tab2 and tab3 data, unlike the other two pages,
                // which take one tab each.
                2 -> AmbassadorTotalBenefitsFragmentV2.newInstance(benefit?.tab2,benefit?.tab3)
                else -> AmbassadorTotalBenefitsFragment()
            }

        }

        override fun getItemCount(): Int {
            // Fixed at three pages, so the pager only asks for positions 0 to 2.
            return 3
        }

    }

    override fun onChipClicked(position: Int, category: Any, state: Boolean) {
        if(viewPagerRecipes!=null){
            // Skips the assignment when the chip for the page already shown is clicked again.
            if (viewPagerRecipes!!.currentItem != position){
                viewPagerRecipes!!.currentItem = position

            }
        }

    }
}
