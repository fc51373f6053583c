package com.zensazo.etopaz.common.constant

object ChatConstants {

    /**
     * Which mailbox a message list reads; value is what the server takes as the direction.
     */
    enum class Direction(val value: String) {
        INCOMING("INCOMING"),
        OUTGOING("OUTGOING")
    }
}
