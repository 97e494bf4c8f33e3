/*
 * Single-method callback, doSuccesAnswer, which takes no arguments and returns nothing.
 */
package pe.com.lorletix.movistarcontigo.covidpersonalpass

interface ListenerFromHometoDialog {
    fun doSuccesAnswer()
}
