/*
 * Shows one screen of benefit sections from two parcelable models passed as fragment arguments.
 * onCreateView inflates the layout, reads the models back and binds five ViewPagers and five dot
 * indicators. onViewCreated first hands the recommendation data to a custom view. It then calls
 * loadData, which copies section titles into TextViews and section details into five lists. Each
 * list then gets its own BeneficioAdapter and pager, with a dot indicator that is sized or hidden
 * and kept in step through a page-change listener. loadData has to run after the view exists and
 * before the adapters are built, because the adapters read the lists it fills.
 */
package pe.com.lorletix.movistarcontigo.ambassador.total.fragments

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.matthewtamlin.sliding_intro_screen_library.indicators.DotIndicator
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.ambassador.total.adapters.BeneficioAdapter
import pe.com.lorletix.movistarcontigo.ambassador.total.model.tab3.Detail
import pe.com.lorletix.movistarcontigo.ambassador.total.model.tab2.Tab2
import pe.com.lorletix.movistarcontigo.ambassador.total.model.tab3.Tab3
import pe.com.lorletix.movistarcontigo.components.RecommendationsCustomView
import pe.com.lorletix.movistarcontigo.util.hide

class AmbassadorTotalBenefitsFragmentV2: Fragment() {

    /**
     * One pager per section. Each stays null until onCreateView binds it, so later code reaches
     * them through safe calls.
     */
    private var vpBeneficios: ViewPager? = null
    private var vpTodos: ViewPager? = null
    private var vpConsideraciones: ViewPager? = null
    private var vpRestricciones: ViewPager? = null
    private var vpRequisitos: ViewPager? = null

    /**
     * Each indicator is paired with the pager of the same section and follows that pager's
     * selected page.
     */
    private var dotBeneficios: DotIndicator? = null
    private var dotTodosPuedenSer: DotIndicator? = null
    private var dotConsideraciones: DotIndicator? = null
    private var dotRestricciones: DotIndicator? = null
    private var dotIndicatorRequisitos: DotIndicator? = null

    /**
     * This default instance is replaced in onCreateView by the argument value, which may be null.
     */
    private var BenefitsMovistarTotal : Tab3?= Tab3()
    private var tab2 : Tab2?= Tab2()

    /**
     * These start empty and are replaced in loadData. A missing section, or one without details,
     * leaves null here, and that null is passed to the adapter as is.
     */
    private var beneficios: List<Detail>? = ArrayList()
    private var todos: List<Detail>? = ArrayList()
    private var consideraciones: List<Detail>? = ArrayList()
    private var restricciones: List<Detail>? = ArrayList()
    private var requisitos: List<Detail>? = ArrayList()

    companion object {
        // Bundle keys shared by newInstance, which writes the arguments, and onCreateView, which
        // reads them back.
        private val ARGUMENT_AMBASSADOR_TOTAL_BENEFITS = "ambassadorTotalBenefits"
        private val ARGUMENT_AMBASSADOR_TOTAL_TAB2= "ambassadorTotalTab2"

        // The `as Parcelable` cast targets a non-null type, so a null benefitsMovistarTotal throws
        // here. A null tab2 is stored as is.
        fun newInstance(tab2: Tab2?, benefitsMovistarTotal: Tab3?): AmbassadorTotalBenefitsFragmentV2 {
            val args = Bundle()
            args.putParcelable(ARGUMENT_AMBASSADOR_TOTAL_BENEFITS, benefitsMovistarTotal as Parcelable)
            args.putParcelable(ARGUMENT_AMBASSADOR_TOTAL_TAB2, tab2)
            val fragment = AmbassadorTotalBenefitsFragmentV2()
            fragment.setArguments(args)
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        val fragmentView = inflater.inflate(R.layout.fragment_embajador_total_beneficios, container, false)
        // The `!!` throws if the fragment was created without an arguments bundle, as happens when
        // newInstance is bypassed.
        BenefitsMovistarTotal = arguments!!.getParcelable(ARGUMENT_AMBASSADOR_TOTAL_BENEFITS)
        tab2 = arguments!!.getParcelable(ARGUMENT_AMBASSADOR_TOTAL_TAB2)

        vpBeneficios = fragmentView.findViewById(R.id.embajador_movistar_total_vpBeneficios)
        vpTodos = fragmentView.findViewById(R.id.embajador_movistar_total_vpTodosPueden)
        vpConsideraciones = fragmentView.findViewById(R.id.embajador_movistar_total_vpConsideraciones)
        vpRequisitos = fragmentView.findViewById(R.id.embajador_movistar_total_vpRequisitos)
        vpRestricciones = fragmentView.findViewById(R.id.embajador_movistar_total_vpRestricciones)

        dotBeneficios = fragmentView.findViewById(R.id.movistar_total_beneficios_dotIndicator)
        dotTodosPuedenSer = fragmentView.findViewById(R.id.movistar_total_todos_pueden_dotIndicator)
        dotConsideraciones = fragmentView.findViewById(R.id.movistar_total_consideraciones_dotIndicator)
        dotRestricciones = fragmentView.findViewById(R.id.movistar_total_restricciones_dotIndicator)
        dotIndicatorRequisitos = fragmentView.findViewById(R.id.dotIndicatorRequisitos)

        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if tab2 or its recommendation list is null. The same recommendationsComponent
        // view receives init once for every entry whose recommendations are non-null.
        for (recommendation in tab2?.recommendation!!){
            val recommendations = recommendation.recommendations
            if (recommendations != null){
                getView()?.findViewById<RecommendationsCustomView>(R.id.recommendationsComponent)!!.init(recommendations, requireActivity())
            }
        }


        // Runs here because loadData reads getView(), which is only set after onCreateView
        // returns, and because the adapters below need the lists it fills.
        loadData()

        // The first three adapters use the channel text color and the last two use white. All of
        // them get the child fragment manager of this fragment.
        val adapter = BeneficioAdapter(childFragmentManager, beneficios,resources.getColor(R.color.colorTextoCanalEmbajador))
        vpBeneficios?.adapter = adapter

        val adapterTodos = BeneficioAdapter(childFragmentManager, todos,resources.getColor(R.color.colorTextoCanalEmbajador))
        val adapterConsideraciones = BeneficioAdapter(childFragmentManager, consideraciones,resources.getColor(R.color.colorTextoCanalEmbajador))
        val adapterRestricciones = BeneficioAdapter(childFragmentManager, restricciones,Color.WHITE)
        val adapterRequisitos = BeneficioAdapter(childFragmentManager, requisitos, Color.WHITE)

        vpRequisitos?.adapter = adapterRequisitos


        // Dots appear only when there are at least two pages. For example, 3 details give 3 dots,
        // while 1, 0 or a null list hides the indicator. Elvis binds tighter than `>`, so this
        // reads as (size ?: 0) > 1.
        if (beneficios?.size?:0 > 1) {
            dotBeneficios?.numberOfItems = beneficios?.size?:0
        } else {
            dotBeneficios?.hide()
        }
        vpTodos?.adapter = adapterTodos
        vpConsideraciones?.adapter = adapterConsideraciones
        vpRestricciones?.adapter = adapterRestricciones
        if (requisitos?.size?:0 > 1) {
            dotIndicatorRequisitos?.numberOfItems = requisitos?.size?:0
        } else {
            dotIndicatorRequisitos?.hide()
        }

        // Only onPageSelected does anything: it moves the dot to the selected page index, with
        // animation on.
        vpBeneficios?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                dotBeneficios?.setSelectedItem(position, true)
            }

        })
        // Same rule as for beneficios: two or more items show dots, fewer hide them.
        if (todos?.size?:0 > 1) {
            dotTodosPuedenSer?.numberOfItems = todos?.size?:0
        } else {
            dotTodosPuedenSer?.hide()
        }
        vpTodos?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                dotTodosPuedenSer?.setSelectedItem(position, true)
            }

        })

        // Same sizing rule, applied to the considerations section.
        if (consideraciones?.size?:0 > 1) {
            dotConsideraciones?.numberOfItems = consideraciones?.size?:0
        } else {
            dotConsideraciones?.hide()
        }
        vpConsideraciones?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                dotConsideraciones?.setSelectedItem(position, true)
            }

        })

        // Same sizing rule, applied to the restrictions section.
        if (restricciones?.size?:0 > 1) {
            dotRestricciones?.numberOfItems = restricciones?.size?:0
        } else {
            dotRestricciones?.hide()
        }
        vpRestricciones?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                dotRestricciones?.setSelectedItem(position, true)
            }

        })



            // The requisitos indicator was already sized or hidden above, next to its adapter.
            // This listener only syncs the selection.
            vpRequisitos?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    dotIndicatorRequisitos?.setSelectedItem(position, true)

                }

            })


    }

    fun loadData(){

        // A missing section reads as null: index 0 is looked up bounds-safely before it is used,
        // and the later indices with a bounds-safe lookup.
        if (BenefitsMovistarTotal?.informations?.getOrNull(0) != null) {
            // Section 0 is only applied when present. If it is absent, textView5 keeps its layout
            // text here and beneficios keeps its previous value.
            view?.findViewById<TextView>(R.id.textView5)!!.text =  BenefitsMovistarTotal?.informations?.get(0)?.title
            beneficios = BenefitsMovistarTotal?.informations?.get(0)?.details
        }

        view?.findViewById<TextView>(R.id.textView8)!!.text =  BenefitsMovistarTotal?.informations?.getOrNull(1)?.title
        todos = BenefitsMovistarTotal?.informations?.getOrNull(1)?.details


        view?.findViewById<TextView>(R.id.textView6)!!.text =  BenefitsMovistarTotal?.informations?.getOrNull(3)?.title
        consideraciones = BenefitsMovistarTotal?.informations?.getOrNull(3)?.details

        view?.findViewById<TextView>(R.id.textView7)!!.text   =  BenefitsMovistarTotal?.informations?.getOrNull(4)?.title
        restricciones = BenefitsMovistarTotal?.informations?.getOrNull(4)?.details


        // Section 2 supplies only its details. No title view is written for it in this method.
        requisitos = BenefitsMovistarTotal?.informations?.getOrNull(2)?.details

        // With five or fewer sections, textView5 is set again from section 0. For example, with 5
        // sections it gets the same title as above, and with 0 sections it becomes null. With six
        // or more sections this block is skipped.
        if ((BenefitsMovistarTotal?.informations?.size?:0) <= 5) {
            view?.findViewById<TextView>(R.id.textView5)!!.text =  BenefitsMovistarTotal?.informations?.getOrNull(0)?.title
        }

    }


}
