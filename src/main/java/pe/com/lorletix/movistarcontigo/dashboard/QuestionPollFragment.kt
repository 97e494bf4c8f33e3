package pe.com.lorletix.movistarcontigo.dashboard

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * These are file-private, so reusing the names from QuestionPollDialog causes no clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A blank fragment that the survey dialog and the pass screen create but never show; it reads its
 * two optional arguments under the keys above.
 */
class QuestionPollFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }
}
