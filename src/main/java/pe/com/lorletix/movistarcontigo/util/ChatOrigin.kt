package pe.com.lorletix.movistarcontigo.util

/** Who wrote a message of the Sami conversation, as the service names it in `origin`. */
enum class ChatOrigin(val origen: String) {
    USER("user"),
    BOT("bot")
}
