/*
 * Pairs each home-ambassador category constant with its Spanish text key.
 */
package pe.com.lorletix.movistarcontigo.ambassador.home.model

enum class enumCategoryAmbassadorHome(val key: String) {
    TITLE("Titulo"),
    COUNT("Cantidad"),
    DESCRIPTION("Descripcion"),
    IMAGE("Imagen"),
    AMBASSADOR("Embajador"),
    STORE("Tienda"),
}
