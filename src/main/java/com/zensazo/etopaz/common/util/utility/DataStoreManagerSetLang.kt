/*
 * Builds a transform of the shape DataStore's edit takes, writing the language's index rather than
 * the enum itself under LANG.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences
import com.zensazo.etopaz.common.enums.general.Language

fun setLangEditor(lang: Language): suspend (MutablePreferences) -> Unit = { preferences ->
    preferences[DataStoreManager.LANG] = lang.index
}
