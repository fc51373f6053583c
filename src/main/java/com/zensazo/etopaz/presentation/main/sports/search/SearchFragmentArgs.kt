/*
 * Rebuilds the search screen's navigation arguments from a Bundle. It reads the isLive flag and
 * falls back to false when the key is absent.
 */
package com.zensazo.etopaz.presentation.main.sports.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchFragmentArgs(
    val isLive: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            bundle.setClassLoader(SearchFragmentArgs::class.java.classLoader)
            val __isLive : Boolean
            // A missing key yields false, which matches the constructor default.
            if (bundle.containsKey("isLive")) {
                __isLive = bundle.getBoolean("isLive")
            } else {
                __isLive = false
            }
            return SearchFragmentArgs(__isLive)
        }
    }
}
