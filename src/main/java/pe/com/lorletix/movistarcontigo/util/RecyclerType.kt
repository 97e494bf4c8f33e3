package pe.com.lorletix.movistarcontigo.util

/** The row kinds of a list adapter (its view types) and the list's state. */
enum class RecyclerType(val type: Int) {
    EMPTY(0),
    LOADING(1),
    LIST_ITEM(2),
    CHAT(3),
    PROMPT(4),
    ATTACHMENT(5)
}
