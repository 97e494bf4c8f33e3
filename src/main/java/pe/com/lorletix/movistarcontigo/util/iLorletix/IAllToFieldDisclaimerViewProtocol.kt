package pe.com.lorletix.movistarcontigo.util.iLorletix

import pe.com.lorletix.movistarcontigo.util.enumLorletix.EnumViewBehavior

/** A field-visits screen that covers its content with a DisclaimerAllToFieldView. */
interface IAllToFieldDisclaimerViewProtocol {
    fun showDisclaimerData(behaviorView: EnumViewBehavior)
    fun showDisclaimerData(
        target: String, boldPart: Array<String>, description: String, image: Int,
        messageButton: String, showButton: Boolean, behaviorView: EnumViewBehavior
    )
    fun hideDisclaimerData()
}
