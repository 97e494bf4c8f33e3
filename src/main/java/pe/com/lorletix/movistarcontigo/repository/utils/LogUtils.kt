package pe.com.lorletix.movistarcontigo.repository.utils

/** The network layer's name for the app's logger. */
typealias LogUtils = pe.com.lorletix.movistarcontigo.util.LogUtils
