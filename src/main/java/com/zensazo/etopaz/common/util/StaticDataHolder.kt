package com.zensazo.etopaz.common.util

import android.content.Context
import com.zensazo.etopaz.data.remote.dto.feed.descriptions.MatchDescriptionsResponse

/**
 * Process-wide holder of feed data that several screens read: the market and outcome descriptions
 * loaded once by the live and more-markets screens.
 */
object StaticDataHolder {

    lateinit var appContext: Context
        private set

    var matchDescriptionsData: MatchDescriptionsResponse? = null

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    @JvmName("updateMatchDescriptionsData")
    fun setMatchDescriptionsData(data: MatchDescriptionsResponse?) {
        matchDescriptionsData = data
    }
}
