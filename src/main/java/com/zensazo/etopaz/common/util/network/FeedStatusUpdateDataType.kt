/*
 * Gson type token that captures FeedStatusUpdateData for typed JSON parsing.
 */
package com.zensazo.etopaz.common.util.network

import com.zensazo.etopaz.data.remote.socket.FeedStatusUpdateData
import com.google.gson.reflect.TypeToken

class FeedStatusUpdateDataType : TypeToken<FeedStatusUpdateData>()
