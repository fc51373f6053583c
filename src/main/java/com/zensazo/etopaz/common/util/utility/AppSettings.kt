/*
 * Holds app-wide user settings in a private SharedPreferences file named "user-settings".
 * initialize must run before any property is read or written, or the lateinit field throws.
 */
package com.zensazo.etopaz.common.util.utility

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.zensazo.etopaz.common.enums.general.Language

object AppSettings {

    private lateinit var sharedPreferences: SharedPreferences

    fun initialize(context: Context) {
        this.sharedPreferences = context.getSharedPreferences("user-settings", Context.MODE_PRIVATE)
    }

    /**
     * Falls back to Azerbaijani's API code when unset; writing null removes the key, so later
     * reads return that default again.
     */
    var language: String?
        get() = sharedPreferences.getString("LANGUAGE", Language.Azerbaijani.langCodeForApi)
        set(value) {
            sharedPreferences.edit {
                putString("LANGUAGE", value)
            }
        }

    /**
     * Unset reads return "az".
     */
    var languageForUi: String?
        get() = sharedPreferences.getString("LANGUAGE_FOR_UI", "az")
        set(value) {
            sharedPreferences.edit {
                putString("LANGUAGE_FOR_UI", value)
            }
        }

    /**
     * The edit block applies asynchronously, but later reads through this object see the new value
     * at once.
     */
    var isSwipeShown: Boolean
        get() = sharedPreferences.getBoolean("isSwipeShown", false)
        set(value) {
            sharedPreferences.edit {
                putBoolean("isSwipeShown", value)
            }
        }

}
