package com.zensazo.etopaz.presentation.main.live

/**
 * The two lists of the live tab: matches in play, and the schedule of those to come.
 */
enum class LiveType {
    LIVE_MATCH,
    LIVE_SCHEDULE
}
