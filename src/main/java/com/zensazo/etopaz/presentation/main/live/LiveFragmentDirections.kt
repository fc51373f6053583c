/*
 * Builds the navigation requests that lead away from the live screen to the more-market, search,
 * sort, filter and schedule-filter destinations. Callers use the companion factory functions, and
 * each one wraps its arguments in a small action class. Each class pairs a fixed action id with a
 * Bundle that holds its fields under string keys, and the receiving destination reads them back by
 * those keys. equals and hashCode compare by fields, so two requests with the same id type and
 * arguments are treated as equal.
 */
package com.zensazo.etopaz.presentation.main.live

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zensazo.etopaz.R

/**
 * The private constructor means this class is never created; it only namespaces the companion
 * factories and the nested action classes.
 */
abstract class LiveFragmentDirections private constructor() {
    companion object {
        /**
         * Both arguments must be passed here, even though the action class itself defaults them to
         * null.
         */
        public fun actionLiveFragmentToMoreMarketFragment(eventId: String?,
                sportId: String?): NavDirections = ActionLiveFragmentToMoreMarketFragment(eventId,
                sportId)

        /**
         * With no arguments the Bundle holds selectedValue "1", and timeType is stored under its
         * key as a null value.
         */
        public fun actionLiveFragmentToLiveSortBottomSheetDialogFragment(
            selectedValue: String = "1",
            timeType: String? = null
        ): NavDirections = ActionLiveFragmentToLiveSortBottomSheetDialogFragment(selectedValue,
                timeType)

        /**
         * This action carries no arguments, so ActionOnlyNavDirections is used with just the
         * action id and an empty Bundle.
         */
        public fun actionLiveFragmentToLiveFilterBottomSheetDialogFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_liveFragment_to_liveFilterBottomSheetDialogFragment)

        /**
         * isLive is required here, although the action class defaults it to false.
         */
        public fun actionLiveFragmentToSearchFragment(isLive: Boolean): NavDirections =
                ActionLiveFragmentToSearchFragment(isLive)

        /**
         * timeFilter is non-null, so the destination always receives a string under "timeFilter".
         */
        public fun actionLiveFragmentToLiveScheduleFilterBottomSheetDialogFragment(timeFilter: String):
                NavDirections = ActionLiveFragmentToLiveScheduleFilterBottomSheetDialogFragment(timeFilter)
    }

    public class ActionLiveFragmentToMoreMarketFragment(
        public val eventId: String? = null,
        public val sportId: String? = null,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_liveFragment_to_moreMarketFragment

        /**
         * A new Bundle is built on each read. The key strings are what the receiving side looks
         * up, so renaming a key here without renaming it there loses the value.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("eventId", this.eventId)
                result.putString("sportId", this.sportId)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionLiveFragmentToMoreMarketFragment) return false
            if (this.eventId != other.eventId) return false
            if (this.sportId != other.sportId) return false
            return true
        }

        public override fun hashCode(): Int {
            // A null field adds 0. Example: eventId null and sportId "a" gives 0 * 31 + 97 = 97.
            var result = eventId?.hashCode() ?: 0
            result = 31 * result + (sportId?.hashCode() ?: 0)
            return result
        }

        public override fun toString(): String =
                "ActionLiveFragmentToMoreMarketFragment(eventId=${this.eventId}, sportId=${this.sportId})"
    }

    public class ActionLiveFragmentToLiveSortBottomSheetDialogFragment(
        public val selectedValue: String = "1",
        public val timeType: String? = null,
    ) : NavDirections {
        public override val actionId: Int =
                R.id.action_liveFragment_to_liveSortBottomSheetDialogFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("selectedValue", this.selectedValue)
                result.putString("timeType", this.timeType)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionLiveFragmentToLiveSortBottomSheetDialogFragment) return false
            if (this.selectedValue != other.selectedValue) return false
            if (this.timeType != other.timeType) return false
            return true
        }

        public override fun hashCode(): Int {
            // selectedValue is non-null, so its hash is taken directly. Example: with the
            // defaults, "1" hashes to 49 and a null timeType adds 0, giving 49 * 31 = 1519.
            var result = selectedValue.hashCode()
            result = 31 * result + (timeType?.hashCode() ?: 0)
            return result
        }

        public override fun toString(): String =
                "ActionLiveFragmentToLiveSortBottomSheetDialogFragment(selectedValue=${this.selectedValue}, timeType=${this.timeType})"
    }

    public class ActionLiveFragmentToSearchFragment(
        public val isLive: Boolean = false,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_liveFragment_to_searchFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isLive", this.isLive)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionLiveFragmentToSearchFragment) return false
            if (this.isLive != other.isLive) return false
            return true
        }

        /**
         * The hash depends only on the Boolean, so there are just two possible values.
         */
        public override fun hashCode(): Int = isLive.hashCode()

        public override fun toString(): String =
                "ActionLiveFragmentToSearchFragment(isLive=${this.isLive})"
    }

    public class ActionLiveFragmentToLiveScheduleFilterBottomSheetDialogFragment(
        public val timeFilter: String,
    ) : NavDirections {
        public override val actionId: Int =
                R.id.action_liveFragment_to_liveScheduleFilterBottomSheetDialogFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("timeFilter", this.timeFilter)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionLiveFragmentToLiveScheduleFilterBottomSheetDialogFragment) return false
            if (this.timeFilter != other.timeFilter) return false
            return true
        }

        /**
         * The hash equals that of timeFilter, which matches equals comparing only that field.
         */
        public override fun hashCode(): Int = timeFilter.hashCode()

        public override fun toString(): String =
                "ActionLiveFragmentToLiveScheduleFilterBottomSheetDialogFragment(timeFilter=${this.timeFilter})"
    }
}
