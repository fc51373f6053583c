package com.zensazo.etopaz.presentation.main.more_market

/** The tabs above the markets: the match (stream), the event's info and its head-to-head. */
enum class BetRadarTab {
    MATCH,
    INFO,
    HEAD_TO_HEAD
}
