/*
 * Erases the stored tokens, user ID and data, verification and login flags, notifications and PIN
 * from a DataStore preferences edit, leaving the biometric, first-time and banner keys untouched.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.clearSessionPreferences() {
    remove(DataStoreManager.API_KEY)
    remove(DataStoreManager.API_REFRESH_KEY)
    remove(DataStoreManager.USER_ID)
    remove(DataStoreManager.USER_DATA)
    remove(DataStoreManager.IS_VERIFIED)
    remove(DataStoreManager.IS_LOGGED_IN)
    remove(DataStoreManager.NOTIFICATIONS)
    remove(DataStoreManager.PIN)
}
