package pe.com.lorletix.movistarcontigo.chatbot.viewmodel

import pe.com.lorletix.movistarcontigo.BaseViewModel
import pe.com.lorletix.usecase.usecases.SamiUseCase

/** The Sami chatbot: its dashboard, topics and conversation. */
class ChatBotViewModel(private val samiUseCase: SamiUseCase) : BaseViewModel()
