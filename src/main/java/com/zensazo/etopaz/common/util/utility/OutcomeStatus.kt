package com.zensazo.etopaz.common.util.utility

/**
 * An outcome's status as the feed numbers it.
 */
enum class OutcomeStatus(val status: Int) {
    CLOSED(1)
}
