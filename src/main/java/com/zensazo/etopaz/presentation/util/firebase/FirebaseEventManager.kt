/*
 * Sends analytics events with an optional user id, and suppresses repeats of once-only events for
 * the lifetime of this process only.
 */
package com.zensazo.etopaz.presentation.util.firebase

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

object FirebaseEventManager {

    private val firebaseAnalytics = Firebase.analytics
    private val trackedEvents = mutableSetOf<FirebaseEvents>()

    fun logEvent(event: FirebaseEvents, userId: Int? = null) {
        val params = Bundle().apply {
            if (userId != null) putInt("user_id", userId)
        }

        // The set is in memory, so a once-only event is logged again after the process restarts.
        if (event.logOnlyOnce && trackedEvents.contains(event)) {
            return
        }

        firebaseAnalytics.logEvent(event.eventName, params)

        // The event is recorded only after it has been sent.
        if (event.logOnlyOnce) {
            trackedEvents.add(event)
        }
    }
}
