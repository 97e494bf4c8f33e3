/*
 * Renders one package card into llaContent, the container from the inflated layout, as a vertical
 * run of images, text lines, an optional action button and a divider. Callers chain setItems,
 * optionally setListeners, then build. build walks the stored list once and appends views for each
 * CharacteristicList item. The package count and this card's position decide whether it is the
 * last card. Only the last card gets the large second line and the button, and every other card
 * ends with a divider. Each build appends, and nothing here removes views added earlier.
 */
package pe.com.lorletix.movistarcontigo.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.component_content_ambassador_package_home.view.*
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.CharacteristicList

class ItemPackageHomeComponentView constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Items to render. Only CharacteristicList elements are drawn, while any item at the last
     * index still triggers the divider check.
     */
    private var _package: List<Any>? = null
    private var listener: PackageHomeComponentListener? = null

    /**
     * Card count and this card's zero-based position. The card is last when total_package - 1 ==
     * total_package_pos, e.g. count 3 and position 2.
     */
    private var total_package: Int? = 0
    private var total_package_pos: Int? = 0
    /**
     * Becomes true once any item name contains "Titulo" and is never reset, so it also holds for
     * later builds of the same view.
     */
    private var buttonCall: Boolean? = false

    init {
        LayoutInflater.from(context).inflate(R.layout.component_content_ambassador_package_home, this, true)
    }

    /**
     * Views are added in list order. A fresh view of each kind is created per item, but only the
     * ones the branches below use get attached.
     */
    private fun setupChips(){

        val packagelist: List<Any>? = _package
        if (!packagelist.isNullOrEmpty()) {
            packagelist.forEachIndexed { index, item ->
                val tvContent = TextView(context)
                val imgContent = ImageView(context)
                val linearContent = View(context)
                val buttonContent = Button(context)

                when(item){
                    is CharacteristicList -> {

                        // This is checked before the image/text branch, so a "Titulo" item at
                        // index 2 can enable the button on that same item.
                        if (item.characteristicName.contains("Titulo")) {
                            buttonCall = true
                        }

                        if (item.characteristicName.contains("Imagen")) {
                            addImageView(imgContent, item.characteristicValue)
                        }else{
                            addTextView(tvContent, item.characteristicValue, index)

                            // The button follows the text at index 2 only, and only on the last
                            // card after a "Titulo" was seen. An image at index 2 never gets one.
                            if ((total_package?.minus(1) == total_package_pos) && index == 2 && buttonCall == true) {
                                addButtonView(buttonContent)
                            }
                        }

                    }
                }

                // The divider goes after the final item of every card except the last, separating
                // consecutive cards.
                if (index == packagelist.size - 1){

                    if (total_package?.minus(1) != total_package_pos){
                        addLinear(linearContent)
                    }
                }

            }
        }
    }

    /**
     * Adds a 3dp silver rule across the width, with 10dp above and below and 30dp on each side. At
     * density 2.0 this is a 6px line with 20px and 60px margins.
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

        // addView attaches the view with params, so the margins set above are the ones the parent
        // applies.
        viewLinear.layoutParams = layoutParams
        viewLinear.setBackgroundColor(ContextCompat.getColor(context, R.color.silver))
        llaContent.addView(viewLinear, params)
    }

    /**
     * Adds a 45dp square image with 4dp margins, loaded asynchronously by Glide. The placeholder
     * shows while loading and on load failure.
     */
    fun addImageView(imgValue: ImageView, urlImg: String){

        imgValue.adjustViewBounds = true

        var width = (45 * resources.displayMetrics.density).toInt()
        var height = (45 * resources.displayMetrics.density).toInt()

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
     * Adds centred text. On the last card the item at index 1 is 28sp bold, and all other text is
     * 16sp regular. The index counts every list item, images included.
     */
    fun addTextView(textValue: TextView, stringValue: String, _index: Int){

        textValue.text = stringValue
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
     * The button's click goes to the listener's onClickToCall. Without setListeners the click does
     * nothing.
     */
    fun addButtonView(button: Button){

        button.text = "Lo quiero"
        button.isAllCaps = false
        button.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        button.background = ContextCompat.getDrawable(context, R.drawable.boton_registered_green)

        button.setOnClickListener {
            listener?.onClickToCall()
        }

        var marginVertical = (12 * resources.displayMetrics.density).toInt()
        var marginHorizontal = (10 * 3 * resources.displayMetrics.density).toInt()

        var params = LinearLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        params.setMargins(marginHorizontal, marginVertical, marginHorizontal, marginVertical)

        llaContent.addView(button, params)
    }


    /**
     * Builds a horizontal row of image, text and image and appends it. Margins and sizes here are
     * raw pixels, not scaled by density.
     */
    fun createXmlElement(title: String, description: String){

        //LINEAR
        val linearLayout = LinearLayout(context)
        linearLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        linearLayout.orientation = LinearLayout.HORIZONTAL

        //IMAGEN
        val imgContent = ImageView(context)

        var params = LinearLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        val top = 11
        val end = 7
        params.setMargins(0, top, end, 0)
        imgContent.layoutParams = params
        imgContent.setImageResource(R.drawable.ic_aura_sami)
        imgContent.layoutParams.height = 40
        imgContent.layoutParams.width = 46

        val imgContent2 = ImageView(context)
        // Both images share one params object, so the 40 by 46 size applies to both.
        imgContent2.layoutParams = params
        imgContent2.setImageResource(R.drawable.ic_aura_sami)
        imgContent2.layoutParams.height = 40
        imgContent2.layoutParams.width = 46

        //TITULO
        val tvContent = TextView(context)
        tvContent.text = "eoeoeooe"
        tvContent.textAlignment = View.TEXT_ALIGNMENT_CENTER

        linearLayout.addView(imgContent)
        linearLayout.addView(tvContent)
        linearLayout.addView(imgContent2)

        llaContent.addView(linearLayout)
    }

    /**
     * Stores the data for the next build and returns this for chaining. It renders nothing itself.
     */
    fun setItems(
        items: List<Any>,
        countdata: Int,
        pos: Int
    ): ItemPackageHomeComponentView {
        this._package = items
        this.total_package = countdata
        this.total_package_pos = pos
        return this
    }

    fun setListeners(listener: PackageHomeComponentListener): ItemPackageHomeComponentView {
        this.listener = listener
        return this
    }

    interface PackageHomeComponentListener{
        fun onClickToCall()
    }

    /**
     * Must follow setItems. With a null or empty list nothing is added.
     */
    fun build(){
        setupChips()
    }

}
