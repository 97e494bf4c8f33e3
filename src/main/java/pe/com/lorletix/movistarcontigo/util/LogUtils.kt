package pe.com.lorletix.movistarcontigo.util

import android.util.Log
import pe.com.lorletix.movistarcontigo.BuildConfig

/** Verbose log lines, written only in debug builds. */
class LogUtils {
    fun v(tag: String?, message: String?) {
        if (BuildConfig.DEBUG) Log.v(tag, message ?: "null")
    }
}
