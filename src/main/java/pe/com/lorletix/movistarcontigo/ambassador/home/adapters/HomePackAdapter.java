/*
 * Feeds a pager one HomePackFragment per offer, building each fragment from the OfferList entry at
 * the requested position. getItemCount reports the size of that list. The fragment manager and
 * lifecycle are passed to FragmentStateAdapter, which creates and keeps the fragments.
 */
package pe.com.lorletix.movistarcontigo.ambassador.home.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import pe.com.lorletix.movistarcontigo.ambassador.home.fragments.HomePackFragment;
import pe.com.lorletix.movistarcontigo.entity.OfferList;

public class HomePackAdapter extends FragmentStateAdapter {

    private List<OfferList> arrayPackageHome;

    public HomePackAdapter(@NonNull FragmentManager fragmentManager,
                           @NonNull Lifecycle lifecycle, List<OfferList> arrayPackageHome) {
        super(fragmentManager, lifecycle);
        this.arrayPackageHome = arrayPackageHome;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Positions run from 0 to getItemCount minus one, so the list must hold an entry for each
        // position the pager asks for.
        return HomePackFragment.Companion.newInstance(this.arrayPackageHome.get(position));
    }

    @Override
    public int getItemCount() {
        return this.arrayPackageHome.size();
    }
}
