package pe.com.lorletix.movistarcontigo.ambassador.total.model.tab2

/** The categories of a Total offer's features, by the key the server sends. */
enum class enumCategoryOfferHowAmIMovistarTotal(val key: String) {
    INTERNET("Internet"),
    WIRE("Cable"),
    PRICE("Precios"),
    APPLICATION("Aplicaciones"),
    ROAMING("Roaming"),
    SVA("SVA")
}
