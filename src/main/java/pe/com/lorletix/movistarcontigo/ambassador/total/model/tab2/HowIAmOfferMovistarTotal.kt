/*
 * Holds the text, image strings and price strings for one offer, grouped into internet, wire, SVA,
 * app, roaming and ambassador-price sections. @Parcelize generates the Parcelable code, so an
 * instance can be passed through Android bundles or intents.
 */
package pe.com.lorletix.movistarcontigo.ambassador.total.model.tab2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to an empty string or empty list, so a no-argument instance is valid and
 * its mutable vars can be filled in later.
 */
@Parcelize
data class HowIAmOfferMovistarTotal (
    var amountMbps: String = "",
    var speedInternet: String = "",
    var descriptionInternet: String = "",
    var imageInternet: String = "",

    var imageWire: String = "",
    var titleWire: String = "",
    var descriptionWire: String = "",

    var listImageSVA: MutableList<String> = mutableListOf(),
    var titleSVA: String = "",
    var listImageApp: MutableList<String> = mutableListOf(),
    var titleAPP: String = "",

    var imageRoaming: String = "",
    var titleRoaming: String = "",

    var ambassador: String = "",
    var ambassadorPrice: String = "",
    var regularPrice: String = "",

    ) : Parcelable
