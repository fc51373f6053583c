/*
 * Picks a season's flag image by its country code and hands the drawable id to Coil to display.
 */
package com.zensazo.etopaz.presentation.main.live

import android.widget.ImageView
import coil.load
import com.zensazo.etopaz.R
import com.zensazo.etopaz.data.remote.dto.feed.events.Season
import java.util.Locale

// Loads the "flag_<country code>" drawable, falling back to the international flag
fun setUpSeasonFlag(imageViewSeasonFlag: ImageView, seasonsData: Season) {
    val flagResId = if (seasonsData.countryCode.isNullOrEmpty().not()) {
        // Locale.ROOT keeps the lowercasing the same under any device locale, so " GB " becomes
        // "flag_gb".
        val countryCode = seasonsData.countryCode?.trim()?.lowercase(Locale.ROOT)
        val flagResourceName = "flag_$countryCode"
        // A zero id means no drawable has that name, and takeIf turns it into null so the fallback
        // applies.
        imageViewSeasonFlag.context.resources.getIdentifier(
            flagResourceName,
            "drawable",
            imageViewSeasonFlag.context.packageName
        ).takeIf { it != 0 } ?: R.drawable.flag_international
    } else {
        R.drawable.flag_international
    }
    imageViewSeasonFlag.load(flagResId)
}
