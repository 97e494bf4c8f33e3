/*
 * Supplies a ViewPager2 with one MovistarTotalPlanFragment per Offer, taking the page count from
 * the list size. Each position builds its fragment from the offer at the same index, so an empty
 * list yields no pages.
 */
package pe.com.lorletix.movistarcontigo.ambassador.total.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import pe.com.lorletix.movistarcontigo.ambassador.total.fragments.MovistarTotalPlanFragment
import pe.com.lorletix.movistarcontigo.ambassador.total.model.tab2.Offer

class PlanMovistarTotalAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val arrayHowIAmOfferMT: List<Offer>) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return arrayHowIAmOfferMT.size

    }

    override fun createFragment(position: Int): Fragment {

        // ViewPager2 only requests positions below getItemCount, so the index stays inside the
        // list.
        return MovistarTotalPlanFragment.newInstance(arrayHowIAmOfferMT[position])
    }

}
