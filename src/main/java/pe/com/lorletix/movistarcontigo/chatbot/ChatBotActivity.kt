/*
 * A chat bot Activity built on BaseActivity that serves as the callback target for ChatBotAdapter
 * item clicks and DisclaimerView clicks, and that implements IDisclaimerViewProtocol. The adapter
 * and the disclaimer view call back into this class instead of holding that handling themselves.
 */
package pe.com.lorletix.movistarcontigo.chatbot

import pe.com.lorletix.movistarcontigo.dashboard.sami.adapter.ChatBotAdapter
import pe.com.lorletix.movistarcontigo.entity.ChatPrompt
import pe.com.lorletix.movistarcontigo.util.BaseActivity
import pe.com.lorletix.movistarcontigo.util.component.DisclaimerView
import pe.com.lorletix.movistarcontigo.util.enumLorletix.EnumViewBehavior
import pe.com.lorletix.movistarcontigo.util.iLorletix.IDisclaimerViewProtocol

class ChatBotActivity: BaseActivity(), ChatBotAdapter.OnItemClickListener, IDisclaimerViewProtocol,
    DisclaimerView.OnItemClickListener {

    override fun onClickPrompt(prompt: ChatPrompt) {
        TODO("not implemented")
    }

    override fun setupDisclaimerData() {
        TODO("not implemented")
    }

    /**
     * Takes an EnumViewBehavior together with the message body text to show.
     */
    override fun showDisclaimerData(behavior: EnumViewBehavior, messageBody: String) {
        TODO("not implemented")
    }

    override fun hideDisclaimerData() {
        TODO("not implemented")
    }

    override fun onClickDisclaimerButton() {
        TODO("not implemented")
    }
}
