/*
 * Renders one feature group into llaContent and picks a layout by the group's name. Callers chain
 * setItems with the features, the group, the package count and this card's position, then call
 * build. For "Cable", image items only supply URLs, and each "Titulo" becomes a horizontal row of
 * a 32dp icon and a bold title. For "Aplicaciones", image URLs are gathered and shown together as
 * one icon row at the last item. Any other group renders each item as a 32dp image or a centred
 * text line. Every card but the last ends with a silver divider, and each build appends again.
 */
package pe.com.lorletix.movistarcontigo.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.component_content_ambassador_package_home.view.*
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.ambassador.total.model.tab2.FeatureList
import pe.com.lorletix.movistarcontigo.ambassador.total.model.tab2.GroupFeature
import pe.com.lorletix.movistarcontigo.util.LogUtils

class ItemPackageTotalComponentView constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs){

    /**
     * Features drawn in list order. It is set by setItems and read during build.
     */
    private var featureList: List<FeatureList>? = null
    /**
     * Its name selects the layout branch. A null group or any other name takes the default branch.
     */
    private var groupFeature: GroupFeature? = null
    private var listener: PackageTotalComponentListener? = null

    /**
     * Card count and this card's zero-based position. When count - 1 equals position, the card is
     * last: it gets no divider, and its text at index 1 is enlarged.
     */
    private var total_package: Int? = 0
    private var total_package_pos: Int? = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.component_content_ambassador_package_home, this, true)
    }


    /**
     * Shared by every instance, but cleared at the start of each build. An "Imagen" item stores
     * its URL here for the next "Titulo" row of the same build.
     */
    companion object {
        var urlImg: String? = ""
    }
    private fun setupChips(){

        // URLs of "Aplicaciones" images, in the order met. The list is local to one build, so it
        // never carries into another card.
        val imgContent_list: MutableList<String> = mutableListOf()

        // Resetting here keeps a URL stored by a previous build from reaching this card's titles.
        urlImg = ""
        val packagelist: List<FeatureList>? = featureList
        if (!packagelist.isNullOrEmpty()) {

            packagelist.forEachIndexed { index, item ->

                val tvContent = TextView(context)
                val imgContent = ImageView(context)
                val linearContent = View(context)
                // Created for every item, but attached only for a "Titulo" in the "Cable" branch.
                val linearHorizontal = LinearLayout(context)

                when(item){
                    is FeatureList -> {


                        val groupName = groupFeature?.name

                        LogUtils().v("TOTAL ", groupFeature?.name.toString())
                        LogUtils().v("TOTAL ", "${item.name} -> $index")
                        LogUtils().v("TOTAL ", "-----------------------")

                        when(groupName){
                            "Cable" -> {
                                linearHorizontal.layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.MATCH_PARENT
                                )
                                linearHorizontal.orientation = LinearLayout.HORIZONTAL
                                linearHorizontal.gravity = Gravity.CENTER

                                // An "Imagen" item produces no view of its own. It only records a
                                // URL for the following "Titulo". If no URL was recorded yet, the
                                // title uses the next "Imagen" item in the list, or "" if none.
                                if (item.name.contains("Imagen")) {
                                    urlImg = item.value
                                }else{
                                    // This is an exact match, unlike the contains test for
                                    // "Imagen". A name such as "Titulo 2" becomes a plain text
                                    // line.
                                    if (item.name == "Titulo") {

                                        // urlImg is not cleared after use, so a later "Titulo"
                                        // with no new "Imagen" in between reuses the same icon.
                                        // With items Titulo, Imagen(A), Titulo, the first title
                                        // looks ahead and gets A, the Imagen stores A, and the
                                        // second title also uses A.
                                        val titleImg = if (urlImg.isNullOrEmpty()) packagelist.drop(index + 1).firstOrNull { it.name.contains("Imagen") }?.value else urlImg
                                        addImageViewHorizontal(imgContent, titleImg ?: "", linearHorizontal)
                                        tvContent.text = item.value
                                        tvContent.typeface = ResourcesCompat.getFont(context, R.font.telefonica_bold)
                                        linearHorizontal.addView(tvContent)
                                        llaContent.addView(linearHorizontal)
                                    }else{
                                        // Any name that is neither image nor title becomes an
                                        // ordinary text line below the rows already added.
                                        addTextView(tvContent, item, item.name, index)
                                    }
                                }

                            }
                            "Aplicaciones" -> {

                                // This is a contains test, so any name including "Imagen" is
                                // collected as an icon and shown only in the final row.
                                if (item.name.contains("Imagen")) {

                                    imgContent_list.add(item.value)
                                }else{
                                    addTextView(tvContent, item, item.name, index)
                                }

                                LogUtils().v("TOTAL ", " Aplicaciones  total_package${total_package} ")
                                LogUtils().v("TOTAL ", " Aplicaciones  index${index} ")
                                LogUtils().v("TOTAL ", "-----------------------")

                                // The icon row is built at the last item of the group, so every
                                // collected URL appears in it.
                                if (total_package != null){
                                    if (index == packagelist.size - 1) {

                                        // If the group had no image items, this row is still
                                        // added, with no icons in it.
                                        val linearIMG = LinearLayout(context)
                                        linearIMG.layoutParams = LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                        )
                                        linearIMG.orientation = LinearLayout.HORIZONTAL
                                        linearIMG.gravity = Gravity.CENTER

                                        for (img in imgContent_list){
                                            val imgContent = ImageView(context)
                                            imgContent.adjustViewBounds = true

                                            // Icons are 22dp high, and adjustViewBounds sets their
                                            // width from the image's aspect ratio. The sideways
                                            // margins are 4dp, while the vertical margins are 4
                                            // raw pixels.
                                            val height  = (22 * resources.displayMetrics.density).toInt()

                                            val lyp_width = LinearLayout.LayoutParams.WRAP_CONTENT

                                            val lyp = LinearLayout.LayoutParams(lyp_width, height)
                                            imgContent.layoutParams = lyp

                                            val margin = (4 * resources.displayMetrics.density).toInt()
                                            val lpImgIcon: LinearLayout.LayoutParams = LinearLayout.LayoutParams(lyp_width, height)
                                            lpImgIcon.setMargins(margin, 4, margin, 4)

                                            Glide.with(this)
                                                .load(img)
                                                .placeholder(R.drawable.placeholder_imagen)
                                                .error(R.drawable.placeholder_imagen)
                                                .into(imgContent)

                                            linearIMG.addView(imgContent, lpImgIcon)
                                        }

                                        LogUtils().v("TOTAL ", " A G R E G O ")

                                        llaContent.addView(linearIMG)
                                    }
                                }

                            }
                            else -> {

                                // This mirrors the home card but uses 32dp images. Text lines show
                                // item.value as in the other branches.
                                if (item.name.contains("Imagen")) {
                                    addImageView(imgContent, item.value)
                                } else {

                                    addTextView(tvContent, item, "", index)
                                }
                            }
                        }

                    }
                }

                // This runs after every branch, so the divider lands below whatever the last item
                // added.
                featureList?.let {
                    if (index == it.size - 1){

                        if (total_package?.minus(1) != total_package_pos){
                            addLinear(linearContent)
                        }
                    }
                }

            }
        }
    }

    /**
     * Centred text of item.value: 28sp bold at index 1 on the last card, else 16sp regular. The
     * index counts every item, images included, so in the list Imagen, X the item X at index 1 is
     * enlarged.
     */
    fun addTextView(textValue: TextView, item: FeatureList, typeName: String, _index: Int){

        textValue.text = item.value
        textValue.textAlignment = View.TEXT_ALIGNMENT_CENTER

        llaContent.addView(textValue)

        val fonts = if ((total_package?.minus(1) == total_package_pos) && _index == 1){

            textValue.textSize = 28F
            ResourcesCompat.getFont(context, R.font.telefonica_bold)
        }else{

            textValue.textSize = 16F
            ResourcesCompat.getFont(context, R.font.telefonica_regular)
        }

        textValue.setTypeface(fonts)
    }

    /**
     * Adds a 3dp silver rule with 10dp vertical and 30dp side margins. At density 2.0 this is a
     * 6px line with 20px and 60px margins.
     */
    fun addLinear(viewLinear: View){

        var thickness = (3 * resources.displayMetrics.density).toInt()

        val layoutParams = LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, thickness)

        var marginVertical = (10 * resources.displayMetrics.density).toInt()
        var marginHorizontal = (10 * 3 * resources.displayMetrics.density).toInt()

        var params = LinearLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            thickness
        )

        params.setMargins(marginHorizontal, marginVertical, marginHorizontal, marginVertical)

        // addView attaches the view with params, so those margins are what the parent applies.
        viewLinear.layoutParams = layoutParams
        viewLinear.setBackgroundColor(ContextCompat.getColor(context, R.color.silver))
        llaContent.addView(viewLinear, params)
    }

    /**
     * Adds a 32dp square image with 4dp margins, loaded asynchronously by Glide. The placeholder
     * shows while loading and on load failure.
     */
    fun addImageView(imgValue: ImageView, urlImg: String){

        imgValue.adjustViewBounds = true

        var width = (32 * resources.displayMetrics.density).toInt()
        var height = (32 * resources.displayMetrics.density).toInt()

        val layoutParams = LinearLayout.LayoutParams(width, height)

        imgValue.layoutParams = layoutParams

        var marginLeft = (4 * resources.displayMetrics.density).toInt()
        var marginRight = (4 * resources.displayMetrics.density).toInt()
        var marginTop = (4 * resources.displayMetrics.density).toInt()
        var marginBottom = (4 * resources.displayMetrics.density).toInt()


        var params = LinearLayout.LayoutParams(width, height)

        params.setMargins(marginLeft, marginTop, marginRight, marginBottom)

        Glide.with(this)
            .load(urlImg)
            .placeholder(R.drawable.placeholder_imagen)
            .error(R.drawable.placeholder_imagen)
            .into(imgValue)

        llaContent.addView(imgValue, params)
    }

    /**
     * Adds a 32dp square icon into the given row instead of llaContent, with the layout params set
     * on the view. Loading and the placeholder work as in addImageView.
     */
    fun addImageViewHorizontal(imgValue: ImageView, urlImg: String, parent: LinearLayout){

        imgValue.adjustViewBounds = true

        var width = (32 * resources.displayMetrics.density).toInt()
        var height = (32 * resources.displayMetrics.density).toInt()

        val layoutParams = LinearLayout.LayoutParams(width, height)

        imgValue.layoutParams = layoutParams

        var marginLeft = (4 * resources.displayMetrics.density).toInt()
        var marginRight = (4 * resources.displayMetrics.density).toInt()
        var marginTop = (4 * resources.displayMetrics.density).toInt()
        var marginBottom = (4 * resources.displayMetrics.density).toInt()


        var params = LinearLayout.LayoutParams(width, height)

        params.setMargins(marginLeft, marginTop, marginRight, marginBottom)

        Glide.with(this)
            .load(urlImg)
            .placeholder(R.drawable.placeholder_imagen)
            .error(R.drawable.placeholder_imagen)
            .into(imgValue)

        parent.addView(imgValue)
    }

    /**
     * Stores the data for the next build and returns this for chaining. It renders nothing itself.
     */
    fun setItems(
        items: List<Any>,
        group: GroupFeature,
        countdata: Int,
        pos: Int
    ): ItemPackageTotalComponentView {
        this.featureList = items as List<FeatureList>?
        this.groupFeature = group
        this.total_package = countdata
        this.total_package_pos = pos
        return this
    }

    fun setListeners(listener: PackageTotalComponentListener): ItemPackageTotalComponentView {
        this.listener = listener
        return this
    }

    interface PackageTotalComponentListener{
        fun onClickToCall()
    }

    /**
     * Call after setItems. With a null or empty list nothing is added.
     */
    fun build(){
        setupChips()
    }


}
