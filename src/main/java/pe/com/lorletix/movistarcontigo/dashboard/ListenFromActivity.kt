/*
 * Callback interface with one no-argument method, doSomethingInFragment, and no result.
 */
package pe.com.lorletix.movistarcontigo.dashboard

interface ListenFromActivity {
    fun doSomethingInFragment()
}
