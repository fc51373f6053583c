package com.zensazo.etopaz.common.enums.general

/**
 * What a list screen shows: its loading shimmer, its empty notice or its items.
 */
enum class UIContentState {
    LOADING,
    EMPTY,
    NOT_EMPTY
}
