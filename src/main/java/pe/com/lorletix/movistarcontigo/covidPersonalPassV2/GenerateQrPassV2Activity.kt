/*
 * Shows a personal entry pass passed in through the launch intent, drawing its token as a QR image
 * and filling the holder's name and document from shared preferences. The pass flag picks between
 * two layouts: an approved one that reveals the QR after an animation, and a stay-at-home one that
 * hides the date, status and share controls. onCreate reads the extras first, then runs
 * settingToolbar, generateCodeQR and initUI, all of which rely on entryPassDashBoard being set.
 * Sharing renders the scroll content to a bitmap, writes it as a PNG in external cache and offers
 * it through a chooser via FileProvider. Leaving the screen stores a preference flag so the
 * dashboard knows to refresh.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder

import java.io.File
import java.io.FileOutputStream
import java.net.URLConnection

import kotlinx.android.synthetic.main.activity_generate_qr_pass_v2.*

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.adapter.IndicationsPassAdapter
import pe.com.lorletix.movistarcontigo.dashboard.HomeV2RoleActivity
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass.DataEntryPass
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass.EntryPassDashBoard
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show

class GenerateQrPassV2Activity : AppCompatActivity() {
    /**
     * Filled from the "EntryPassDashBoard" extra. Its pass flag is read with !! in initUI, in the
     * toolbar handler and in the back button, so the screen needs this extra.
     */
    var entryPassDashBoard: EntryPassDashBoard? = null
    private var titleToolBar = ""
    private var titleBold = false
    /**
     * Passed to IndicationsPassAdapter. Both branches of initUI set it to true before the adapter
     * is built.
     */
    private var titleNegative = false
    private var type = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generate_qr_pass_v2)
        if (intent.extras != null) {
            val e: Bundle? = intent.extras
            if (e?.getSerializable("EntryPassDashBoard") != null) {
                val passV2 =  e.getSerializable("EntryPassDashBoard")
                entryPassDashBoard = passV2 as EntryPassDashBoard
            }
            // Calling toString on a missing extra gives the text "null", so titleToolBar and type
            // hold a string even when the extra is absent.
            titleToolBar = e?.getString("TITLE_BAR").toString()
            type = e?.getString("TYPE").toString()
        }
        // The toolbar title depends on titleToolBar and the QR depends on the token, so both calls
        // must follow the extras parsing.
        settingToolbar()
        generateCodeQR()
        initUI()
    }

    fun initUI(){
        // When TYPE is "watch", the back-to-dashboard button is hidden.
        if (type == "watch") {
            btnBackToDash.hide()
        }
        val lSharedPreferences: SharedPreferences =
            this.getSharedPreferences("quallarix.movistar.pe.com.quallarix", Context.MODE_PRIVATE)
        tviNamePersonal.text = lSharedPreferences.getString("fullName", "")
        tviData.text = entryPassDashBoard?.endDate
        // An approved pass gets a green label, shows the stored document text if there is one, and
        // plays the first animation; the QR appears when that animation ends.
        if (entryPassDashBoard?.pass!!) {
            titleBold = true
            titleNegative = true
            if (lSharedPreferences.getString("documentInfo", "")!!.isNotEmpty()) {
                tviCip.text = lSharedPreferences.getString("documentInfo", "").toString()
            } else {
                tviCip.invalidate()
            }
            tviStatusAccess.setBackgroundResource(R.drawable.etiqueta_verde)
            lottieAlert.show()
            lottieAlert2.hide()
            lottieAlert.playAnimation()
        } else {
            textView80.hide()
            tviData.hide()
            textView78.hide()
            tviStatusAccess.hide()
            linearLayout9.hide()
            btnSharedQR.hide()
            titleNegative = true
            tviCip.text = "¡Es mejor que permanezcas en casa!"
            tviCip.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            lottieAlert2.show()
            lottieAlert.hide()
            lottieAlert2.playAnimation()
            lottieAlert2.repeatCount = ValueAnimator.INFINITE
            tviStatusAccess.setBackgroundResource(R.drawable.etiqueta_roja)

        }

        val mAdapter = IndicationsPassAdapter(this, true, titleNegative)
        val mLayoutIndications = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL, false
        )
        rviIndications.setHasFixedSize(true)
        rviIndications.layoutManager = mLayoutIndications
        rviIndications.adapter = mAdapter
        // The adapter takes the data list of the last additionalData entry whose code is "PASS".
        // If no entry matches, or that entry's data is null, the adapter gets an empty list.
        var mListNews: List<DataEntryPass>? = ArrayList()
        for (item in entryPassDashBoard?.additionalData!!) {
            if (item?.code == "PASS")
                mListNews = item?.data
        }
        mAdapter.listData = (mListNews ?: ArrayList())



        // Both branches mark the dashboard for refresh. A valid pass goes back through
        // onBackPressed, which marks it again, while any other pass calls finish directly.
        btnBackToDash.setOnClickListener {
            if (entryPassDashBoard?.pass!!) {
                updateDashBoard()
                onBackPressed()
            } else {
                updateDashBoard()
                finish()
            }
        }

        btnSharedQR.setOnClickListener {
            val rootView = window.decorView.findViewById<View>(2131363466)
            // The first child is captured at its full height and width, so the image includes
            // content scrolled out of view.
            val bm = getBitmapFromView(sviContent, sviContent.getChildAt(0).height, sviContent.getChildAt(0).width)
            store(
                bm, "TelefonicaPassQR.png"
            )
        }

        run {
            lottieAlert.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            lottieAlert.addAnimatorListener(object : Animator.AnimatorListener {

                override fun onAnimationRepeat(animation: Animator) {
                }

                // Reveal the QR code and enable sharing once the animation finishes
                override fun onAnimationEnd(animation: Animator) {
                    lottieAlert.hide()
                    iviQR.show()
                    btnSharedQR.background = ContextCompat.getDrawable(this@GenerateQrPassV2Activity,R.drawable.etiqueta_verde)
                    btnSharedQR.isEnabled = true
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }

    }


    private fun settingToolbar() {
        toolbar?.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbar?.title = titleToolBar
        setSupportActionBar(toolbar)
        // With a valid pass, navigation goes back and marks a refresh only when the title is "Pase
        // de ingreso". Otherwise it starts HomeV2RoleActivity and clears this task's activities.
        toolbar?.setNavigationOnClickListener {
            if (entryPassDashBoard?.pass!!) {
                if (titleToolBar == "Pase de ingreso") {
                    updateDashBoard()
                }
                onBackPressed()
            } else {
                startActivity(Intent(this, HomeV2RoleActivity::class.java))
                finishAffinity()
            }
        }
    }

    fun generateCodeQR() {
        val token: String? = entryPassDashBoard?.token
        val multiFormatWriter = MultiFormatWriter()
        try {
            // The token is encoded as a 640 by 640 QR matrix. A WriterException is only logged,
            // which leaves iviQR without an image.
            val bitMatrix = multiFormatWriter.encode(token, BarcodeFormat.QR_CODE, 640, 640)
            val barcodeEncoder = BarcodeEncoder()
            val bitmap = barcodeEncoder.createBitmap(bitMatrix)
            iviQR.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }

    }

    private fun getBitmapFromView(view: View, height: Int, width: Int): Bitmap {
        // The view's background, or a white fill when it has none, is drawn first, so transparent
        // areas come out white in the exported PNG.
        val returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        val bgDrawable = view.background
        if (bgDrawable != null) {
            bgDrawable.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return returnedBitmap
    }

    fun store(bm: Bitmap, fileName: String) {
        // Files go to a Screenshots folder in external cache. Reusing the same file name
        // overwrites the previous capture.
        val dirPath: String = externalCacheDir!!.absolutePath + "/Screenshots"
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
            // If writing fails, nothing is shared.
            return
        }
        shareFile(file)
    }

    private fun shareFile(file: File) {
        val intent = Intent(Intent.ACTION_SEND)
        // The authority string must match a FileProvider declared for the app, or getUriForFile
        // cannot resolve the file.
        val photoFile: Uri? = FileProvider.getUriForFile(
            this,
            "pe.com.lorletix.movistarcontigo.provider",
            file
        )
        // The MIME type comes from the ".png" extension of the file name.
        intent.type = URLConnection.guessContentTypeFromName(file.name)
        intent.putExtra(Intent.EXTRA_STREAM, photoFile)
        startActivity(Intent.createChooser(intent, "Compartir"))
    }


    fun updateDashBoard() {
        val mSettings = this.getSharedPreferences("quallarix.movistar.pe.com.quallarix", Context.MODE_PRIVATE)
        val editor = mSettings.edit()
        editor.putBoolean("UPDATE_DASHBOARD_COVID19", true)
        // commit writes the change synchronously, so the flag is stored before the activity
        // finishes.
        editor.commit()
    }
    override fun onBackPressed() {
      // Every system back press also sets the refresh flag before the activity is popped.
      updateDashBoard()
      super.onBackPressed()
    }
}
