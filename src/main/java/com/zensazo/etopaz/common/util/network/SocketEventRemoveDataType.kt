/*
 * Gson type token that captures SocketEventRemoveData for typed JSON parsing.
 */
package com.zensazo.etopaz.common.util.network

import com.zensazo.etopaz.data.remote.socket.SocketEventRemoveData
import com.google.gson.reflect.TypeToken

class SocketEventRemoveDataType : TypeToken<SocketEventRemoveData>()
