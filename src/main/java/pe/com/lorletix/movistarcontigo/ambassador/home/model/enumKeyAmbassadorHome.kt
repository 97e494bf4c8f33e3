/*
 * Pairs each home-ambassador offer section constant with its Spanish text key.
 */
package pe.com.lorletix.movistarcontigo.ambassador.home.model

enum class enumKeyAmbassadorHome(val key: String) {

    INTERNET("Internet"),
    PACKAGE("Paquete"),
    WIRE("Cable"),
    ADDITIONAL("Adicional"),
    MOV_PLAY("Movistar play"),
    PRICE("Precios")
}
