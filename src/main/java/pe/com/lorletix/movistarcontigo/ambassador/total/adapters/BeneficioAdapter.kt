/*
 * Backs a ViewPager with one DetailFragment per benefit detail, each drawn in the color the
 * adapter was given. The adapter only builds the fragments. Each DetailFragment rebuilds its view
 * from its arguments, so a page recreated by the fragment manager still finds its detail and
 * color.
 */
package pe.com.lorletix.movistarcontigo.ambassador.total.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.ambassador.total.model.tab3.Detail

/** One page per benefit detail, its text in [textColor]. */
class BeneficioAdapter(
    fragmentManager: FragmentManager,
    private val details: List<Detail>?,
    private val textColor: Int
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * A null list gives zero pages.
     */
    override fun getCount() = details?.size ?: 0

    /**
     * The pager asks only for positions below getCount, so details is non-null whenever this runs.
     */
    override fun getItem(position: Int): Fragment = DetailFragment.newInstance(details!![position], textColor)

    /** One benefit detail: its title, description and link. */
    class DetailFragment : Fragment() {

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val view = inflater.inflate(R.layout.item_ambassador_text, container, false)
            val detail = requireArguments().getParcelable<Detail>(ARGUMENT_DETAIL)
            val color = requireArguments().getInt(ARGUMENT_COLOR)
            view.findViewById<TextView>(R.id.tviItemTitle).apply { text = detail?.title; setTextColor(color) }
            view.findViewById<TextView>(R.id.tviItemDescription).apply {
                // The description and the link are each kept only when not blank, one per line.
                text = listOf(detail?.description, detail?.link).filter { !it.isNullOrBlank() }.joinToString("\n")
                setTextColor(color)
            }
            return view
        }

        companion object {
            private const val ARGUMENT_DETAIL = "detail"
            private const val ARGUMENT_COLOR = "color"

            fun newInstance(detail: Detail, color: Int) = DetailFragment().apply {
                // The detail and color go into the arguments rather than fields, so they survive
                // the fragment being recreated.
                arguments = Bundle().apply { putParcelable(ARGUMENT_DETAIL, detail); putInt(ARGUMENT_COLOR, color) }
            }
        }
    }
}
