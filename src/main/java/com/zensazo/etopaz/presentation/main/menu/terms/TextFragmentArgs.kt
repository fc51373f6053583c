/*
 * Rebuilds the text screen's two required arguments from a Bundle. It throws
 * IllegalArgumentException when either key is absent or when text is null.
 */
package com.zensazo.etopaz.presentation.main.menu.terms

import android.os.Bundle
import androidx.navigation.NavArgs

data class TextFragmentArgs(
        val text: String,
        val screenType: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TextFragmentArgs {
            bundle.setClassLoader(TextFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("text")) {
                throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
            }
            // The key is checked before reading screenType because getInt returns 0 for a missing
            // key, which could not be told apart from a real 0.
            return TextFragmentArgs(bundle.getString("text")
                ?: throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value."), if (bundle.containsKey("screenType")) bundle.getInt("screenType") else throw IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue"))
        }
    }
}
