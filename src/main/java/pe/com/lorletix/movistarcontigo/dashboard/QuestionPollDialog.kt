package pe.com.lorletix.movistarcontigo.dashboard

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

//ETAPAS
private const val QUALIFICATION = "QUALIFICATION"
private const val FORM = "FORM"
private const val CONTENT = "CONTENT"
private const val SEND = "SEND"
private const val CONFIRM = "CONFIRM"
private const val CLOSE = "CLOSE"
//act
private const val NO = "NO"
private const val SI = "SI"
private const val GO = "GO"
private const val BACK = "BACK"
private const val SUCCESS = "SUCCESS"

/**
 * A public top-level var holds one value for the whole process, shared by every reader and writer.
 */
var QUALIFICATION_STATUS = false
