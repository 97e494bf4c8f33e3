/*
 * Shows the dashboard screen. newInstance packs a news list and a flexplace flag into the
 * fragment's argument Bundle. onCreateView reads the news back, takes the document number from the
 * host activity, inflates the dashboard layout and keeps references to its views. Build the
 * fragment through newInstance so that the arguments exist before the view is created.
 */
package pe.com.lorletix.movistarcontigo.main.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.facebook.shimmer.ShimmerFrameLayout
import com.matthewtamlin.sliding_intro_screen_library.indicators.DotIndicator
import java.io.Serializable
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.main.MainActivity
import pe.com.lorletix.movistarcontigo.news.pojos.News
import pe.com.lorletix.movistarcontigo.util.TranquiParentActivity

class HomeNewFragment: Fragment() {

    private var parentActivity: MainActivity? = null
    private var mShimmerViewContainer: ShimmerFrameLayout? = null
    /**
     * Both key constants are shared by newInstance and onCreateView, so each pair must stay
     * identical.
     */
    private val ARGUMENT_IS_FLEXPLACE = "isFlexPlace"
    private var viewSinConexion: View? = null
    private var viewDashBoard: View? = null
    private var tvHolaUsuario: TextView? = null
    private var mDni: String? = null
    private val ARGUMENT_NOTICIAS = "noticias"
    private var noticias: List<News>? = null
    private var vpaNoticias: ViewPager? = null
    private var dotIndicator: DotIndicator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The !! throws if the fragment was created without arguments, for example with a bare
        // HomeNewFragment() instead of newInstance.
        val arguments = arguments!!
        // This is an unchecked cast, and it gives null when the key is absent.
        noticias = arguments.getSerializable(ARGUMENT_NOTICIAS) as List<News>?

        mDni = (activity as TranquiParentActivity).documentNumber

        // The nullable cast yields null only when there is no activity; any other host type that
        // isn't MainActivity still throws.
        parentActivity = activity as MainActivity?
        val view = inflater.inflate(
            R.layout.fragment_dashboard, container,
            false
        )

        mShimmerViewContainer = view.findViewById<ShimmerFrameLayout>(R.id.dashboard_shimerFrameLayout)
        viewSinConexion = view.findViewById<View>(R.id.view_sin_conexion)
        viewDashBoard = view.findViewById<View>(R.id.view_dashboard)
        tvHolaUsuario = view.findViewById<TextView>(R.id.home_tvHolaUsuario)
        vpaNoticias = view.findViewById<ViewPager>(R.id.vpaNoticias)
        dotIndicator = view.findViewById<DotIndicator>(R.id.dotIndicator)

        return view
    }

    /**
     * Because this is a member function, callers need an existing instance to call it; it returns
     * a separate, new fragment.
     */
    fun newInstance(noticias: List<News>, isFlexPlace: Boolean): HomeNewFragment {

        val bundle = Bundle()
        // The list must be Serializable at runtime, such as an ArrayList, or this cast throws.
        bundle.putSerializable(ARGUMENT_NOTICIAS, noticias as Serializable?)
        bundle.putBoolean(ARGUMENT_IS_FLEXPLACE, isFlexPlace)
        val fra = HomeNewFragment()
        fra.setArguments(bundle)
        return fra
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
