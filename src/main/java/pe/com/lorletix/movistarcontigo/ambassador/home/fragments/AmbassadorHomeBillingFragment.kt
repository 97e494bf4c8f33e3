package pe.com.lorletix.movistarcontigo.ambassador.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import pe.com.lorletix.movistarcontigo.R

/** The Home billing tab: how a Home offer is billed (fixed text). */
class AmbassadorHomeBillingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ambassador_home_billing, container, false)
}
