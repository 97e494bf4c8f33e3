/*
 * Reads a serialized AccessPersonalPass and two strings from the launching intent, encodes the
 * pass's access URL as a QR bitmap, and fills the screen with the holder's name and document from
 * shared preferences plus the access status. The extras must be read before settingToolbar,
 * generateCodeQR and initUI run, because all three read the fields those extras set. A "PERMITIDO"
 * status plays a one-shot animation, and when it ends the QR is shown and sharing is enabled. Any
 * other status hides sharing and loops a second animation. Sharing renders the scroll content to a
 * PNG in the external cache and offers it through a FileProvider URI, while returning to the
 * dashboard sets a preferences flag.
 */
package pe.com.lorletix.movistarcontigo.covidpersonalpass

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.io.File
import java.io.FileOutputStream
import java.net.URLConnection
import kotlinx.android.synthetic.main.activity_generate_qr_pass.*
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.covidpersonalpass.adapter.IndicationsAccessAdapter
import pe.com.lorletix.movistarcontigo.entity.personalpass.AccessPersonalPass
import pe.com.lorletix.movistarcontigo.entity.personalpass.ActionsAccess
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show

class GenerateQrPassActivity : AppCompatActivity() {

    private var titleBold: Boolean = false
    /**
     * Passed to the adapter in initUI; both status branches set it to true before that.
     */
    private var titleNegative = false
    /**
     * Starts as an empty pass, so the null-safe access chains below still run when no extra was
     * sent.
     */
    var accessPersonalPass: AccessPersonalPass = AccessPersonalPass()
    private var titleToolBar: String = ""
    private var type: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generate_qr_pass)

        val bundle = intent.extras

        bundle?.apply {
            // The default is replaced only when the extra exists, so the non-null assertion cannot
            // fail here.
            if (getSerializable("QRACCESS") != null) {
                accessPersonalPass =
                    (getSerializable("QRACCESS") as AccessPersonalPass?)!!
            }

            // A missing extra becomes the text "null", not an empty string.
            titleToolBar = getString("TITLE_BAR", "null")
            type = getString("TYPE", "null")

        }

        // Order matters: the toolbar needs titleToolBar, and the QR and UI need
        // accessPersonalPass, all set from the extras above.
        settingToolbar()

        generateCodeQR()

        initUI()
    }

    private fun settingToolbar() {
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationIcon(R.drawable.ic_back_navigation)

        findViewById<Toolbar>(R.id.toolbar)?.setTitle(titleToolBar)
        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            // Only a screen with this exact title flags the dashboard for refresh; any other title
            // just goes back.
            if (titleToolBar == "Generar ingreso") {
                updateDashBoard()
            }
            onBackPressed()
        }
    }

    fun generateCodeQR() {
        val str: String? = accessPersonalPass.access?.url

        val writer = MultiFormatWriter()

        try {

            val matrix: BitMatrix
            // Fixed 640x640 pixel output; on a WriterException the stack trace is printed and
            // iviQR keeps no image.
            matrix = writer.encode(str, BarcodeFormat.QR_CODE, 640, 640)

            val encoder = BarcodeEncoder()
            val bitmap = encoder.createBitmap(matrix)
            iviQR.setImageBitmap(bitmap)

        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }

    fun initUI() {

        // Any other value, including the "null" default, keeps the button visible.
        if (type == "watch") {
            btnBackToDash.hide()
        }

        // This is the same preferences file that updateDashBoard writes to.
        val prefs: SharedPreferences = getSharedPreferences(
            "quallarix.movistar.pe.com.quallarix",
            Context.MODE_PRIVATE
        )

        tviNamePersonal.text = prefs.getString("fullName", "")
        tviData.text = accessPersonalPass.access?.valid

        // Compares the enum constant's name, so only the exact constant PERMITIDO takes the
        // allowed branch.
        if (accessPersonalPass.access?.status?.name == "PERMITIDO") {
            titleBold = true
            titleNegative = true
            // If no document is stored, tviCip keeps whatever text the layout gave it.
            if (prefs.getString("documentInfo", "")?.isNotEmpty()!!) {
                tviCip.text = prefs.getString("documentInfo", "").toString()
            } else {
                tviCip.invalidate()
            }
            tviStatusAccess.setBackgroundResource(R.drawable.etiqueta_verde)
            lottieAlert.show()
            lottieAlert2.hide()
            // Plays once; the end listener attached below is what reveals the QR and enables
            // sharing.
            lottieAlert.playAnimation()
        } else {
            textView78.hide()
            tviStatusAccess.hide()
            linearLayout9.hide()
            btnSharedQR.hide()
            titleNegative = true
            tviCip.text = "¡Es mejor que permanezcas en casa!"
            tviCip.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            SpannableString(accessPersonalPass.access?.indication?.actions?.getOrNull(0)?.title ?: "").apply {
                setSpan(
                    StyleSpan(
                        Typeface.BOLD
                    ), 0, minOf(14, length), 0
                )
            }
            lottieAlert2.show()
            lottieAlert.hide()
            lottieAlert2.playAnimation()
            // Loops endlessly, so this animation never reaches an end.
            lottieAlert2.repeatCount = LottieDrawable.INFINITE
            tviStatusAccess.setBackgroundResource(R.drawable.etiqueta_roja)
        }

        // Set in both branches, although the denied branch has already hidden this label.
        tviStatusAccess.text = accessPersonalPass.access?.status?.name

        val generateAdapter =
            IndicationsAccessAdapter(this, true, titleNegative)

        val linearLayoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL, false
        )

        rviIndications.apply {
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            adapter = generateAdapter
        }

        // An absent action list becomes an empty one, so the adapter always receives a list.
        generateAdapter.listData = (
            (accessPersonalPass.access?.indication?.actions
                ?: ArrayList<ActionsAccess>()) as MutableList<ActionsAccess>
        )

        btnBackToDash.setOnClickListener {
            updateDashBoard()
            onBackPressed()
        }

        btnSharedQR.setOnClickListener {
            window.decorView.findViewById<View>(R.id.content)

            // Size is taken from the scroll view's first child, so the image covers the whole
            // content and not just the visible part.
            val bitmap: Bitmap = getBitmapFromView(
                sviContent,
                sviContent.getChildAt(0).height,
                sviContent.getChildAt(0).width
            )

            // The file name is fixed, so each share overwrites the previous image.
            store(bitmap, "TelefonicaPassQR.png")
        }

        // On the first animation update, attach listeners that reveal the QR once the animation ends
        lottieAlert.addAnimatorUpdateListener(object : ValueAnimator.AnimatorUpdateListener,
            Animator.AnimatorListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // Removing itself first stops later frames from attaching the end listener again.
                animation.removeUpdateListener(this)
                animation.addListener(this)
                animation.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {

                    }

                    // Fires when lottieAlert finishes, and only the allowed-status branch plays
                    // it.
                    override fun onAnimationEnd(animator: Animator) {
                        lottieAlert.hide()
                        iviQR.show()
                        btnSharedQR.background =
                            ContextCompat.getDrawable(
                                this@GenerateQrPassActivity,
                                R.drawable.etiqueta_verde
                            )
                        btnSharedQR.isEnabled = true
                    }

                    override fun onAnimationCancel(animator: Animator) {}

                    override fun onAnimationStart(animator: Animator) {

                    }

                })
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {}
        })
    }

    private fun getBitmapFromView(view: View, totalHeight: Int, totalWidth: Int): Bitmap {
        // ARGB_8888 takes four bytes per pixel, so for example a 1080x3000 capture needs about 13
        // MB.
        val returnedBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        val bgDrawable = view.background
        // The background is painted first so the PNG has the view's background or white behind it
        // instead of transparency.
        if (bgDrawable != null) bgDrawable.draw(canvas) else
            canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return returnedBitmap
    }

    fun store(bm: Bitmap, fileName: String) {
        // Images go to a Screenshots folder under the app's external cache, which is created on
        // first use.
        val dirPath = externalCacheDir!!.absolutePath + "/Screenshots"
        val dir = File(dirPath)
        if (!dir.exists()) dir.mkdirs()
        val file = File(dirPath, fileName)
        try {
            FileOutputStream(file).use { fOut ->
            bm.compress(Bitmap.CompressFormat.PNG, 85, fOut)
            fOut.flush()
            fOut.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // If the write fails, the method returns before shareFile, so no chooser opens.
            return
        }
        shareFile(file)
    }

    private fun shareFile(file: File) {
        val intent = Intent(Intent.ACTION_SEND)
        // Wraps the cached file in a content URI under this authority, so the receiving app can
        // read it through the provider.
        val apkURI = FileProvider.getUriForFile(
            this,
            "pe.com.lorletix.movistarcontigo.provider",
            file
        )
        // For "TelefonicaPassQR.png" this gives "image/png".
        intent.type = URLConnection.guessContentTypeFromName(file.name)
        intent.putExtra(Intent.EXTRA_STREAM, apkURI)
        // The chooser, titled "Compartir", lets the user pick the receiving app each time.
        startActivity(Intent.createChooser(intent, "Compartir"))
    }

    fun updateDashBoard() {
        val prefs: SharedPreferences = getSharedPreferences(
            "quallarix.movistar.pe.com.quallarix",
            Context.MODE_PRIVATE
        )
        val editor = prefs.edit()
        editor.putBoolean("UPDATE_DASHBOARD_COVID19", true)
        // commit writes synchronously, so the flag is stored before the callers go on to
        // onBackPressed.
        editor.commit()
    }

}
