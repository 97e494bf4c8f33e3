package pe.com.lorletix.movistarcontigo

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.goodiebag.pinview.Pinview
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pe.com.lorletix.movistarcontigo.autentication.LoginV2Activity
import pe.com.lorletix.movistarcontigo.autentication.VerificacionTokenActivity
import pe.com.lorletix.movistarcontigo.autentication.WelcomeActivity
import pe.com.lorletix.movistarcontigo.dashboard.HomeV2RoleActivity
import pe.com.lorletix.movistarcontigo.dashboard.QuestionPollDialog
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.stubs.StubServer
import pe.com.lorletix.stubs.codeFor
import pe.com.lorletix.stubs.pending
import pe.com.lorletix.stubs.waitFor

/** Ana Quispe (Perú) signs in with her DNI; Jorge Rojas (Chile) with his e-mail. */
const val ANA = "45678912"
const val JORGE = "jorge.rojas@lorletix.example"

/** The launcher screen with the country chosen (Perú for a DNI, Chile for an e-mail) and [user] sent. */
fun login(user: String): LoginV2Activity {
    val app = RuntimeEnvironment.getApplication()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val login = Robolectric.buildActivity(LoginV2Activity::class.java, launch).setup().get()
    login.findViewById<TextView>(R.id.tviCountry).performClick()
    val countries = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rviReferenceProduct)
    waitFor { (countries.adapter?.itemCount ?: 0) > 1 }
    countries.measure(0, 0); countries.layout(0, 0, 1000, 2000)
    countries.getChildAt(if ('@' in user) 1 else 0).findViewById<TextView>(R.id.tviValueName).performClick()
    login.findViewById<Button>(R.id.login_btIngresar_country).performClick()
    login.findViewById<EditText>(R.id.eteEmail).setText(user)
    login.findViewById<Button>(R.id.login_btIngresar_country).performClick()
    return login
}

/**
 * The home as a new user reaches it: the [login], the terms, the code the stub "mailed", the welcome, then the
 * home with its tabs and the employee's data loaded.
 */
fun signedInHome(server: StubServer, user: String = ANA): HomeV2RoleActivity {
    val app = RuntimeEnvironment.getApplication()
    // the host creates the content providers the manifest declares (Picasso's gives it its context)
    Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
    val login = login(user)
    waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnAcceptTerms) != null }
    ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnAcceptTerms).performClick()
    val verify = Robolectric.buildActivity(VerificacionTokenActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
    verify.findViewById<Pinview>(R.id.verificacion_pinview).value = server.codeFor(user)!!
    waitFor { shadowOf(verify).peekNextStartedActivity() != null }
    val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, shadowOf(verify).nextStartedActivity).setup().get()
    welcome.findViewById<Button>(R.id.btnWelcomeStart).performClick()
    val home = Robolectric.buildActivity(HomeV2RoleActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().get()
    // the tabs from the roles, and the home tab's news: the answer that also stores the employee (cip, notifications)
    waitFor { home.findViewById<BottomNavigationView>(R.id.bottom_nav).menu.size() > 0 &&
        (home.findViewById<ViewPager2>(R.id.vpa2News)?.adapter?.itemCount ?: 0) > 0 }
    // a pending survey the home then offers, a dialog over whatever a test opens next
    if (server.pending(AppPreferences.userID).isNotEmpty())
        waitFor { home.supportFragmentManager.fragments.any { it is QuestionPollDialog && it.dialog?.isShowing == true } }
    return home
}

/** The home's tab [i] selected, its view. */
fun HomeV2RoleActivity.tab(i: Int): View {
    findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = i
    val pager = findViewById<ViewPager>(R.id.main_pager)
    waitFor { pager.currentItem == i }
    return (pager.adapter as FragmentPagerAdapter).getItem(i).requireView()
}
