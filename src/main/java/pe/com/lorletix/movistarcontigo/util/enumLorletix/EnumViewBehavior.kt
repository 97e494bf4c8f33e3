package pe.com.lorletix.movistarcontigo.util.enumLorletix

/** What a screen shows in place of its content: the data, a loading placeholder, or a disclaimer. */
enum class EnumViewBehavior {
    VIEW_DATA,
    VIEW_PLACEHOLDER,
    VIEW_ERROR,
    VIEW_EMPTY,
    VIEW_NO_INTERNET
}
