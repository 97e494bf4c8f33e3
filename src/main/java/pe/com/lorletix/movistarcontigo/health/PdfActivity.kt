/*
 * Shows a PDF whose address arrives in "uri_pdf", with the toolbar title in "titulo_pdf_activity".
 * A background thread downloads it through the HTTP client behind the app's Retrofit instance into
 * cacheDir/document.pdf, a fixed name that each opening overwrites. The thread then hands the
 * file, or null on any failure, to show on the UI thread. show stores it in file, hides the
 * progress bar, then either shows the error notice or draws every page at twice its size into
 * stacked image views.
 */
package pe.com.lorletix.movistarcontigo.health

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import java.io.File
import kotlin.concurrent.thread
import okhttp3.Request
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.application.LorletixApplication
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show

/**
 * Shows the PDF its caller names: "uri_pdf" is the document's address and "titulo_pdf_activity" the
 * toolbar title. The file is fetched through the app's HTTP client and each page is drawn with the
 * platform's PdfRenderer.
 */
class PdfActivity : AppCompatActivity() {

    /** The downloaded document, once it has arrived. */
    var file: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_back_navigation)
        // A missing extra gives an empty title, not null.
        toolbar.title = intent.getStringExtra("titulo_pdf_activity") ?: ""
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // A missing address becomes "", which Request.Builder.url rejects by throwing; the catch
        // below turns that into the error notice.
        val uri = intent.getStringExtra("uri_pdf") ?: ""
        val target = File(cacheDir, "document.pdf")
        // The blocking execute call must stay off the main thread.
        thread {
            val fetched = try {
                // A null restAdmin throws here and is caught like a network failure.
                val call = LorletixApplication.restAdmin!!.retrofit.callFactory().newCall(Request.Builder().url(uri).build())
                // use closes the response whether the body is read or not; a non-2xx status yields
                // null.
                call.execute().use { response ->
                    if (response.isSuccessful) target.apply { writeBytes(response.body()!!.bytes()) } else null
                }
            } catch (e: Exception) {
                // Any failure, including I/O and a null body, ends as null so show displays the
                // notice.
                null
            }
            // Skips the views if the activity is already finishing when the download ends.
            runOnUiThread { if (!isFinishing) show(fetched) }
        }
    }

    private fun show(document: File?) {
        findViewById<ProgressBar>(R.id.vLoadingPdf).hide()
        file = document
        // Null means nothing arrived; the progress bar is already hidden, so only the notice
        // remains.
        if (document == null) {
            findViewById<TextView>(R.id.tviPdfError).show()
            return
        }
        val pages = findViewById<LinearLayout>(R.id.llaPdfPages)
        // a document the renderer can't read shows the same notice as one that didn't arrive
        val renderer = try {
            // Opened separately so it can be closed if the renderer refuses it.
            val descriptor = ParcelFileDescriptor.open(document, ParcelFileDescriptor.MODE_READ_ONLY)
            try {
                PdfRenderer(descriptor)
            } catch (e: Exception) {
                // The renderer only takes charge of the descriptor once built, so a failed
                // constructor must close it here.
                descriptor.close()
                throw e
            }
        } catch (e: Exception) {
            findViewById<TextView>(R.id.tviPdfError).show()
            return
        }
        // Closing the renderer also closes the descriptor.
        renderer.use {
            for (index in 0 until it.pageCount) {
                // One page open at a time: PdfRenderer requires each page to be closed before the
                // next is opened, which use does.
                it.openPage(index).use { page ->
                    val bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
                    // The renderer draws onto the bitmap as is, so without this blank areas would
                    // be transparent.
                    bitmap.eraseColor(Color.WHITE)
                    // Null clip and transform scale the page to fill the whole bitmap.
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    pages.addView(ImageView(this).apply {
                        // With wrap_content height, this keeps each page's proportions at full
                        // width.
                        adjustViewBounds = true
                        setImageBitmap(bitmap)
                    }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
            }
        }
    }
}
