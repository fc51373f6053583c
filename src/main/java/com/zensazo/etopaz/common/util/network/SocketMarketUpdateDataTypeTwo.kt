/*
 * Gson type token that captures the same SocketMarketUpdateData type as the first variant.
 */
package com.zensazo.etopaz.common.util.network

import com.zensazo.etopaz.data.remote.socket.SocketMarketUpdateData
import com.google.gson.reflect.TypeToken

class SocketMarketUpdateDataTypeTwo : TypeToken<SocketMarketUpdateData>()
