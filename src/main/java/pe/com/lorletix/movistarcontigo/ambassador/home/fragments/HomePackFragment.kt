/*
 * Shows one home offer package from an OfferList passed in through the fragment arguments.
 * newInstance stores the offer as a Serializable, and onCreateView reads it back. onViewCreated
 * then fills the header texts from the first characteristic group and hands each later group to
 * the ItemPackageHomeComponentView as an item row. Both the "need it" button and the component's
 * listener callback open the same click-to-call dialog with the home constant.
 */
package pe.com.lorletix.movistarcontigo.ambassador.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.ambassador.ClickToCallDialog
import pe.com.lorletix.movistarcontigo.components.ItemPackageHomeComponentView
import pe.com.lorletix.movistarcontigo.entity.OfferList
import pe.com.lorletix.movistarcontigo.util.Constants
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide

class HomePackFragment : Fragment(), View.OnClickListener,
    ItemPackageHomeComponentView.PackageHomeComponentListener {

    private var itemPackageHomeComponentView: ItemPackageHomeComponentView? = null
    private val TAG = this::class.java.simpleName
    /**
     * Holds an empty OfferList until onCreateView replaces it with the argument value, which may
     * be null.
     */
    private var packageHome: OfferList? = OfferList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_embajador_hogar_paquete, container, false)
        // Requires arguments to be set, as newInstance does; a fragment created any other way
        // throws here.
        packageHome = arguments!!.getSerializable(ARGUMENT_PAQUETE_HOGAR) as OfferList?
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        itemPackageHomeComponentView = view.findViewById(R.id.llaPackageHome);
        LogUtils().v(TAG,packageHome.toString())
        // All filling is skipped when the layout has no llaPackageHome view; otherwise the first
        // group and its first characteristic must exist, or get(0) throws.
        itemPackageHomeComponentView?.let {
            getView()?.findViewById<TextView>(R.id.tviMegas2)!!.setText(
                packageHome?.characteristicGroupList?.get(0)?.characteristicList?.get(0)?.characteristicValue
            )

            // Only a first group with exactly two characteristics shows the mobile data text; one,
            // three or more hides it.
            if (packageHome?.characteristicGroupList?.get(0)?.characteristicList?.size == 2) {
                getView()?.findViewById<TextView>(R.id.tviMegasMovil)!!.setText(
                    packageHome?.characteristicGroupList?.get(0)?.characteristicList?.get(1)?.characteristicValue
                )
            } else {
                getView()?.findViewById<View?>(R.id.tviMegasMovil)!!.hide()
            }

            // The first group fills the header texts; every further group becomes an item row
            for (i in 1 until packageHome?.characteristicGroupList?.size!!) {
                val items = packageHome?.characteristicGroupList?.get(i)?.characteristicList
                items?.let {  _ ->
                    itemPackageHomeComponentView?.let {
                        // Passes the total group count and the current index: with three groups,
                        // rows are built for i = 1 and i = 2, each told the count is 3.
                        it?.setItems(items, packageHome?.characteristicGroupList?.size ?: 0, i)
                            ?.setListeners(this)
                            ?.build()
                    }
                }
            }
        }

        getView()!!.findViewById<AppCompatButton>(R.id.butNeedIt)
            .setOnClickListener(this)
    }

    /**
     * Opens the dialog through fragmentManager, while onClickToCall goes through
     * parentFragmentManager.
     */
    override fun onClick(v: View) {
        ClickToCallDialog.newInstance(Constants.CLICK_TO_CALL_HOME).show(
            fragmentManager!!.beginTransaction(),
            ClickToCallDialog.TAG
        )
    }

    companion object {
        private const val ARGUMENT_PAQUETE_HOGAR = "packageHome"
        fun newInstance(packageHome: OfferList): HomePackFragment {
            val args = Bundle()
            args.putSerializable(ARGUMENT_PAQUETE_HOGAR, packageHome)
            val fragment = HomePackFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Called back by the item component after setListeners(this).
     */
    override fun onClickToCall() {
        ClickToCallDialog.newInstance(Constants.CLICK_TO_CALL_HOME).show(
            parentFragmentManager.beginTransaction(),
            ClickToCallDialog.TAG
        )
    }
}
