/*
 * Turns a banner's JSON action string into a BannerActionData variant chosen by its "type" field,
 * filling link details from sibling keys.
 */
package com.zensazo.etopaz.presentation.main.home.banner

import org.json.JSONObject

fun String?.parseToAction(): BannerActionData {
    return try {
        // Null or empty input, an unrecognised type and any parse exception all end as Unknown, so
        // callers never see a throw.
        if (this.isNullOrEmpty()) return BannerActionData.Unknown
        JSONObject(this).run {
            when (optString("type")) {
                "internal-link" -> {
                    BannerActionData.InternalLink(
                        page = InternalPage.getFromPageName(optString("page")),
                        eventId = optString("eventId").takeIf { it.isNotEmpty() },
                        sportId = optString("sportId").takeIf { it.isNotEmpty() },
                        categoryId = optString("categoryId").takeIf { it.isNotEmpty() },
                        tournamentId = optString("tournamentId").takeIf { it.isNotEmpty() }
                    )
                }
                "external-link" -> BannerActionData.ExternalLink(url = optString("url"))
                "info" -> BannerActionData.Info
                else -> {
                    BannerActionData.Unknown
                }
            }
        }
    } catch (e: Exception) {
        BannerActionData.Unknown
    }
}
