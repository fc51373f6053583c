/*
 * Gson type token that captures SocketEventAddData for typed JSON parsing.
 */
package com.zensazo.etopaz.common.util.network

import com.zensazo.etopaz.data.remote.socket.SocketEventAddData
import com.google.gson.reflect.TypeToken

class SocketEventAddDataType : TypeToken<SocketEventAddData>()
