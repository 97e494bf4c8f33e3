package pe.com.lorletix.movistarcontigo.dashboard

/**
 * These are file-private, so reusing the names from QuestionPollDialog causes no clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
