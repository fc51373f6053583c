package com.zensazo.etopaz.presentation.main.live

import androidx.core.view.isVisible
import com.zensazo.etopaz.common.util.utility.convertLongToDateAndTimeStringGMT4
import com.zensazo.etopaz.data.remote.dto.feed.events.Event
import com.zensazo.etopaz.databinding.ListItemBetBinding

/**
 * Fills an event row's status column: a match in play shows its score and minute, any other
 * event its start date and time.
 */
object LiveMatchStatusHandler {

    /** The list the row is shown in. */
    enum class ViewMode {
        FEATURED,
        LIVE_SPORTS,
        PREMATCH
    }

    fun render(binding: ListItemBetBinding, event: Event, mode: ViewMode) {
        val statistics = event.liveStatistics
        // A pre-match list shows the start even for an event that has begun since it loaded.
        val inPlay = event.live == true && mode != ViewMode.PREMATCH
        binding.layoutScore.isVisible = inPlay
        binding.textViewBlinkingApostrophe.isVisible = inPlay && statistics?.eventTimeInMinutes != null
        if (inPlay) {
            binding.textViewHomeScore.text = (statistics?.homeTeamScore ?: 0.0).toInt().toString()
            binding.textViewAwayScore.text = (statistics?.awayTeamScore ?: 0.0).toInt().toString()
            binding.textViewMatchStatus.text = statistics?.eventTimeInMinutes?.toString() ?: statistics?.eventTime.orEmpty()
        } else {
            val (date, time) = convertLongToDateAndTimeStringGMT4(event.startedAt ?: 0L)
            binding.textViewMatchStatus.text = "$date $time"
        }
    }
}
