/*
 * Refreshes live schedule events when the flag is true, otherwise the regular events.
 */
package com.zensazo.etopaz.presentation.main.live

private suspend fun LiveViewModel.refreshMatchDescriptions(isLiveSchedule: Boolean) {

    if (isLiveSchedule)
        refreshLiveScheduleEvents()
    else
        refreshEvents()
}
