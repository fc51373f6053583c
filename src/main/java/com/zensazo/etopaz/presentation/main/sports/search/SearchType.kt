package com.zensazo.etopaz.presentation.main.sports.search

import androidx.annotation.StringRes
import com.zensazo.etopaz.R

/**
 * The result tabs of the search screen, drawn in this order and selected by ordinal; type is the
 * tab's label.
 */
enum class SearchType(@StringRes val type: Int) {
    ALL(R.string.text_all),
    LEAGUES(R.string.text_leagues),
    EVENTS(R.string.text_matches)
}
