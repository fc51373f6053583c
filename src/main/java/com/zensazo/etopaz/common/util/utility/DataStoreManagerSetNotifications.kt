/*
 * Returns an editor that serializes the notification DTO to JSON text with the shared json
 * instance, so the NOTIFICATIONS key holds a string rather than an object.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences
import com.zensazo.etopaz.data.remote.dto.menu.settings.notification.NotificationDto

fun setNotificationsEditor(notifications: NotificationDto): suspend (MutablePreferences) -> Unit = { preferences ->
    preferences[DataStoreManager.NOTIFICATIONS] =
        SingleObjects.json.encodeToString(NotificationDto.serializer(), notifications)
}
