/*
 * Records the biometric-enabled flag, which clearing the session does not remove.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setBiometricEnabledStatus(isEnabled: Boolean) {
    set(DataStoreManager.IS_BIOMETRIC_ENABLED, isEnabled)
}
