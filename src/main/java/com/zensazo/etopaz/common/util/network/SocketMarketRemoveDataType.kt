/*
 * Gson type token that captures SocketMarketRemoveData for typed JSON parsing.
 */
package com.zensazo.etopaz.common.util.network

import com.zensazo.etopaz.data.remote.socket.SocketMarketRemoveData
import com.google.gson.reflect.TypeToken

class SocketMarketRemoveDataType : TypeToken<SocketMarketRemoveData>()
