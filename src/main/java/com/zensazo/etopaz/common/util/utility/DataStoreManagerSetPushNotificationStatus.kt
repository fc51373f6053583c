/*
 * Returns an editor that sets the PUSH_NOTIFICATIONS flag, a key separate from
 * IS_NOTIFICATION_ENABLED, once the lambda runs.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences

fun setPushNotificationStatusEditor(isEnabled: Boolean): suspend (MutablePreferences) -> Unit =
    { preferences ->
        preferences[DataStoreManager.PUSH_NOTIFICATIONS] = isEnabled
    }
