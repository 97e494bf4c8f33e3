/*
 * Subclasses call setupLoadingView once with a root view; before that, showLoadingView and
 * hideLoadingView do nothing, since both go through a nullable field. Between onStart and onStop,
 * a content observer watches the external image store. For each change it looks up the file path,
 * and a path containing "screenshot" in any case triggers onScreenCaptured. Errors reach the user
 * through showErrorDialog, either directly or through messageErrorObserver.
 */
package pe.com.lorletix.movistarcontigo.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.util.component.LoadingView

/**
 * What the screens share: a loading view laid over their content, the error dialog, the
 * connection check, the keyboard, and word of a screenshot taken while the screen is shown.
 */
open class BaseActivity : AppCompatActivity() {

    private var loadingView: LoadingView? = null

    /**
     * The Handler on the main looper makes onChange run on the main thread, so the hooks may touch
     * views.
     */
    private val screenshotObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            // Without the permission the path lookup is skipped, so this hook fires for every
            // image change, screenshot or not.
            if (ContextCompat.checkSelfPermission(this@BaseActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
                onScreenCapturedWithDeniedPermission()
                return
            }
            val path = uri?.let { screenshotPath(it) } ?: return
            // Matching is by path text: e.g. ".../Pictures/Screenshots/x.png" matches, while a
            // camera photo does not.
            if (path.contains("screenshot", ignoreCase = true)) onScreenCaptured(path)
        }
    }

    override fun onStart() {
        super.onStart()
        // true also reports changes to descendant URIs, such as a single new image's row.
        contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, screenshotObserver)
    }

    override fun onStop() {
        // Unregistering here pairs with registering in onStart, so a stopped screen gets no
        // screenshot callbacks.
        contentResolver.unregisterContentObserver(screenshotObserver)
        super.onStop()
    }

    private fun screenshotPath(uri: Uri): String? =
        contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
            // Reads the first row's DATA column. An empty cursor or a null query result gives
            // null.
            if (it.moveToFirst()) it.getString(0) else null
        }

    open fun onScreenCaptured(path: String) {}

    open fun onScreenCapturedWithDeniedPermission() {}

    /** Lays the loading view over [parent], hidden until [showLoadingView]. */
    fun setupLoadingView(parent: ViewGroup) {
        // Calling this again adds a second overlay, and only the newest is controlled.
        loadingView = LoadingView(this).also {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.hide()
            parent.addView(it)
        }
    }

    fun showLoadingView(message: String = getString(R.string.general_loading_information)) {
        loadingView?.initializeUI(message)
        // This puts the overlay above sibling views added after it.
        loadingView?.bringToFront()
        loadingView?.show()
    }

    fun hideLoadingView() {
        loadingView?.hide()
    }

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean =
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    open fun showErrorDialog(errorBody: String, title: Int = R.string.general_oops) {
        MaterialDialog(this).show {
            title(title)
            message(text = errorBody)
            positiveButton(R.string.general_ok)
        }
    }

    fun hideSoftKeyboard(activity: Activity) = TranquiParentActivity.hideSoftKeyboard(activity)

    /** Shows a view model's failure (its errorLiveData) in the error dialog. */
    val messageErrorObserver = Observer<Throwable> { showErrorDialog(it.message ?: "") }
}
