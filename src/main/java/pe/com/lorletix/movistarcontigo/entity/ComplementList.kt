/*
 * Serializable description of one complement, with every field a nullable string that defaults to
 * empty.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

/**
 * Price value and price description are kept as strings, not numbers.
 */
data class ComplementList(val complementName:String?="",
                          val complementImageUrl: String?="",
                          val complementPriceValue: String?="",
                          val complementPriceDescription: String?="",
                          val complementAdditionalDetail: String?="")
    : Serializable
