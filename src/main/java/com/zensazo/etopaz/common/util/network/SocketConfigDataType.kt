/*
 * Gson type token that captures SocketConfigData for typed JSON parsing.
 */
package com.zensazo.etopaz.common.util.network

import com.zensazo.etopaz.data.remote.socket.SocketConfigData
import com.google.gson.reflect.TypeToken

class SocketConfigDataType : TypeToken<SocketConfigData>()
