/*
 * Gathers compile-time constants for the network layer: a timeout value, base URL keys for several
 * services, the platform name, authorization strings and fixed text labels.
 */
package pe.com.lorletix.movistarcontigo.repository.network.utils

const val TIMEOUT = 15L
const val BASE_URL = "BASE_URL"
const val BASE_URL_FLEX_PLACE = "BASE_URL_FLEX_PLACE"
const val BASE_URL_VACATION = "BASE_URL"
const val PLATFORM = "Android"
/**
 * The trailing space follows the HTTP Basic scheme name and separates it from any token that comes
 * after it.
 */
const val AUTHORIZATION = "Basic "
const val CREDENTIALS = "CLIENT_ID:CLIENT_SECRET"
const val TURKEY_TYPE = "PAVO"
const val TURKEY_PIG = "Pavo y Cerdo"
const val TURKEY = "Sólo Pavo"
const val COUNTRYS  = "COUNTRY"
const val DATA_FORM  = "DATA_FORM"

const val BASE_URL_ALLTOFIELD = "BASE_URL_ALLTOFIELD"
const val BASE_URL_NOTIFICATION = "BASE_URL_NOTIFICATION"

const val BASE_URL_AMBASSADOR = "BASE_URL_AMBASSADOR"


const val BASE_URL_CHATBOT = "BASE_URL_CHATBOT"


const val PACK_TYPE = "PACK"
