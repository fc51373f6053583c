/*
 * Sends the chosen alert flags to the menu repository and, when the reply carries an item, saves
 * it through the data store manager and returns it, as the alerts fetch does.
 */
package com.zensazo.etopaz.domain.use_case.menu.settings

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.remote.dto.menu.settings.notification.NotificationDto
import com.zensazo.etopaz.data.repository.MenuRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable

class UpdateAlertsUseCase @Inject constructor(private val menuRepository: MenuRepository, private val dataStoreManager: DataStoreManager) : BaseUseCase<UpdateAlertsUseCase.Params, NotificationDto?>() {


    override suspend fun onExecute(params: Params?, scope: CoroutineScope): NotificationDto? {
        // Without params there is nothing to send, so the repository is never called and null
        // comes back.
        if (params == null) return null
        val data = menuRepository.updateAlerts(params = params)?.item
        data?.let {
            dataStoreManager.setNotifications(it)
        }

        return data
    }

    /**
     * Each flag switches one alert channel or event type on or off, and the class is marked for
     * kotlinx.serialization.
     */
    @Serializable
    data class Params(
        val eventAlerts: Boolean,
        val mail: Boolean,
        val phoneCall: Boolean,
        val sms: Boolean,
        val winningBets: Boolean
    )
}
