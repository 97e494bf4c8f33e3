/*
 * Shows the notifications cached in AppPreferences in a RecyclerView and, when one is tapped,
 * opens a screen chosen from its type, kind and action. onCreateView inflates the layout and binds
 * the views through initUI, and onActivityCreated then attaches the pull-to-refresh listener.
 * onResume and every pull to refresh call getListNotificacitonV2, which rereads the stored list
 * and installs a new adapter. listNotification starts the shimmer placeholder, and onPause stops
 * it.
 */
package pe.com.lorletix.movistarcontigo.dashboard.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.shimmer.ShimmerFrameLayout

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.discounts.DetalleDescuentoActivity
import pe.com.lorletix.movistarcontigo.entity.dashboardV2.Notifications
import pe.com.lorletix.movistarcontigo.flexplace.FlexplaceActivity
import pe.com.lorletix.movistarcontigo.flexplace.forapprove.ForApproveFlexRequestDetailActivity
import pe.com.lorletix.movistarcontigo.flexplace.history.HistoryFlexDetailActivity
import pe.com.lorletix.movistarcontigo.health.HealthDetailActivity
import pe.com.lorletix.movistarcontigo.holidays.VacationDashboardActivity
import pe.com.lorletix.movistarcontigo.news.NewsDetailActivity
import pe.com.lorletix.movistarcontigo.notifications.NotificacionAdapter
import pe.com.lorletix.movistarcontigo.notifications.model.NotificationFactory
import pe.com.lorletix.movistarcontigo.notifications.model.NotificationQX
import pe.com.lorletix.movistarcontigo.specials.SpecialDetailActivity
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.vacations.forapprove.ForApproveVacationsActivity

class NotificacionesFragment : Fragment() {
    private var toolbar: Toolbar? = null
    private var mShimmerViewContainer: ShimmerFrameLayout? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var rvNotificaciones: RecyclerView? = null
    private var isLoading = false
    /**
     * Last list read from preferences; the click handler looks the tapped item up by adapter
     * position in this field rather than in the adapter.
     */
    private var notifications: List<Notifications>? = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_notification, container, false)

        toolbar= rootView.findViewById(R.id.toolbar)
        toolbar?.run {
            // The labelled this takes the fragment's resources, because inside run the bare
            // receiver is the Toolbar.
            title = this@NotificacionesFragment.resources.getString(R.string.notificaciones)
        }

        initUI(rootView)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView has bound swipeRefreshLayout; the !! in onClickListener would
        // throw if the view had not been found yet.
        onClickListener()
    }

    fun initUI(rootView:View) {
        rvNotificaciones=rootView.findViewById(R.id.notificaciones_rvNotificaciones)
        mShimmerViewContainer=rootView.findViewById(R.id.notificaciones_shimerFrameLayout)
        swipeRefreshLayout=rootView.findViewById(R.id.refreshLayout)
        // Items are laid out in a single vertical list.
        rvNotificaciones?.layoutManager = LinearLayoutManager(requireActivity())
        rvNotificaciones?.setHasFixedSize(true)
        rvNotificaciones?.isNestedScrollingEnabled = false
    }

    fun onClickListener() {
        swipeRefreshLayout!!.setOnRefreshListener {
            getListNotificacitonV2()
        }
    }

    fun listNotification(){
        mShimmerViewContainer!!.visibility = View.VISIBLE
        // The isShimmerStarted check keeps a running animation from being restarted when this is
        // called again.
        if (!mShimmerViewContainer!!.isShimmerStarted) mShimmerViewContainer!!.startShimmer()
        getListNotificacitonV2()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means changes stored while another screen was open show up on
        // return.
        getListNotificacitonV2()
    }

    override fun onPause() {
        // Stopped before super.onPause so the animation does not keep running while the fragment
        // is paused; the !! assumes onCreateView has run.
        mShimmerViewContainer!!.stopShimmer()
        super.onPause()
    }

    fun getListNotificacitonV2(){
        // Any exception while reading the list or building the adapter is caught and ignored, so
        // the previous list stays on screen.
        try {

            // When the stored value under "notificationsList" is null or empty, no adapter is set
            // and the current one is kept.
            notifications = AppPreferences.getNotifications("notificationsList")
            if (!notifications.isNullOrEmpty()){


                val adapter = NotificacionAdapter(requireActivity(),  this.notifications,  {view, position ->
                    val (code ,id,type,kind,action,_,info1,info2,info3,info4,info5) = this.notifications!![position]

                    var intent: Intent? = null
                    // A null or empty type leaves intent null, so the tap does nothing.
                    if (!type.isNullOrEmpty()){
                        when(type){
                            "flexplace" ->{
                                // employee with refuse, approver or cancelled opens the history
                                // detail; leadership with register or cancelled opens the approval
                                // detail; dashboard with register opens the main Flexplace screen;
                                // any other kind or action leaves intent null.
                                when(kind){
                                    "employee"->{
                                        when(action){
                                            "refuse"-> intent = Intent(requireActivity(), HistoryFlexDetailActivity::class.java)
                                            "approver"->  intent = Intent(requireActivity(), HistoryFlexDetailActivity::class.java)
                                            "cancelled"-> intent = Intent(requireActivity(), HistoryFlexDetailActivity::class.java)
                                        }
                                    }
                                    "leadership"->{
                                        when(action){
                                            "register"-> intent = Intent(requireActivity(), ForApproveFlexRequestDetailActivity::class.java)
                                            "cancelled"-> intent = Intent(requireActivity(), ForApproveFlexRequestDetailActivity::class.java)

                                        }
                                    }

                                    "dashboard"->{
                                        when(action){
                                            "register"->intent = Intent(requireActivity(), FlexplaceActivity::class.java)
                                        }

                                    }

                                }

                            }
                            "vacationQX"->{
                                when(kind){
                                    "employee"-> {
                                        if(!action.isNullOrEmpty()){
                                            // Any non-empty action opens the vacation dashboard.
                                            // FLAG_ACTIVITY_CLEAR_TOP brings forward an instance
                                            // already in the task and closes the screens above it.
                                            intent = Intent(requireActivity(), VacationDashboardActivity::class.java)
                                            intent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            when(action){
                                                "register"->{}
                                                "refuse"->{
                                                    // The refuse result is sent as 2, approver as 1, and
                                                    // register or any other action sends no result
                                                    // extra.
                                                    intent?.putExtra("resultadoPedidoVacaciones",2)
                                                }
                                                "approver"->{
                                                    intent?.putExtra("resultadoPedidoVacaciones",1)
                                                }
                                            }
                                        }
                                    }
                                    "leadership"-> intent = Intent(requireActivity(), ForApproveVacationsActivity::class.java)
                                }
                            }

                            "health"-> intent = Intent(requireActivity(),HealthDetailActivity::class.java)
                            "news"-> intent = Intent(requireActivity(),NewsDetailActivity::class.java)
                            "especial"-> intent = Intent(requireActivity(), SpecialDetailActivity::class.java)
                            "discount"->{
                                intent = Intent(requireActivity(), DetalleDescuentoActivity::class.java)
                                // Marks the discount detail as opened from outside its own list.
                                intent.putExtra("origin", "Externo")
                            }
                            else->{
                                // Any other type is resolved by NotificationFactory
                                val notificationFactory= NotificationFactory(NotificationQX(id = code?: 0,
                                    idPost = id?: "", type?: "",
                                    subModule = kind?: "", action = action?: "",
                                    title = info1?: "", body = info2?: "", image = info3?: "",
                                    hiperLink = info4?: "",
                                    buttonName = info5?: ""),requireContext())
                                // The factory gets a NotificationQX with nulls replaced by
                                // defaults, for example code null becomes id 0 and a missing info1
                                // becomes an empty title. Its result is handled like the intents
                                // above.
                                intent = notificationFactory.doLogicNotification()
                            }
                        }
                    }

                    // Each intent that was built gets the notification id under "id" and
                    // lista_notificaciones set to true. The target screen can read these extras.
                    if (intent != null) {
                        intent.putExtra("id", id)
                        intent.putExtra("lista_notificaciones",true)
                        startActivity(intent)
                    }
                })
                // Each load that finds notifications replaces the previous adapter with a new one.
                rvNotificaciones!!.adapter=adapter
            }
        }catch (error: Exception){
        }
    }

    fun getDocumentNumber(): String? {
        // Reads documentNumber from a private named preferences file and returns an empty string
        // when the key is absent.
        val pref = requireActivity().getSharedPreferences("quallarix.movistar.pe.com.quallarix", Context.MODE_PRIVATE)
        return pref.getString("documentNumber", "")
    }
}
