package pe.com.lorletix.movistarcontigo.ambassador.total.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import pe.com.lorletix.movistarcontigo.R

/**
 * The Total benefits tab of the older Total screen, which hands it no data: its heading only
 * (AmbassadorTotalBenefitsFragmentV2 shows the benefits themselves).
 */
class AmbassadorTotalBenefitsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ambassador_home_list, container, false).apply {
            findViewById<TextView>(R.id.tviTitle).setText(R.string.ambassador_total_benefits)
        }
}
