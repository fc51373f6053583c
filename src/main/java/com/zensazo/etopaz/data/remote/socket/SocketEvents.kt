/*
 * Names each socket event as an enum constant holding the exact string used for it on the socket.
 */
package com.zensazo.etopaz.data.remote.socket

/**
 * Match incoming names against event, not name(): CONNECTED has name() "CONNECTED" but event
 * "connected".
 */
enum class SocketEvents(val event: String) {
    CONNECTED("connected"),
    DISCONNECTED("disconnected"),
    RECONNECTED("reconnected"),

    /**
     * The strings mix dotted and hyphenated forms, so each must be copied exactly.
     */
    CONTEXT_UPDATE("client.context.updated"),
    FEED_STATUS_UPDATE("feed-status-update"),

    CONFIG("config"),
    REGULAR_EVENT_MARKET_UPDATE("regular-event-market-update"),
    OUTRIGHT_EVENT_MARKET_UPDATE("outright-event-market-update"),
    REGULAR_EVENT_MARKET_REMOVE("regular-event-market-remove"),
    EVENT_SCHEDULE_UPDATE("event-schedule-update"),
    EVENT_LIVE_UPDATE("event-live-update"),
    REGULAR_EVENT_ADD("regular-event-add"),
    REGULAR_EVENT_REMOVE("regular-event-remove"),
    EVENT_UPDATE("event-update"),

    TICKET_PLACEMENT_RESULT("ticket-placement-result"),
    BALANCE_UPDATE("balance-update")
}
