/*
 * Logs the list size at error level, then hands the list to the socket handler's eventSocket.
 */
package com.zensazo.etopaz.presentation.main.live

import android.util.Log

fun sendEventsToSocket(viewModel: LiveViewModel, list:ArrayList<LiveViewModel.SportUiElement>){
    Log.e("janedoesocket", "${list.size}")
    viewModel.socketHandler.eventSocket(list)
}
