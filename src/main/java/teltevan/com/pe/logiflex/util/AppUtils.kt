/*
 * Collects stateless helpers in a companion object, so callers use them without an instance. Most
 * take a view plus colour or string resource ids and an asset font path, and resolve them through
 * the application's static resources object, so that object must be set before any helper runs.
 * The span helpers read the text already in a TextView or given string, find each target at its
 * first occurrence, and attach bold or clickable spans. The rest parse JSON with Gson, convert
 * HTTP error bodies through the shared Retrofit instance, fill offer models from
 * category/key/value triples, decode backslash-x escapes and format dates.
 */
package teltevan.com.pe.logiflex.util

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import okhttp3.ResponseBody

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.ambassador.home.model.PackageHome
import pe.com.lorletix.movistarcontigo.ambassador.home.model.enumCategoryAmbassadorHome
import pe.com.lorletix.movistarcontigo.ambassador.home.model.enumKeyAmbassadorHome
import pe.com.lorletix.movistarcontigo.ambassador.total.model.tab2.HowIAmOfferMovistarTotal
import pe.com.lorletix.movistarcontigo.ambassador.total.model.tab2.enumCategoryOfferHowAmIMovistarTotal
import pe.com.lorletix.movistarcontigo.ambassador.total.model.tab2.enumKeyAmbassadorMovistarTotal
import pe.com.lorletix.movistarcontigo.application.LorletixApplication
import pe.com.lorletix.movistarcontigo.pojos.ErrorObjectResponse

import retrofit2.Converter
import retrofit2.Response

class AppUtils {

    companion object {
        // agregado para convertir de Json a mi clase
        inline fun <reified T> fromJson(json: String): T {
            val gson = Gson()
            return gson.fromJson(json, object : TypeToken<T>() {}.type)
        }

        fun getSizeFactor(): Float {
            var sizeFactor = 1.0F
            // The first matching branch wins and any density not listed keeps the default of 1.0;
            // for example 420 dpi falls in the 320..440 range and gives 0.95, 480 (XXHIGH) gives
            // 1.0 and 250 matches nothing and gives 1.0.
            when (LorletixApplication.resourses.getDisplayMetrics().densityDpi) {
                DisplayMetrics.DENSITY_LOW, 140 -> sizeFactor = 0.7F
                DisplayMetrics.DENSITY_MEDIUM, 180, 200, 220 -> sizeFactor = 0.8F
                DisplayMetrics.DENSITY_HIGH, 260, 280, 300 -> sizeFactor = 0.9F
                in 320..440 -> sizeFactor = 0.95F
                DisplayMetrics.DENSITY_XXHIGH -> sizeFactor = 1.0F
                DisplayMetrics.DENSITY_560, 600 -> sizeFactor = 0.9F
                DisplayMetrics.DENSITY_XXXHIGH, DisplayMetrics.DENSITY_TV -> sizeFactor = 1.01F
            }
            return sizeFactor
        }
        /**
         * Turns text with *starred* sections into a builder with the stars removed and each
         * starred section bold; for example "Pay *now* today" becomes "Pay now today" with a bold
         * span over positions 4 to 7.
         */
        fun makeSectionOfTextBold(text: String): SpannableStringBuilder {

            // Group 1 captures the characters between a pair of asterisks; pairs are consumed left
            // to right, so "*a* b *c*" yields "a" and "c".
            val starPattern = "\\*([^*]*)\\*"

            var sentence = ""
            val p = Pattern.compile(starPattern)
            var myList = mutableListOf<String>()
            val m = p.matcher(text)

            while (m.find()) {
                sentence = m.group(1)?.replace("*","") ?: continue
                myList.add(sentence)
            }

            // Every asterisk is stripped, including unpaired ones, so span positions are found by
            // searching this stripped sentence rather than reused from the matcher.
            sentence = text.replace("*","")
            val builder = SpannableStringBuilder(sentence)

            for (s in myList) {

                var c = s
                var length = c.length

                if (length == 0) {
                    continue
                }

                var startPosition: Int  = 0
                var endPosition: Int    = 0

                endPosition = length - 1
                var current = 0

                var started: Boolean    = false

                // trim the fragment to check it is not blank
                while ( current <= endPosition) {

                    var isSpace: Boolean = c[if (!started) current else endPosition] <= ' '

                    if ( !started) {

                        if (isSpace) {
                            current++
                        } else {
                            startPosition = current
                            started = true
                        }
                    } else {
                        if (isSpace) {
                            endPosition--
                        } else {
                            break
                        }
                    }
                }

                // Turns the inclusive end index into the exclusive end that subSequence expects.
                endPosition += 1
                c = c.subSequence(startPosition,endPosition).toString()

                if (c == "") {
                    continue
                } else {

                    // Both sides are lowercased so the search ignores case, and indexOf returns
                    // the first occurrence only, so a fragment that appears twice is bolded only
                    // where it first appears.
                    val fragment = sentence.lowercase(Locale.getDefault())
                    var subString = s.lowercase(Locale.getDefault())

                    val index = fragment.indexOf(subString)
                    var s_index: Int = index
                    var e_index: Int = index + subString.length

                    val STYLE_BOLD = Typeface.BOLD

                    // indexOf gives -1 when the untrimmed fragment is not found, and the span is
                    // then skipped.
                    if (s_index >= 0 && e_index >= 0) {
                        builder.setSpan(
                            StyleSpan(STYLE_BOLD),
                            s_index,
                            e_index, 0
                        )
                    }
                }
            }
            return builder
        }


        /**
         * The color argument is a colour resource id and typeFont a path inside the assets folder,
         * which Typeface.createFromAsset loads each call.
         */
        fun changeUITextViewStyle(tviText: TextView, text: String, color: Int, typeFont: String) {
            tviText.text = text
            tviText.setTextColor(
                ResourcesCompat.getColor(
                    LorletixApplication.resourses,
                    color,
                    null
                )
            )
            tviText.typeface = Typeface.createFromAsset(tviText.context.assets, typeFont)
        }

        /**
         * Resolves the string resource id, then delegates to the String overload.
         */
        fun changeUITextViewStyle(tviText: TextView, text: Int, color: Int, typeFont: String) {
            changeUITextViewStyle(tviText, LorletixApplication.resourses.getString(text), color, typeFont)
        }

        /**
         * Restyles colour and font while leaving the current text untouched.
         */
        fun changeUITextViewStyle(tviText: TextView, color: Int, typeFont: String) {
            tviText.setTextColor(
                ResourcesCompat.getColor(
                    LorletixApplication.resourses,
                    color,
                    null
                )
            )
            tviText.typeface = Typeface.createFromAsset(tviText.context.assets, typeFont)
        }

        /**
         * bgColor is resolved as a drawable, so a colour resource id becomes a solid colour
         * background; tintColor sets the text colour.
         */
        fun changeUIButtonStyle(button: Button, text: String, typeFont: String,
                                bgColor: Int = R.color.colorAccentView,
                                tintColor: Int = R.color.colorWhite) {
            button.background = ContextCompat.getDrawable(button.context, bgColor)
            button.setTextColor(ContextCompat.getColor(button.context, tintColor))
            button.text = text
            button.typeface = Typeface.createFromAsset(button.context.assets, typeFont)
        }

        /**
         * Same styling as the String overload, with the label resolved from a string resource id.
         */
        fun changeUIButtonStyle(button: Button, text: Int, typeFont: String,
                                bgColor: Int = R.color.colorAccentView,
                                tintColor: Int = R.color.colorWhite) {
            button.background = ContextCompat.getDrawable(button.context, bgColor)
            button.setTextColor(ContextCompat.getColor(button.context, tintColor))
            button.text = LorletixApplication.resourses.getString(text)
            button.typeface = Typeface.createFromAsset(button.context.assets, typeFont)
        }

        /**
         * Converts the error body of a failed call into ErrorObjectResponse using the converter
         * registered on the shared Retrofit instance, so the JSON mapping matches that of
         * successful responses.
         */
        fun parseError(response: Response<*>): ErrorObjectResponse {
            var converter: Converter<ResponseBody, ErrorObjectResponse> =
                    LorletixApplication.restAdmin!!.retrofit
                    .responseBodyConverter(
                            ErrorObjectResponse::class.java, arrayOfNulls<Annotation>(0)
                    )

            // Default returned when the converter yields null or reading the body fails.
            var error = ErrorObjectResponse()

            // Only IOException is caught; the response must carry an error body and the shared
            // REST holder must be set, otherwise the non-null assertions throw.
            try {
                error = converter.convert(response.errorBody()!!) ?: error
            } catch (e: IOException) {
                return error
            }

            return error
        }

        /**
         * Reads the whole asset as text with Kotlin's default UTF-8 reader; use closes the stream
         * even when reading throws, and a missing asset throws IOException.
         */
        @Throws(IOException::class)
        fun loadJSONFromAsset(context: Context, name: String): String = context.assets.open(name).bufferedReader().use { it.readText() }

        /**
         * Writes one value into the offer by category and key, then returns the same mutated
         * object, so repeated calls over a list of triples build up one offer; pairs that match no
         * branch are ignored.
         */
        private fun setupHowAmIMovistarTotal(categoryAmbassador : String, key: String, value: String, offer: HowIAmOfferMovistarTotal): HowIAmOfferMovistarTotal {
            when(categoryAmbassador) {
                // Setup Ofertas internet
                enumCategoryOfferHowAmIMovistarTotal.INTERNET.key -> {
                    when(key) {
                        enumKeyAmbassadorMovistarTotal.COUNT.key -> offer.amountMbps = value
                        enumKeyAmbassadorMovistarTotal.TYPE.key -> offer.speedInternet = value
                        enumKeyAmbassadorMovistarTotal.TITLE.key -> offer.descriptionInternet = value
                        enumKeyAmbassadorMovistarTotal.IMAGE.key -> offer.imageInternet = value
                    }
                }
                // Setup Ofertas Cableado
                enumCategoryOfferHowAmIMovistarTotal.WIRE.key -> {
                    when(key) {
                        enumKeyAmbassadorMovistarTotal.IMAGE.key -> offer.imageWire = value
                        enumKeyAmbassadorMovistarTotal.TITLE.key -> offer.titleWire = value
                        enumKeyAmbassadorMovistarTotal.DESCRIPTION.key -> offer.descriptionWire = value
                    }
                }
                // Setup Ofertas SVA
                enumCategoryOfferHowAmIMovistarTotal.SVA.key -> {
                    when(key) {
                        // Any key containing the IMAGE key appends, so several numbered image keys
                        // in the SVA category build up a list in the order they arrive.
                        enumKeyAmbassadorMovistarTotal.DESCRIPTION.key -> offer.titleSVA = value
                        else ->  if (key.contains(enumKeyAmbassadorMovistarTotal.IMAGE.key)) offer.listImageSVA.add(value)
                    }
                }
                // Setup Ofertas APP
                enumCategoryOfferHowAmIMovistarTotal.APPLICATION.key -> {
                    when(key) {
                        enumKeyAmbassadorMovistarTotal.COUNT.key -> offer.titleAPP = value
                        else ->  if (key.contains(enumKeyAmbassadorMovistarTotal.IMAGE.key)) offer.listImageApp.add(value)
                    }
                }
                // Setup Ofertas Roaming
                enumCategoryOfferHowAmIMovistarTotal.ROAMING.key -> {
                    when(key) {
                        enumKeyAmbassadorMovistarTotal.DESCRIPTION.key -> offer.titleRoaming = value
                        else ->  if (key.contains(enumKeyAmbassadorMovistarTotal.IMAGE.key)) offer.imageRoaming = value
                    }
                }
                // Setup Ofertas Price
                enumCategoryOfferHowAmIMovistarTotal.PRICE.key -> {
                    when(key) {
                        enumKeyAmbassadorMovistarTotal.TITLE.key -> offer.ambassador = value
                        enumKeyAmbassadorMovistarTotal.AMBASSADOR.key -> offer.ambassadorPrice = value
                        enumKeyAmbassadorMovistarTotal.STORE.key -> offer.regularPrice = value
                    }
                }
            }

            return offer
        }

        /**
         * Fills one field of packageHome from a category/key/value triple and returns the same
         * object; later triples for the same field overwrite earlier ones.
         */
        private fun setupPackageHome(categoryAmbassador : String, key: String, value: String, packageHome: PackageHome): PackageHome {

            var category = categoryAmbassador

            // Any category whose text contains the WIRE key is folded into WIRE, so every such
            // variant writes countChannels.
            if (category.contains(enumKeyAmbassadorHome.WIRE.key)){
                category = enumKeyAmbassadorHome.WIRE.key
            }

            when (category) {
                enumKeyAmbassadorHome.INTERNET.key -> {
                    when (key) {
                        enumCategoryAmbassadorHome.TITLE.key -> packageHome.discount = value
                        enumCategoryAmbassadorHome.COUNT.key -> packageHome.amountGB = value
                    }
                }
                // For these single-field categories the key is not checked, so whatever key
                // arrives sets the field.
                enumKeyAmbassadorHome.PACKAGE.key -> {
                    packageHome.packageHome = value
                }
                enumKeyAmbassadorHome.WIRE.key -> {
                    packageHome.countChannels = value
                }
                enumKeyAmbassadorHome.ADDITIONAL.key -> {
                    packageHome.includeDevice = value
                }
                enumKeyAmbassadorHome.MOV_PLAY.key -> {
                    packageHome.image = value
                }
                enumKeyAmbassadorHome.PRICE.key -> {
                    when (key) {
                        enumCategoryAmbassadorHome.TITLE.key -> packageHome.ambassadorTitlePrice = value
                        enumCategoryAmbassadorHome.AMBASSADOR.key -> packageHome.ambassadorPrice = value
                        enumCategoryAmbassadorHome.STORE.key -> packageHome.amountRegularPrice = value
                    }
                }
            }
            return packageHome
        }

        /**
         * Returns true when the field has text; only the empty string fails, so whitespace-only
         * input passes.
         */
        fun emptyValidate(txt: EditText, error: String): Boolean {
            // Reset errors.
            txt.error = null
            // Focus moves to the field on every call, even when it turns out valid.
            txt.requestFocus()

            if (TextUtils.isEmpty(txt.text)) {
                txt.error = error
                return false
            }
            return true
        }

        /**
         * Replaces the view background with a rounded rectangle; cornerRadius and widthStroke are
         * in pixels, and both colours are resource ids resolved through the application's
         * resources.
         */
        fun backgroundView(view: View, cornerRadius: Float, widthStroke: Int, colorStroke: Int, colorBackground: Int) {
            val shape = GradientDrawable()
            shape.cornerRadius = cornerRadius
            shape.setStroke(widthStroke, ResourcesCompat.getColor(LorletixApplication.resourses, colorStroke, null))
            shape.setColor(ResourcesCompat.getColor(LorletixApplication.resourses, colorBackground, null))
            view.background = shape
        }

        /**
         * Builds the same stroke and fill shape as backgroundView but never sets a corner radius
         * on it.
         */
        fun backgroundViewChatBot(view: View, cornerRadius: Float, widthStroke: Int, colorStroke: Int, colorBackground: Int) {
            val shape = GradientDrawable()
            shape.setStroke(widthStroke, ResourcesCompat.getColor(LorletixApplication.resourses, colorStroke, null))
            shape.setColor(ResourcesCompat.getColor(LorletixApplication.resourses, colorBackground, null))
            view.background = shape
        }

        /**
         * Same construction as the chat bot variant, kept as a separate entry point for user
         * bubbles.
         */
        fun backgroundViewChatUser(view: View, cornerRadius: Float, widthStroke: Int, colorStroke: Int, colorBackground: Int) {
            val shape = GradientDrawable()
            shape.setStroke(widthStroke, ResourcesCompat.getColor(LorletixApplication.resourses, colorStroke, null))
            shape.setColor(ResourcesCompat.getColor(LorletixApplication.resourses, colorBackground, null))
            view.background = shape
        }

        /*
        This funciton autoenable click events a list of string substrings, receibed from a source
        text as TextView, the textView passed as parameter must have settled the text attr before
        calling the function.
         */
        fun makeLinks(textView: TextView, links: Array<String>, clickableSpans: Array<ClickableSpan>) {
            // links and clickableSpans are paired by index, so clickableSpans needs at least as
            // many entries as links.
            var spannableString = SpannableString(textView.text)
            for (i in links.indices) {
                val clickableSpan = clickableSpans[i]
                val link = links[i]
                // Only the first occurrence gets the span; each link must be present in the text,
                // since a -1 index makes setSpan throw.
                val startIndexOfLink = textView.text.indexOf(link)
                spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + link.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Without LinkMovementMethod the TextView does not pass touches to ClickableSpans, so
            // the links would not respond.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.setText(spannableString, TextView.BufferType.NORMAL)
        }

        /*
        This function autoenable bold effect over a list of substrings received as parameter, provided by a source text
        present inside de textView element, the source textView must have settled text attr before calling the fun.
        */
        fun boldPartText(textView: TextView, arrayTextPart: Array<String>) {
            val spannableString = SpannableString(textView.text)

            for (text in arrayTextPart) {
                // Parts absent from the text give -1 and are skipped; a part that occurs twice is
                // bolded only at its first occurrence.
                val startIndexOfLink = textView.text.indexOf(text)
                if (startIndexOfLink >= 0) spannableString.setSpan(StyleSpan(Typeface.BOLD), startIndexOfLink, startIndexOfLink + text.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            textView.setText(spannableString, TextView.BufferType.NORMAL)
        }

        /*
        link handler
        */
        fun regexTextView(textView: TextView, description: String, color: Int, ctx: Context) {
            var pattern = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}", Pattern.CASE_INSENSITIVE)
            var matcher = pattern.matcher(description)

            // pattern is reassigned here, so the click handlers below capture this URL pattern,
            // not the e-mail one.
            pattern = Pattern.compile("https?:\\/\\/(www\\.)?[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%_\\+.~#?&//=]*)", Pattern.CASE_INSENSITIVE)
            var matcher2 = pattern.matcher(description)

            val allMatches = ArrayList<String>()
            while (matcher.find()) allMatches.add(matcher.group())
            // E-mail matches come first, then URL matches; an address inside a URL can be
            // collected by both loops.
            while (matcher2.find()) allMatches.add(matcher2.group())

            val mSpannableString = SpannableString(description)

            for (word in allMatches) {
                // Spans go at the first occurrence of each match, so a repeated address or link is
                // coloured and clickable only once.
                val startIndexOfLink = description.indexOf(word)
                mSpannableString.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(textView: View) {
                                textView.invalidate()
                                var url = word
                                // Only words matching the URL pattern open anything, so tapping an
                                // e-mail match just redraws the view; closing parentheses are
                                // stripped before parsing the URI.
                                if (pattern.matcher(url).find()) {
                                    url = url.replace(")", "")
                                    val httpIntent =
                                            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                    ctx.startActivity(httpIntent)
                                }
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                // color is a colour resource id, resolved through the outer
                                // textView's context each time the span is drawn.
                                ds.setColor(ContextCompat.getColor(textView.context, color))
                            }
                        }, startIndexOfLink, startIndexOfLink + word.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // A bare "..." is a placeholder: the text is cleared and an icon shown instead; any
            // other text replaces the icon with the linked text.
            if (description.contentEquals("..."))
            {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_group_2,0,0,0)
                textView.text = ""
            }
            else
            {
                textView.text = mSpannableString
                textView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            }
            textView.movementMethod = LinkMovementMethod.getInstance()
        }

        /**
         * Wraps a value-to-entry map for reverse lookups; fromValue returns null for any value not
         * in the map.
         */
        open class EnumCompanion<T, V>(private val valueMap: Map<T, V>) {
            fun fromValue(type: T): V? = valueMap[type]
        }

        fun openURL(url: String, context: Context) {
            // An empty url falls back to a fixed default address; a non-empty one is used as
            // given.
            val Url: String = if (url.isEmpty()) "https://www.carrier.example/" else url
            val bundle = Bundle()
            bundle.putBoolean("new_window", true)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Url))
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * Decodes escapes such as \x41 into raw bytes while other characters pass through as their
         * UTF-8 bytes, then builds a String from the bytes.
         */
        fun hexaDecoededString(message: String): String {
            var completedString = ""
            var partialCharacterUnicode = ""
            var byteResult = ByteArray(500)

            for(character in message) {

                var process = true

                // A backslash, and an x after it, are held in completedString rather than emitted,
                // which arms the escape branch below.
                if (character.toString() == "\\") {
                    process = false
                }
                if ( (character.toString().lowercase(Locale.getDefault()) == "x") && completedString.startsWith("\\")) {
                    process = false
                }

                if (process) {

                    if (completedString.startsWith("\\x") || (completedString.startsWith("\\X"))) {
                        partialCharacterUnicode = character.toString()
                        completedString += partialCharacterUnicode
                        // Four characters means backslash, x and two hex digits; "\x41" gives
                        // "41", parsed base 16 to 65 and appended as one byte.
                        if (completedString.count() == 4) {
                            val finalHex = completedString.replace("\\x","")
                            val caracterByte = finalHex.toInt(16).toByte()
                            byteResult += caracterByte
                            completedString = ""
                        }
                    }
                    else {
                        // Outside an escape each character is encoded to its bytes, so a non-ASCII
                        // character contributes more than one byte.
                        byteResult += character.toString().toByteArray()
                    }
                }
                else {
                    completedString += character.toString()
                }
            }

            return String(byteResult)
        }

        /**
         * format is a SimpleDateFormat pattern; the Spanish locale makes month and day names come
         * out in Spanish, and a new formatter is built on each call.
         */
        fun dateToString(date: Date, format: String): String {
            val formatter = SimpleDateFormat(format, Locale("es","ES"))
            return formatter.format(date).toString()
        }


    }
}
