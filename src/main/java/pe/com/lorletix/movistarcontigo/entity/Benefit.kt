/*
 * Holds a benefit's name, description, image URL and four entry lists, two of them self-help;
 * every default is empty, giving a no-argument constructor.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class Benefit(
    val benefitName: String = "",
    val benefitDescription: String = "",
    val imageURL: String = "",
    val offerList: List<OfferList> = mutableListOf(),
    val complementList: List<ComplementList> = mutableListOf(),
    val selfhelpList: List<SelfhelpList> = mutableListOf(),
    val selfhelpList2: List<SelfhelpList> = mutableListOf()) : Serializable
