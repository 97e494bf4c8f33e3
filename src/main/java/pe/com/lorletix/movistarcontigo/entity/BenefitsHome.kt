/*
 * Pairs a message with a benefit; both default to empty values.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class BenefitsHome(
        val message: Message = Message("",""),
        val benefit: Benefit = Benefit()) : Serializable
