/*
 * Shows one offer that arrives as a parcelable in the arguments bundle built by newInstance. In
 * onViewCreated, the first feature group fills the header views, and every later group is handed
 * in turn to the package component view, with this fragment as its listener. Both the component's
 * click-to-call callback and onClick open the same call dialog through the fragment manager.
 * createXmlElement builds a row with an icon on each side of a bold title and description, and
 * appends it to the host activity's llaPackageHome container.
 */
package pe.com.lorletix.movistarcontigo.ambassador.total.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.ambassador.ClickToCallDialog
import pe.com.lorletix.movistarcontigo.ambassador.total.model.tab2.GroupFeature
import pe.com.lorletix.movistarcontigo.ambassador.total.model.tab2.Offer
import pe.com.lorletix.movistarcontigo.components.ItemPackageTotalComponentView
import pe.com.lorletix.movistarcontigo.util.Constants

class MovistarTotalPlanFragment : Fragment(), View.OnClickListener,
    ItemPackageTotalComponentView.PackageTotalComponentListener {

    companion object {
        /**
         * Bundle key used both by newInstance and by onViewCreated, so the two must stay in step.
         */
        const val ARGUMENT_PLAN_MOVISTAR_TOTAL = "planMovistarTotal"
        /**
         * Storing the offer in arguments rather than a field lets it come back when the system
         * recreates the fragment.
         */
        fun newInstance(offer: Offer): MovistarTotalPlanFragment {
            val bundle = Bundle()
            bundle.putParcelable(ARGUMENT_PLAN_MOVISTAR_TOTAL, offer)
            val fragment = MovistarTotalPlanFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    var groupFeature: GroupFeature? = GroupFeature()
    private var itemPackageTotalComponentView: ItemPackageTotalComponentView? = null
    /**
     * The default empty Offer is replaced in onViewCreated by whatever the arguments hold under
     * the key.
     */
    var offer: Offer? = Offer()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_plan_movistar_total, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the fragment was created without newInstance, because arguments is then
        // null.
        this.offer = arguments!!.getParcelable(ARGUMENT_PLAN_MOVISTAR_TOTAL)
        // The header fill and the loop below run only when the inflated layout contains
        // llaPackageTotal.
        itemPackageTotalComponentView = view.findViewById(R.id.llaPackageTotal)
        itemPackageTotalComponentView?.let {
            // The first group fills the header views
            this.view?.findViewById<TextView>(R.id.tviMegas)!!.text = offer?.groupFeatures?.getOrNull(0)?.featureList?.getOrNull(0)?.value
            // getOrNull makes a missing feature give null text instead of an out-of-range crash;
            // the same holds for indexes 2 and 3 below.
            this.view?.findViewById<TextView>(R.id.tviMegasTotal)!!.text = offer?.groupFeatures?.getOrNull(0)?.featureList?.getOrNull(1)?.value
            // The third feature's value is the image source, and the placeholder shows both while
            // loading and when the load fails.
            Glide
                .with(this)
                .load(offer?.groupFeatures?.getOrNull(0)?.featureList?.getOrNull(2)?.value)
                .placeholder(R.drawable.placeholder_imagen)
                .error(R.drawable.placeholder_imagen)
                .into(this.view?.findViewById<ImageView>(R.id.iviStart)!!)
            this.view?.findViewById<TextView>(R.id.tviModenValue)!!.text = offer?.groupFeatures?.getOrNull(0)?.featureList?.getOrNull(3)?.value
            // The remaining groups are rendered as package items
            for (index in 1 until offer?.groupFeatures!!.size) {
                // The loop starts at 1 so the header group is skipped. With three groups, indexes
                // 1 and 2 are passed with a total size of 3. A group whose featureList is null is
                // skipped, and a null groupFeatures list throws at the !! above.
                offer?.groupFeatures?.get(index)?.featureList?.let {
                    // The same component receives one setItems call per group, each with its index
                    // and the total count, and each chain ends in build.
                    itemPackageTotalComponentView?.setItems(it,
                        offer?.groupFeatures?.get(index)!!,
                        offer?.groupFeatures?.size ?: 0,
                        index)
                        ?.setListeners(this)?.build()
                }
            }
        }
    }

    /**
     * The clicked view is not used, so every caller gets the same dialog.
     */
    override fun onClick(v: View) {
        val clickToCallDialog = ClickToCallDialog.newInstance(Constants.CLICK_TO_CALL_MT)
        // The !! throws if the fragment is no longer attached to a fragment manager.
        val ft = this.fragmentManager!!.beginTransaction()
        clickToCallDialog.show(ft, ClickToCallDialog.TAG)
    }

    /**
     * Builds a horizontal row, adds its views in left-to-right order (icon, text block, icon) and
     * then appends it to the activity's llaPackageHome.
     */
    protected fun createXmlElement(title: String, description: String) {
        val llaParent2 = LinearLayout(requireActivity())
        llaParent2.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        llaParent2.orientation = LinearLayout.HORIZONTAL

        val cview = ImageView(requireActivity())
        val ilparm =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        ilparm.setMargins(0, 11, 7, 0)
        cview.layoutParams = ilparm
        cview.setImageResource(R.drawable.ic_aura_sami)
        // Fixed height and width here override the WRAP_CONTENT given above, and they are raw
        // pixels, as are the margins.
        cview.layoutParams.height = 40
        cview.layoutParams.width = 46
        llaParent2.addView(cview)

        val cview2 = ImageView(requireActivity())
        val ilparm2 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT)
        ilparm2.setMargins(0, 11, 7, 0)
        ilparm2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        cview2.layoutParams = ilparm2
        cview2.setImageResource(R.drawable.ic_aura_sami)
        cview2.layoutParams.height = 40
        cview2.layoutParams.width = 46

        val llaParent1 = RelativeLayout(requireActivity())
        llaParent1.layoutParams =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)

        val llaParent = LinearLayout(requireActivity())
        val layoutParams2 =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        llaParent.layoutParams = layoutParams2

        val textView1 = TextView(requireActivity())
        val lparm1 =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        lparm1.setMargins(0, 7, 0, 0)
        textView1.layoutParams = lparm1
        textView1.text = title
        // Unlike the pixel margins, text size is in sp, so it follows the user's font scale.
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f)
        textView1.setTypeface(null, Typeface.BOLD)

        val textView2 = TextView(requireActivity())
        val lparm2 =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        lparm2.setMargins(0, 11, 7, 0)
        textView2.layoutParams = lparm2
        textView2.text = description
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f)
        textView2.setTypeface(null, Typeface.BOLD)

        llaParent.removeAllViews()
        llaParent.addView(textView1)
        llaParent.addView(textView2)

        llaParent1.removeAllViews()
        llaParent1.addView(llaParent)

        llaParent2.removeAllViews()
        llaParent2.addView(cview)
        llaParent2.addView(llaParent1)
        llaParent2.addView(cview2)

        (requireActivity().findViewById<View>(R.id.llaPackageHome) as ViewGroup).addView(llaParent2)
    }

    /**
     * Sends the component's callback into onClick; requireView throws if the fragment's view has
     * already been destroyed.
     */
    override fun onClickToCall() {
        onClick(requireView())
    }
}
