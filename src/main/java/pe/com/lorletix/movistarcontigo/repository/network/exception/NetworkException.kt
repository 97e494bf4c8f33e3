/*
 * IOException subtype for network failures; its message passes straight to IOException.
 */
package pe.com.lorletix.movistarcontigo.repository.network.exception

import java.io.IOException

class NetworkException(msg: String): IOException(msg)
