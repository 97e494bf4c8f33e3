package pe.com.lorletix.movistarcontigo.ambassador.total.model.tab2

/** The keys of a Total offer feature's values, as the server sends them. */
enum class enumKeyAmbassadorMovistarTotal(val key: String) {
    TITLE("Titulo"),
    COUNT("Cantidad"),
    TYPE("Tipo"),
    DESCRIPTION("Descripcion"),
    IMAGE("Imagen"),
    AMBASSADOR("Embajador"),
    STORE("Tienda")
}
