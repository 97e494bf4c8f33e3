/*
 * Shows the detail of one discounted phone and lets the user reserve it. onCreate reads the phone
 * id and price from the launching Intent and passes them to phonesListViewModel.setPhone.
 * Observers on the detailPhone and phonesOrders LiveData then fill the spec rows and order
 * counters. They also set flagReservationPhones and flagStock, which onCheckDetail reads when
 * deciding whether the reserve button may be enabled. Pressing reserve opens a confirmation
 * dialog, and "Si" makes addOrder observe phonesAddOrder and answer each response code with its
 * own dialog. Terms content is requested through personalPassViewModel, cached in AboutInformation
 * and shown when the terms row is tapped.
 */
package pe.com.lorletix.movistarcontigo.discountPhones

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import android.text.style.AlignmentSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.components.aboutInformation.BulletComponentCustomView
import pe.com.lorletix.movistarcontigo.covidpersonalpass.ViewModel.PersonalPassViewModel
import pe.com.lorletix.movistarcontigo.discountPhones.dialog.ReservedDialogFragment
import pe.com.lorletix.movistarcontigo.discountPhones.viewmodel.PhonesListViewModel
import pe.com.lorletix.movistarcontigo.entity.AboutInformation
import pe.com.lorletix.movistarcontigo.entity.discountPhones.Orders
import pe.com.lorletix.movistarcontigo.entity.discountPhones.PhoneCaseById
import pe.com.lorletix.movistarcontigo.entity.personalpass.AboutInformationData
import pe.com.lorletix.movistarcontigo.health.PdfActivity
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show
import pe.com.lorletix.usecase.repository.network.OperationResult

class DetailPhoneActivity : AppCompatActivity() {

    /**
     * Assigned in settingToolbar, which onCreate calls before the detail observer is attached, so
     * the brand title has a toolbar to land on.
     */
    private var toolbar: Toolbar? = null
    private val phonesListViewModel: PhonesListViewModel by viewModel()
    private val personalPassViewModel: PersonalPassViewModel by viewModel()
    /**
     * Cached legal entity; pdfTermsConditions reads it from preferences only while this is still
     * empty.
     */
    private var legalEntity = ""
    /**
     * Fallback document type used by pdfTermsConditions when preferences hold no "documentType".
     */
    private var countrySelectID = ""
    /**
     * Starts as an empty list and is replaced whenever informationLiveData emits. termsConditions
     * reads whatever is here at click time.
     */
    private var AboutInformation: List<AboutInformation>? = arrayListOf()
    /**
     * Becomes true when stock is 0 or when totalOrder reaches 10. While it is true, onCheckDetail
     * keeps the reserve button disabled.
     */
    var flagReservationPhones = false
    /**
     * Set by the orders observer whenever the order limit branch is not taken. onCheckDetail
     * requires it, so the button cannot be enabled before order data has arrived.
     */
    var flagStock = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_phone)
        settingToolbar()
        // Observers are attached before setPhone runs, so the loading state is shown from the
        // start of the request.
        observerViewModel()
        imgDetails()
        // Without extras no phone is requested, and the detail and order views keep their layout
        // defaults.
        if (intent.extras != null) {

            val idPhone = intent.getStringExtra("idPhone")
            val price = intent.getStringExtra("price")
            // Both extras arrive as strings and are parsed here. For example, "12" becomes 12 and
            // "899.9" becomes 899.9 before being handed to the view model.
            val idPhoneapi = idPhone!!.toInt()
            val priceValue = price!!.toDouble()
            phonesListViewModel.setPhone(idPhoneapi, priceValue)
        }
        // These observers attach after setPhone. LiveData delivers its latest value to a newly
        // active observer, so a result already posted is not lost.
        setupObserversPhone()
        setupObserversPhoneOrders()
        setupObserverPhoneAdd()
        termsConditions()

        // Starts the reserve button disabled; only onCheckDetail can enable it.
        viewbtnReservar()

        // Runs last and requests the terms content that termsConditions will later display.
        pdfTermsConditions()

    }

    /**
     * Wires the loading spinner to the phones view model and the terms content to the personal
     * pass view model.
     */
    fun observerViewModel(){
        val viewLoading = phonesListViewModel.isViewLoading()
        viewLoading.observe(this, onLoadingObserver)
        personalPassViewModel.informationLiveData.observe(this, onInformationLiveData)
    }

    /**
     * Keeps only the aboutInformation list from each emission, overwriting the previous one.
     */
    private val onInformationLiveData = Observer<AboutInformationData> { information ->
        information.let { about ->
            AboutInformation = about.aboutInformation
        }
    }

    /**
     * Toggles the detail progress bar through the show/hide extensions: true shows it and false
     * hides it.
     */
    private val onLoadingObserver = Observer<Boolean> { value ->
        if (value) {
            findViewById<ProgressBar>(R.id.vLoadingPhoneDetail).show()
        } else {
            findViewById<ProgressBar>(R.id.vLoadingPhoneDetail).hide()
        }
    }

    /**
     * Renders a successful PhoneCaseById into the stock, image, price, spec rows and toolbar
     * title. An error locks the reserve button instead.
     */
    private  fun setupObserversPhone(){
        phonesListViewModel.detailPhone.observe(this, Observer { result ->
            when (result) {
                is OperationResult.Success -> {
                    // Zero stock marks the phone as not reservable and reveals the notice text
                    // with the out-of-stock message.
                    if( (result.data as PhoneCaseById?)?.equipo?.stock!! == 0){
                        flagReservationPhones = true
                        findViewById<TextView>(R.id.txtCantUni).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.txtCantUni).text = getString(R.string.txt_detail_stock)
                    }
                    // The stock count is shown whatever its value, formatted through the
                    // detail_stock string.
                    findViewById<TextView>(R.id.txtStockDetail).text= getString(R.string.detail_stock,(result.data as PhoneCaseById?)?.equipo?.stock)

                    (result.data as PhoneCaseById?)?.equipo?.url_image.let {
                        // A null or empty image URL falls back to a fixed placeholder image;
                        // otherwise the phone's own image is loaded, center-cropped.
                        if (it.isNullOrEmpty()){
                            Glide.with(this)
                                .load("https://www.freundferreteria.com/Productos/GetImagenProductoPrincipal?idProducto=690dcdac-b6e3-4b12-9452-5243cd7db39d&width=250&height=250&qa=75&ext=.jpg")
                                .centerCrop()
                                .into(findViewById<ImageView>(R.id.imgPhoneDetail))
                        }else{
                            Glide.with(this)
                                .load((result.data as PhoneCaseById?)?.equipo?.url_image)
                                .centerCrop()
                                .into(findViewById<ImageView>(R.id.imgPhoneDetail))
                        }
                    }


                    findViewById<TextView>(R.id.txtPriceDetail).text = (result.data as PhoneCaseById?)?.equipo?.price.toString()

                    (result.data as PhoneCaseById?)?.equipo?.camera.let {
                        // Each spec row follows the same pattern: an empty or null value hides the
                        // whole row container, otherwise its text view is filled.
                        if (it.isNullOrEmpty()){
                            findViewById<LinearLayout>(R.id.LinearCamera).visibility = View.GONE
                        }else {

                            findViewById<TextView>(R.id.txtCamaraDetail).text =
                                (result.data as PhoneCaseById?)?.equipo?.camera
                        }
                    }

                    (result.data as PhoneCaseById?)?.equipo?.memory.let {
                        if (it.isNullOrEmpty()){
                            findViewById<LinearLayout>(R.id.LinearMemory).visibility = View.GONE
                        }else {
                            findViewById<TextView>(R.id.txtMemoriaDetail).text =
                                (result.data as PhoneCaseById?)?.equipo?.storage
                        }
                    }

                    (result.data as PhoneCaseById?)?.equipo?.screen.let {
                        if (it.isNullOrEmpty()){
                            findViewById<LinearLayout>(R.id.LinearScreen).visibility = View.GONE
                        }else {
                            findViewById<TextView>(R.id.txtPantallaDetail).text =
                                (result.data as PhoneCaseById?)?.equipo?.screen
                        }
                    }


                    (result.data as PhoneCaseById?)?.equipo?.storage.let {
                        if (it.isNullOrEmpty()){
                            findViewById<LinearLayout>(R.id.LinearStorage).visibility = View.GONE
                        }else {
                            findViewById<TextView>(R.id.txtRamDetail).text =
                                (result.data as PhoneCaseById?)?.equipo?.memory
                        }
                    }

                    (result.data as PhoneCaseById?)?.equipo?.aditional_information.let {
                        if (it.isNullOrEmpty()){
                            // With no additional information the entire scroll container is
                            // hidden, not only the text.
                            findViewById<ScrollView>(R.id.scroll).visibility = View.GONE
                        }else {
                            findViewById<TextView>(R.id.txtMultiDetail).text =
                                (result.data as PhoneCaseById?)?.equipo?.aditional_information
                        }
                    }


                    // Uses the brand as the screen title; the null-safe call means nothing happens
                    // if the toolbar was not found.
                    toolbar.let {
                        it?.title =( result.data as PhoneCaseById?)?.equipo?.brand.toString()
                    }

                }
                is OperationResult.Error -> {
                    // Disables and greys the reserve button so a phone with no details cannot be
                    // reserved, then tells the user to retry.
                    findViewById<Button>(R.id.btnReservar).isEnabled = false
                    findViewById<Button>(R.id.btnReservar).setBackgroundColor(Color.parseColor("#9E9E9E"))
                    Toast.makeText(this, "No se puede mostrar los detalles, intente de nuevo", Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    /**
     * Renders the order counters for this phone and sets the reservation flags that onCheckDetail
     * depends on.
     */
    private fun setupObserversPhoneOrders() {
        phonesListViewModel.phonesOrders.observe(this, Observer { result ->
            when (result) {
                is OperationResult.Success -> {
                    // Exactly 10 total orders counts as reaching the limit, but only while no
                    // earlier rule has flagged the phone. Any other case, including an
                    // already-flagged phone, sets flagStock.
                    if( (result.data as Orders?)?.totalOrder == 10 && !flagReservationPhones){
                        flagReservationPhones = true
                        findViewById<TextView>(R.id.txtCantUni).visibility = View.VISIBLE
                    } else {flagStock = true}

                    // The orders block appears if either counter is non-zero. For example,
                    // cantOrderforEq 0 and totalOrder 3 still show it.
                    if( (result.data as Orders?)?.cantOrderforEq != 0 || (result.data as Orders?)?.totalOrder != 0 ){
                        findViewById<LinearLayout>(R.id.linearOrders).visibility = View.VISIBLE
                    }


                    // A zero count hides its line; 1 uses the singular string and any other number
                    // the plural one. For example, 2 formats detail_cant_orders_eq.
                    if( (result.data as Orders?)?.cantOrderforEq == 0){
                        findViewById<TextView>(R.id.txtCantOrderforEq).visibility = View.GONE
                    }else{
                        if( (result.data as Orders?)?.cantOrderforEq == 1){
                            findViewById<TextView>(R.id.txtCantOrderforEq).text= getString(R.string.detail_cant_order_eq,
                                (result.data as Orders?)?.cantOrderforEq)
                        }else{
                            findViewById<TextView>(R.id.txtCantOrderforEq).text= getString(R.string.detail_cant_orders_eq,
                                (result.data as Orders?)?.cantOrderforEq)
                        }

                    }

                    // Same singular/plural rule as above, applied to the total order count.
                    if( (result.data as Orders?)?.totalOrder == 0){
                        findViewById<TextView>(R.id.txtTotalOrder).visibility = View.GONE
                    }else{
                        if( (result.data as Orders?)?.totalOrder == 1){
                            findViewById<TextView>(R.id.txtTotalOrder).text= getString(R.string.detail_total_order,
                                (result.data as Orders?)?.totalOrder)
                        }else{
                            findViewById<TextView>(R.id.txtTotalOrder).text= getString(R.string.detail_total_orders,
                                (result.data as Orders?)?.totalOrder)
                        }

                    }

                }
                is OperationResult.Error -> {
                    // An orders error locks the reserve button the same way a details error does.
                    findViewById<Button>(R.id.btnReservar).isEnabled = false
                    findViewById<Button>(R.id.btnReservar).setBackgroundColor(Color.parseColor("#9E9E9E"))
                    Toast.makeText(this, "Ocurrió un error para mostrar los teléfonos reservados", Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    private fun setupObserverPhoneAdd() {
        // The button only opens the confirmation dialog; the reservation itself starts from the
        // dialog's "Si" button.
        findViewById<Button>(R.id.btnReservar).setOnClickListener{
            confirmToCancelDialog()
        }
    }

    /**
     * Observes the reservation result and reacts by response code. 1001 shows the reserved dialog.
     * 1002 means no stock, 1003 means the reservation limit is exceeded and 1004 means the order
     * failed. Each of those three shows a non-cancelable dialog that returns to PhonesActivity.
     * Other codes show nothing.
     */
    fun addOrder(){
        phonesListViewModel.phonesAddOrder.observe(this, Observer { result ->
            when (result) {
                is OperationResult.Success -> {
                    if( result.data.message?.code == "1001"){
                        val reservedDialogFragment = ReservedDialogFragment()
                        reservedDialogFragment.show(this@DetailPhoneActivity.supportFragmentManager,"ReservedDialogFragment")
                    } else if( result.data.message?.code == "1002"){
                        val alertDialogBuilder =
                            AlertDialog.Builder(this, R.style.DialogMensajeStyle)
                        alertDialogBuilder.setTitle("No se pudo reservar")
                        alertDialogBuilder.setMessage("No hay Stock.")
                        alertDialogBuilder.setCancelable(false)
                        alertDialogBuilder.setPositiveButton("Aceptar") { dialog, _ ->
                            dialog.dismiss()
                            startActivity(Intent(this, PhonesActivity::class.java))
                            finish()
                        }
                        val alertDialog = alertDialogBuilder.create()
                        // Skips showing the dialog if the activity is already finishing, since a
                        // dialog cannot attach to a window that is going away.
                        if (!isFinishing) {
                            alertDialog.show()
                        }
                    } else if( result.data.message?.code == "1003"){
                        val alertDialogBuilder =
                            AlertDialog.Builder(this, R.style.DialogMensajeStyle)
                        alertDialogBuilder.setTitle("No se pudo reservar")
                        alertDialogBuilder.setMessage("Excede el límite de reserva.")
                        alertDialogBuilder.setCancelable(false)
                        alertDialogBuilder.setPositiveButton("Aceptar") { dialog, _ ->
                            dialog.dismiss()
                            startActivity(Intent(this, PhonesActivity::class.java))
                            finish()
                        }
                        val alertDialog = alertDialogBuilder.create()
                        if (!isFinishing) {
                            alertDialog.show()
                        }
                    } else if( result.data.message?.code == "1004"){
                        val alertDialogBuilder =
                            AlertDialog.Builder(this, R.style.DialogMensajeStyle)
                        alertDialogBuilder.setTitle("No se pudo reservar")
                        alertDialogBuilder.setMessage("Error al agregar la orden.")
                        alertDialogBuilder.setCancelable(false)
                        alertDialogBuilder.setPositiveButton("Aceptar") { dialog, _ ->
                            dialog.dismiss()
                            startActivity(Intent(this, PhonesActivity::class.java))
                            finish()
                        }
                        val alertDialog = alertDialogBuilder.create()
                        if (!isFinishing) {
                            alertDialog.show()
                        }
                    }
                }
                is OperationResult.Error -> {
                    Toast.makeText(this,"Ocurrió un error al reservar", Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    /**
     * Builds a non-cancelable confirmation whose title and message are centered by an
     * AlignmentSpan covering each whole string.
     */
    private fun confirmToCancelDialog() {
        val alertDialog = AlertDialog.Builder(this)
        val spannableString = SpannableString("Información")
        spannableString.setSpan(
            AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
            0,
            spannableString.length,
            0
        )
        val spannableStringItem = SpannableString("¿Desea reservar este equipo?")
        spannableStringItem.setSpan(
            AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
            0,
            spannableStringItem.length,
            0
        )
        alertDialog.setTitle(spannableString)
            .setMessage(spannableStringItem)
            .setCancelable(false)
            .setPositiveButton("Si") { dialog, _ ->
                dialog.dismiss()
                // Confirming is the only path into addOrder, so the reservation result is observed
                // only after the user says yes.
                addOrder()
            }
            .setNeutralButton("No") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun settingToolbar() {
        toolbar = findViewById(R.id.tbDiscountPhoneDetail)
        toolbar?.setNavigationIcon(R.drawable.ic_back_navigation)
        // Installs the toolbar as the action bar; its back arrow goes through onBackPressed, so
        // both exits share the same navigation.
        setSupportActionBar(toolbar)
        toolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        // After the default back handling, opens the phone list explicitly and finishes this
        // screen.
        super.onBackPressed()
        startActivity(Intent(this, PhonesActivity::class.java))
        finish()
    }

    /**
     * Loads fixed icon images into the four spec rows, center-cropped; the memory and RAM rows use
     * the same image.
     */
    fun imgDetails(){
        Glide.with(this)
            .load("https://catalogo.entel.pe/arquivos/6.png")
            .centerCrop()
            .into(findViewById<ImageView>(R.id.imgMemoria))

        Glide.with(this)
            .load("https://catalogo.entel.pe/arquivos/1.png")
            .centerCrop()
            .into(findViewById<ImageView>(R.id.imgPantalla))

        Glide.with(this)
            .load("https://catalogo.entel.pe/arquivos/6.png")
            .centerCrop()
            .into(findViewById<ImageView>(R.id.imgRam))

        Glide.with(this)
            .load("https://catalogo.entel.pe/arquivos/4.png")
            .centerCrop()
            .into(findViewById<ImageView>(R.id.imgCamara))
    }

    /**
     * Enables the reserve button only if the terms checkbox is checked, the phone is not flagged
     * as unavailable, and order data has set flagStock. In every other case it reapplies the
     * disabled state.
     */
    fun onCheckDetail(view: View) {
        if(findViewById<CheckBox>(R.id.checkBoxDetailPhone).isChecked && !flagReservationPhones && flagStock){
            findViewById<Button>(R.id.btnReservar).isEnabled = true
            findViewById<Button>(R.id.btnReservar).setBackgroundColor(Color.parseColor("#00A9E0"))
        } else {
            viewbtnReservar()
        }
    }

    fun termsConditions(){
        // If AboutInformation is null, tapping does nothing. A single entry whose typeContent is
        // "TEXT" opens PdfActivity with its title and value as extras. Any other content,
        // including an empty list, goes to the bullet view.
        findViewById<LinearLayout>(R.id.txtTermsConditions).setOnClickListener{
            AboutInformation?.let { aboutInformation->

                if (aboutInformation.size == 1){
                    if (aboutInformation[0]?.field?.typeContent.equals("TEXT")){
                        val intent = Intent(this, PdfActivity::class.java)
                        intent.putExtra("titulo_pdf_activity", aboutInformation[0].field?.title)
                        intent.putExtra("uri_pdf", aboutInformation[0].field?.value)
                        startActivity(intent)

                    } else {
                        findViewById<BulletComponentCustomView>(R.id.viewBulletComponent).init(aboutInformation, this)
                    }
                } else {
                    findViewById<BulletComponentCustomView>(R.id.viewBulletComponent).init(aboutInformation, this)
                }
            }

        }
    }


    /**
     * Requests the terms content for the "equipment" / "termsCondition" pair using the stored
     * document type and legal entity.
     */
    fun pdfTermsConditions(){
        val sharedPreferences = getSharedPreferences(
            "quallarix.movistar.pe.com.quallarix",
            Context.MODE_PRIVATE
        )

        // The request is sent only when the document type lookup returns a non-null value.
        sharedPreferences.getString("documentType", countrySelectID)?.let {
            if(legalEntity.isEmpty()) {
                // The preference key is spelled "legalEnity"; a null result falls back to "0".
                sharedPreferences.getString("legalEnity", "").let { legalEntity ->
                    this.legalEntity = legalEntity ?: "0"
                }
            }
            personalPassViewModel.getAboutInformationData(it, "equipment", "termsCondition", legalEntity)
        }
    }

    /**
     * Shared disabled state for the reserve button: disabled and painted with the grey disabled
     * color.
     */
    fun viewbtnReservar(){
        findViewById<Button>(R.id.btnReservar).isEnabled = false
        findViewById<Button>(R.id.btnReservar).setBackgroundColor(Color.parseColor("#9E9E9E"))
    }
}
