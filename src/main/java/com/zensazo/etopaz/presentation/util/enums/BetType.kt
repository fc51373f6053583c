package com.zensazo.etopaz.presentation.util.enums

import androidx.annotation.Keep

/**
 * The kinds of ticket the bet slip places; the ordinal plus one is the ticket type the API takes.
 */
@Keep
enum class BetType {
    SINGLE,
    EXPRESS,
    SYSTEM
}
