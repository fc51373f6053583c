/*
 * Emits the IS_NOTIFICATION_ENABLED value from each snapshot and treats a missing key as false, so
 * an unset entry reads as disabled.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class NotificationEnabledFlowCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        val value = preferences[DataStoreManager.IS_NOTIFICATION_ENABLED] ?: false
        collector.emit(value)
    }
}
