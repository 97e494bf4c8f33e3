package pe.com.lorletix.movistarcontigo.alltofield.model

/** One choice in the program-a-visit lists (a channel, a local or a schedule). */
data class Option(val ID: Int, val name: String)
