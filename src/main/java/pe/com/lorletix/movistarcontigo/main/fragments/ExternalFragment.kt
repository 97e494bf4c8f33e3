/*
 * Inflates the shared fragment_tools layout and changes only its title, the one thing that sets
 * this tab apart from the internal tab.
 */
package pe.com.lorletix.movistarcontigo.main.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import pe.com.lorletix.movistarcontigo.R

/** The tools screen's external tab. */
class ExternalFragment : Fragment() {

    /**
     * With attachToRoot false, the fragment manager attaches the returned view to container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tools, container, false).apply {
            findViewById<TextView>(R.id.tviTitle).setText(R.string.tools_external)
        }
}
