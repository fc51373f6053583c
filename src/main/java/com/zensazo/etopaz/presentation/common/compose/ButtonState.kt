/*
 * Lists a button's three display states; @Keep keeps them from shrinking.
 */
package com.zensazo.etopaz.presentation.common.compose

import androidx.annotation.Keep

@Keep
enum class ButtonState {
    ENABLED,
    LOADING,
    DISABLED
}
