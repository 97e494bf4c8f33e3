package pe.com.lorletix.movistarcontigo.util.iLorletix

import pe.com.lorletix.movistarcontigo.util.enumLorletix.EnumViewBehavior

/** A screen that covers its content with a DisclaimerView for the error, empty and no-internet states. */
interface IDisclaimerViewProtocol {
    fun setupDisclaimerData()
    fun showDisclaimerData(behavior: EnumViewBehavior, messageBody: String = "")
    fun hideDisclaimerData()
}
