package com.zensazo.etopaz.common.util.network

/**
 * The live feed hub over socket.io.
 */
class SocketHandler {

    /**
     * How an outcome's odd moved with the last update. The ordinal is stored (the bet slip's
     * oddChangeType column), and rows from before that column count as NONE (2).
     */
    enum class OddChangeType {
        INCREASED,
        DECREASED,
        NONE
    }
}
