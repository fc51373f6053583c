/*
 * Hands a list of sport UI rows to the socket handler's eventSocket.
 */
package com.zensazo.etopaz.presentation.main.live

fun notifyEventSocket(viewModel: LiveViewModel, list: ArrayList<LiveViewModel.SportUiElement>) {
    viewModel.socketHandler.eventSocket(list)
}
