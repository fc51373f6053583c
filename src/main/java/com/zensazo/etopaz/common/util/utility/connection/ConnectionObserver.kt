/*
 * A source of network status changes as a flow of Status values.
 */
package com.zensazo.etopaz.common.util.utility.connection

import kotlinx.coroutines.flow.Flow

interface ConnectionObserver {

    fun observe(): Flow<Status>

    enum class Status {
        Available, Unavailable, Losing, Lost, InternetIsAvaiable
    }
}
