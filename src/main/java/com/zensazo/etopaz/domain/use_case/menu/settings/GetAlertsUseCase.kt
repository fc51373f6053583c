/*
 * Fetches alert settings through the menu repository's getAlerts and returns the unwrapped item,
 * saving it through the data store manager on the way.
 */
package com.zensazo.etopaz.domain.use_case.menu.settings

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.remote.dto.menu.settings.notification.NotificationDto
import com.zensazo.etopaz.data.repository.MenuRepository
import kotlinx.coroutines.CoroutineScope

class GetAlertsUseCase @Inject constructor(private val menuRepository: MenuRepository, private val dataStoreManager: DataStoreManager) : BaseUseCase<Nothing, NotificationDto?>() {
    override suspend fun onExecute(params: Nothing?, scope: CoroutineScope): NotificationDto? {
        println("GET ALERTS USE CASE")
        val data = menuRepository.getAlerts()?.item
        // Only a non-null item is saved, so a null response or item leaves the stored
        // notifications as they were.
        data?.let {
            dataStoreManager.setNotifications(it)
        }
        return  data
    }
}
