/*
 * Binding adapters that let layout XML set text, colors, fonts and images on TextViews and
 * ImageViews from bound values. Each function is marked JvmStatic so the generated binding code
 * can call it as a static method. The module icon adapter hands off to the URL or drawable
 * adapter, and several text adapters reformat yyyy-MM-dd strings.
 */
package pe.com.lorletix.movistarcontigo.util

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import java.text.SimpleDateFormat
import java.util.Date

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.Modules
import pe.com.lorletix.movistarcontigo.entity.reservePlace.Reservations

object ComponentAdapter {

    @JvmStatic
    @BindingAdapter("colorTextRanting")
    fun setProductDateInfoBg(txt: TextView, resource: Int) {
        // Zero means no color resource. A resource other than the two listed leaves the view
        // unchanged.
        if (resource != 0) {
            when (resource) {
                // Font weight follows the color: black gets the bold face and the placeholder
                // color gets the regular face.
                R.color.colorBlack -> {
                    txt.setTextColor(ContextCompat.getColor(txt.context, resource))
                    txt.typeface =
                        ResourcesCompat.getFont(txt.context, R.font.telefonica_bold)
                }

                R.color.colorPlaceHolder -> {
                    txt.setTextColor(ContextCompat.getColor(txt.context, resource))
                    txt.typeface =
                        ResourcesCompat.getFont(txt.context, R.font.telefonica_regular)
                }
            }
        }
    }

    @BindingAdapter("imageResource")
    @JvmStatic
    fun setImageDrawable(view: ImageView, drawable: Int?) {
        // A null id leaves the image already shown in the view.
        if (drawable != null) {
            view.setImageResource(drawable)
        }
    }

    @BindingAdapter("loadImage")
    @JvmStatic
    fun loadImage(view: ImageView, imageUrl: String?) {
        if (imageUrl != null) {
            // Glide shows the placeholder until the load finishes and caches both the source and
            // the transformed image on disk. A null URL skips the request entirely.
            Glide.with(view.context)
                .asDrawable()
                .load(imageUrl)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .placeholder(R.drawable.ic_holder)
                .into(view)
        }
    }

    @BindingAdapter("srcImageValidate")
    @JvmStatic
    fun loadImageModule(view: ImageView, module: Modules) {
        // Remote icon when present, otherwise the bundled drawable
        if (module.icon != null && module.icon!!.isNotEmpty()) {
            loadImage(view, module.icon)
        } else {
            // If iconR is null, setImageDrawable leaves the view untouched.
            setImageDrawable(view, module.iconR)
        }
    }

    @BindingAdapter("dateFormat")
    @JvmStatic
    fun dateFormat(view: TextView, dateString: String) {
        // The input must match yyyy-MM-dd; otherwise SimpleDateFormat.parse throws ParseException.
        val date: Date = SimpleDateFormat("yyyy-MM-dd").parse(dateString)
        val dayName = android.text.format.DateFormat.format("EEEE", date) as String
        val month = android.text.format.DateFormat.format("MMM", date) as String
        val dayNumber = android.text.format.DateFormat.format("dd", date) as String

        // The day name is lowercased and then capitalized, giving output shaped like "<Day> dd de
        // <Mon>".
        view.text = "${dayName.toLowerCase().capitalize()} $dayNumber de $month"
    }

    @BindingAdapter("validateCapacity")
    @JvmStatic
    fun valiteCapacity(view: TextView, capacity: Int) {
        // Only exactly zero shows the no-places message. A count of 3, for example, renders as "3
        // cupos".
        if(capacity == 0){
            view.text = "No hay cupos disponibles"
            view.setTextColor(Color.parseColor("#FF406F"))
        }
        else {
            view.text = "$capacity cupos"
            view.setTextColor(Color.parseColor("#00A9E0"))
        }
    }

    @BindingAdapter("dateChangeFormat")
    @JvmStatic
    fun dateChangeFormat(view: TextView, date: String) {
        // Every hyphen is replaced without parsing, so yyyy-MM-dd becomes yyyy/MM/dd.
        view.text = date.replace("-", "/")
    }

    @BindingAdapter("solicitudFecha")
    @JvmStatic
    fun solicitudFecha(view: TextView, date: String) {
        view.text = "Solicitó sus vacaciones el ${date.replace("-", "/")}"
    }

    @BindingAdapter("infoSedeBlockFloor")
    @JvmStatic
    fun infoSedeBlockFloor(view: TextView, data: Reservations) {
        // Because of the safe calls, a missing office, section or zone appears as the literal text
        // "null".
        view.text = "${data.oficce?.name}: ${data.oficce?.section?.name} - ${data.oficce?.section?.zone?.name}"
    }
    @BindingAdapter("showDataPreview")
    @JvmStatic
    fun showDataPreview(view: TextView, data: String) {
        data.split("-")
    }
}
