/*
 * Selects which message and colors TopView shows; NOTHING leaves it blank.
 */
package com.zensazo.etopaz.presentation.splash

import androidx.annotation.Keep

@Keep
enum class TopViewType {
    WRONG_PASSWORD,
    NO_INTERNET_CONNECTION,
    NOTHING,
    PIN_SET_SUCCESSFULLY
}
