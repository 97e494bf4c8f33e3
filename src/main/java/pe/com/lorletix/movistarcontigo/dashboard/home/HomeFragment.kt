/*
 * Builds the home dashboard screen, made of a toolbar, a horizontal row of modules read from saved
 * preferences, a news pager with a dot indicator, and a vertical list of novelties. The view-model
 * observers are registered in onCreate, before any view exists, with the fragment itself as
 * lifecycle owner. onCreateView finds the pager and indicator, and onViewCreated then wires the
 * adapters and asks the security view model for the user's dashboard. When the Dashboard arrives,
 * the observer fills the adapters, routes taps by module string and saves employee data to shared
 * preferences. Network errors reach a separate observer that shows a dialog.
 */
package pe.com.lorletix.movistarcontigo.dashboard.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.analitycs.Analitycs
import pe.com.lorletix.movistarcontigo.autentication.AccountActivity
import pe.com.lorletix.movistarcontigo.autentication.viewmodel.SecurityViewModel
import pe.com.lorletix.movistarcontigo.covidpersonalpass.ListenerFromHometoDialog
import pe.com.lorletix.movistarcontigo.dashboard.DashBoardViewModel
import pe.com.lorletix.movistarcontigo.dashboard.HomeV2RoleActivity
import pe.com.lorletix.movistarcontigo.dashboard.home.adapter.DashBoardNewsAdapter
import pe.com.lorletix.movistarcontigo.dashboard.home.adapter.DashBoardNoveltiesAdapter
import pe.com.lorletix.movistarcontigo.dashboard.home.adapter.DashboardModulesAdapter
import pe.com.lorletix.movistarcontigo.dashboard.news.NewsActivity
import pe.com.lorletix.movistarcontigo.entity.Dashboard
import pe.com.lorletix.movistarcontigo.entity.Employee
import pe.com.lorletix.movistarcontigo.entity.Modules
import pe.com.lorletix.movistarcontigo.news.NewsDetailActivity
import pe.com.lorletix.movistarcontigo.notifications.model.NotificationFactory
import pe.com.lorletix.movistarcontigo.notifications.model.NotificationQX
import pe.com.lorletix.movistarcontigo.retornoV3.RetornoCalendarV3Activity
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.GlideApp
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show
import pe.com.lorletix.usecase.repository.network.NetworkMessage

/**
 * Its fields keep the adapters and views between lifecycle callbacks, so setupRecycler and the
 * observers work on the same instances.
 */
class HomeFragment : Fragment() {
    val TAG: String = this.javaClass.simpleName

    /**
     * Replaced on each call to setActivityListener2; passing null clears it.
     */
    var dialogFrag: ListenerFromHometoDialog? = null
    fun setActivityListener2(activityListener: ListenerFromHometoDialog?) {
        dialogFrag = activityListener
    }

    private var toolbar: Toolbar? = null

    private val TITLE_DISCOUNT = "DISCOUNT"
    private val TITLE_HEALTH = "HEALTH"
    private val TITLE_AMBASSADOR = "AMBASSADOR"
    private val TITLE_FLEXPLACE = "FLEXPLACE"
    private val TITLE_SPECIALS = "SPECIALS"
    private val TITLE_VACACIONES = "VACATION"
    private val TITLE_STUDY = "STUDY"
    private val TITLE_ALL_TO_FIELD = "ALL_TO_FIELD"
    private val TITLE_CHATBOT = "SAMI"
    /**
     * The adapters are created once per fragment, so lists set by onNewsByUserVM land in the same
     * instances that setupRecycler attaches.
     */
    private var dashboardModulesAdapter = DashboardModulesAdapter()
    private var dashBoardNewsAdapter = DashBoardNewsAdapter()
    private var dashBoardNoveltiesAdapter = DashBoardNoveltiesAdapter()
    private var vpa2News: ViewPager2? = null
    private var claNews: ConstraintLayout? = null
    private var wormDotsIndicator: WormDotsIndicator? = null
    private var progressDialog: MaterialDialog? = null

    private val dashBoardViewModel: DashBoardViewModel by viewModel()

    // Security Login
    private val securityViewModel: SecurityViewModel by viewModel()
    /**
     * Filled in onViewCreated from preferences; it stays empty when nothing has been saved under
     * "idUser".
     */
    var idUser: String = ""
    var codeClass: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Observers use the fragment as owner, so they are registered once per fragment instance
        // rather than once per view.
        observeViewModel()
    }


    /**
     * Must run after onCreateView, because vpa2News and wormDotsIndicator are assigned there; the
     * indicator is attached only when the pager was found.
     */
    fun setupRecycler() {
        val layoutManagerHorizontal = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL,false)

        requireView().findViewById<RecyclerView>(R.id.rviModules).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rviModules).layoutManager = layoutManagerHorizontal
        requireView().findViewById<RecyclerView>(R.id.rviModules).adapter = dashboardModulesAdapter


        val layoutManagerVertical = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL,false)

        requireView().findViewById<RecyclerView>(R.id.rviNovelties).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rviNovelties).layoutManager = layoutManagerVertical
        requireView().findViewById<RecyclerView>(R.id.rviNovelties).adapter = dashBoardNoveltiesAdapter

        vpa2News?.adapter = dashBoardNewsAdapter

        vpa2News?.let { wormDotsIndicator?.setViewPager2(it) }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val rootView = inflater!!.inflate(R.layout.fragment_home, container, false)

        wormDotsIndicator = rootView.findViewById(R.id.worm_dots_indicator)
        vpa2News = rootView.findViewById(R.id.vpa2News)
        claNews = rootView.findViewById(R.id.claNews)

        toolbar = rootView.findViewById<View>(R.id.toolbarHome) as Toolbar
        toolbar?.inflateMenu(R.menu.menu_toolbar)
        toolbar?.title = resources.getString(R.string.Movistar_Contigo)
        toolbar?.menu

        val circularTextView = rootView.findViewById<ImageView>(R.id.menu_tvIniciales)

        // The initials avatar opens the account screen.
        circularTextView.setOnClickListener {
            startActivity(Intent(requireActivity(), AccountActivity::class.java))
        }

        // The news card opens NewsActivity with no extras, unlike the "news" novelty, which passes
        // an ACTION value.
        claNews?.setOnClickListener {
            startActivity(Intent(requireActivity(), NewsActivity::class.java))
        }
        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the same preferences file that guardarEmpleadoSharedPreferences writes, so
        // idUser reflects the last saved Dashboard response.
        val settings = requireActivity().getSharedPreferences("quallarix.movistar.pe.com.quallarix", Context.MODE_PRIVATE)
        idUser = settings.getString("idUser", "").toString()

        setupRecycler()
        // The result comes back asynchronously through onNewsByUserVM, or through onMessageError
        // on failure.
        securityViewModel.GetNewsByUser(AppPreferences.userID)


    // Each cached entry maps href to icon, reference to name and entityType to title; any
    // exception while reading or mapping blanks the heading and hides the modules row.
    try {
            val list = AppPreferences.getArrayList("ListModules")
            val listModules = ArrayList<Modules>()
            list.forEach {
                listModules.add(
                    Modules(
                        icon = it.href,
                        name = it.reference,
                        title = it.entityType,
                    )
                )
            }
            dashboardModulesAdapter.listData = listModules
            // This runs later, on tap, outside the try. The module name is the notification key;
            // for the partner-portal URL the browser is started first, and then the factory's
            // intent is started too.
            dashboardModulesAdapter.onSelect = {
                val notification = NotificationQX(it.name!!)
                val notificationFactory =
                    NotificationFactory(notification, requireActivity())
                if(it.name == "https://partner-portal.example"){
                    val urlMiAmbassador = it.name
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlMiAmbassador))

                    startActivity(intent)
                }
                   startActivity(notificationFactory.doLogicNotification())
            }
        }catch (e: Exception){
            requireView().findViewById<TextView>(R.id.textView57).text = ""
            requireView().findViewById<View>(R.id.rviModules).hide()
        }
    }


    fun observeViewModel() {
        securityViewModel.newsByUserLiveData.observe(this, onNewsByUserVM)
         securityViewModel.get_onMessageError().observe(this, onMessageError)
    }


    /**
     * Saves cip (an empty string when there is no employee) and the notifications before touching
     * the views.
     */
    private val onNewsByUserVM = Observer<Dashboard> {
        LogUtils().v(TAG, "onNewsByUserVM $it")
        AppPreferences.cip = it.employee?.cip ?: ""
        AppPreferences.saveNotifications(it.notifications, "notificationsList")
       // With null or empty news, the news card is hidden and a generic image is loaded into
       // iviTempo, with placeholder and error drawables as fallbacks.
       if(it.news.isNullOrEmpty()){
           requireView().findViewById<View>(R.id.iviTempo).show()
           claNews?.hide()

           val url = "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/news_generic.png?alt=media&token=YOUR_TOKEN"
           GlideApp.with(this)
               .load(url)
               .placeholder(R.drawable.placeholder_imagen)
               .error(R.drawable.ic_image)
               .into(requireView().findViewById<ImageView>(R.id.iviTempo))
        }
        // The adapter is still given an empty list in that case, so earlier news is cleared.
        dashBoardNewsAdapter.listData = it.news ?: emptyList()
        dashBoardNewsAdapter.onSelect = {
            val intentDetail = Intent(activity, NewsDetailActivity::class.java)
            intentDetail.putExtra("id", it.id.toString())
            Analitycs.logEventoClickDashboardVerMasNoticia(activity)
            startActivity(intentDetail)
        }
        dashBoardNoveltiesAdapter.listData = it.novelties ?: emptyList()
        // The label lets return@setOnSelect end only this click handler. Dispatch goes by the
        // exact module string, and unknown modules fall through to NotificationFactory.
        dashBoardNoveltiesAdapter.onSelect = setOnSelect@{
                if(it.module == "chatbot"){
                    (activity as HomeV2RoleActivity?)?.goToSami()
                    return@setOnSelect
                } else if (it.module == "news"){
                    startActivity(Intent(requireActivity(), NewsActivity::class.java).apply {
                        // The action is parsed with toInt, so for the "news" module it must hold
                        // digits, for example "2" gives 2; a null action passes null.
                        putExtra("ACTION", it.action?.toInt())
                    })
                    return@setOnSelect
                } else if (it.module == "accesscontrol"){
                    startActivity(Intent(requireActivity(), RetornoCalendarV3Activity::class.java))
                } else if (it.module == "url_hispam") {
                    val webpage: Uri = Uri.parse("https://reservations-portal.example/#/retorno/misreservas")
                    val intent = Intent(Intent.ACTION_VIEW, webpage)
                    startActivity(intent)
                } else if (it.module == "survey"){
                    (activity as HomeV2RoleActivity?)?.showButtonAlert()
                    return@setOnSelect
                } else {
                    // For the default route, action, module and subModule are each required to be
                    // non-null.
                    val notification = NotificationQX(it.action!!, it.module!!, it.subModule!!)
                    val notificationFactory = NotificationFactory(notification, requireActivity())

                    startActivity(notificationFactory.doLogicNotification())
                }
        }

        // getListPoll is called once per novelty whose module is "survey", for example twice for
        // two survey entries. Here the host is cast without a null check, so it must be a
        // HomeV2RoleActivity.
        for (itemNovelties in it.novelties.orEmpty()) {
            if (itemNovelties.module == "survey") {
                (activity as HomeV2RoleActivity).getListPoll()
            }
        }

        // Employee data is persisted only when the response includes an employee.
        it.employee?.let {
            guardarEmpleadoSharedPreferences(it)
        }
    }

    /**
     * Logs the dashboard analytics event before navigating, so the event is recorded even if the
     * start fails.
     */
    private fun setOnClick(activityClass: Class<*>, titleAnalitycs: String) {
        Analitycs.logEventoClickDashboard(requireActivity(), titleAnalitycs)
        irAlBeneficio(activityClass)
    }

    fun irAlBeneficio(activityClass: Class<*>) {
        val intentDiscount = Intent(activity, activityClass)
        // With CLEAR_TOP, if the target activity already sits in the task, the activities above it
        // are closed and that instance is brought forward.
        intentDiscount.flags  = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intentDiscount)
    }

    /**
     * Returns the initials saved by guardarEmpleadoSharedPreferences, or an empty string if none
     * were saved.
     */
    fun obtenerIniciales(): String? {
        val settings = requireActivity().getSharedPreferences("quallarix.movistar.pe.com.quallarix", Context.MODE_PRIVATE)
        return settings.getString("initials", "")
    }

    private val onMessageError = Observer<Any> {
        LogUtils().v(TAG, "onMessageError $it")
        // Every value posted to the error LiveData is assumed to be a NetworkMessage; any other
        // type makes the cast throw.
        val message = (it as NetworkMessage)
        showErrorDialog(message._body)
    }


    /**
     * The title defaults to general_oops, and an empty body falls back to general_error_400. Each
     * call replaces the reference held in progressDialog.
     */
    fun showErrorDialog(errorBody: String, title: Int =  R.string.general_oops) {
        progressDialog = MaterialDialog(requireActivity()).apply {
            title(title)
            if (errorBody.isNotEmpty()) {
                message(text = errorBody)
            } else {
                message(text = (getString(R.string.general_error_400)))
            }
            positiveButton(R.string.general_ok)
            show()
        }
    }


    // Guardas todos los daos que pertenecen al colaborador
    private fun guardarEmpleadoSharedPreferences(empleado: Employee) {
        // Writes to the same file that onViewCreated and obtenerIniciales read.
        val settings = requireActivity().getSharedPreferences("quallarix.movistar.pe.com.quallarix", Context.MODE_PRIVATE)
        val editor = settings.edit()

        editor.putString("category", empleado.category)
        editor.putString("clase", empleado.clase)
        editor.putString("initials", empleado.initials)
        editor.putString("documentNumber", empleado.documentNumber)
        editor.putString("email", empleado.email)
        editor.putString("firstName", empleado.firstName)
        editor.putString("fullName", empleado.fullName)
        editor.putString("sex", empleado.sex)
        editor.putString("shortName", empleado.shortName)
        editor.putString("cip", empleado.cip)
        editor.putString("vicePresidency", empleado.vicePresidency)
        editor.putString("management", empleado.management)
        editor.putString("direction", empleado.direction)
        editor.putString("phoneEmployee", empleado.phone)
        // isFlexPlace is written only when it is non-null, so a null leaves the previously stored
        // flag in place.
        empleado.isFlexPlace?.let { editor.putBoolean("isFlexPlace", it) }
        editor.putString("documentInfo", empleado.documentInfo)
        editor.putString("legalEnity", empleado.legalEnity)
        editor.putString("idUser", empleado.idUser.toString())
        // commit writes synchronously on the calling thread; its success result is ignored.
        editor.commit()
        // The phone number is also mirrored into AppPreferences for code that reads it from there.
        AppPreferences.phoneEmployee = empleado.phone.toString()
    }
}
