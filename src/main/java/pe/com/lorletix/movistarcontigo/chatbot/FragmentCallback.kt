/*
 * A one-method callback that hands a String name to its implementer.
 */
package pe.com.lorletix.movistarcontigo.chatbot

interface FragmentCallback {
    fun onStatusBottomNavigationView(name: String)
}
