/*
 * Models where a home banner tap leads: an external URL, an in-app page with optional ids, info,
 * or unknown.
 */
package com.zensazo.etopaz.presentation.main.home.banner

sealed class BannerActionData {
    data class ExternalLink(val url: String) : BannerActionData()
    data class InternalLink(
        val page: InternalPage?, val eventId: String?,
        val sportId: String?, val categoryId: String?,
        val tournamentId: String?, val promotionId: Int? = null
    ) : BannerActionData()

    object Unknown : BannerActionData()
    data object Info : BannerActionData()
}
