/*
 * Pairs a status message with a list of product reference entries.
 */
package pe.com.lorletix.movistarcontigo.alltofield.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pe.com.lorletix.movistarcontigo.pojos.Message
import pe.com.lorletix.movistarcontigo.pojos.general.GenericClass

/**
 * Parcelize generates the Parcel code, so every property type must be parcelable.
 */
@Parcelize
data class ListReferencesProductsResponse(val message: Message, val products: List<GenericClass>) :
    Parcelable
