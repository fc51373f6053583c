/*
 * Gson type token that captures SocketMarketUpdateData for typed JSON parsing.
 */
package com.zensazo.etopaz.common.util.network

import com.zensazo.etopaz.data.remote.socket.SocketMarketUpdateData
import com.google.gson.reflect.TypeToken

class SocketMarketUpdateDataTypeOne : TypeToken<SocketMarketUpdateData>()
