/*
 * Extension helpers keep the results, live and sports filter screens in step: they size the card
 * that holds a list, outline the card of the active filter type, and show either a picked value or
 * its placeholder in a filter row. Sizing runs in a posted block, so the height of
 * linearLayoutFilterTypes is read after layout rather than while the view is still being built.
 * Each binding type has its own copy with the same body, so changing a rule means editing every
 * copy. A picked SportDto, CategoryDto, TournamentDto, String or TimeType is turned into a label
 * and an id by getNameByType and getIdByType. configureTextValue passes a row on to the sports
 * bottom-sheet configureSelectedFilter, which sets the row's text, colour and icon.
 */
package com.zensazo.etopaz.presentation.main.menu.results.filter

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.common.extension.getThemedColor
import com.zensazo.etopaz.common.util.utility.convertDpToPixel
import com.zensazo.etopaz.common.util.utility.toDp
import com.zensazo.etopaz.data.remote.dto.menu.results.CategoryDto
import com.zensazo.etopaz.data.remote.dto.menu.results.SportDto
import com.zensazo.etopaz.data.remote.dto.menu.results.TournamentDto
import com.zensazo.etopaz.databinding.FragmentFilterBinding
import com.zensazo.etopaz.databinding.FragmentLiveFilterBinding
import com.zensazo.etopaz.databinding.FragmentLiveFilterBottomSheetDialogBinding
import com.zensazo.etopaz.databinding.FragmentSportsFilterBottomSheetDialogBinding
import com.zensazo.etopaz.presentation.main.live.live_filter_fragment.LiveFilterBottomSheetDialogFragment
import com.zensazo.etopaz.presentation.main.sports.SportsFilterBottomSheetDialogFragment

/**
 * Compares the summed row height of itemCount rows with the room left in linearLayoutFilterTypes,
 * then either wraps the card or stretches it over the leftover space.
 */
fun FragmentFilterBinding.adjustRecyclerViewHeight(
    cardView: CardView,
    recyclerView: RecyclerView,
    itemCount: Int
) {
    // A view's height is 0 until its first layout. Posting delays the read until the queued block
    // runs, when the container usually has a measured height.
    recyclerView.post {
        val itemHeight = convertDpToPixel(42f, root.context)
        val itemMargin = convertDpToPixel(1f, root.context)
        // The rows are 42 each with a 1 gap between neighbours, so n rows have n-1 gaps. If the
        // conversions give 84 and 2, then 5 rows come to 84*5 + 2*4 = 428. With 0 rows the sum is
        // minus one gap.
        val totalItemsHeight = (itemHeight * itemCount) + (itemMargin * (itemCount - 1))

        // The space outside the list is held back from the container height. If the container is
        // 1200 and the held-back part converts to 576, the list may take up to 624, so 428 wraps.
        // A container shorter than the held-back part gives a negative limit, so any non-empty
        // list stretches.
        val maxHeight = linearLayoutFilterTypes.height - (convertDpToPixel(288f, root.context))

        // Wrap the card while all items fit, otherwise let it fill the remaining space
        val layoutParams = when (val parent = cardView.parent) {
            is LinearLayout -> {
                // A height of 0 with weight 1 lets LinearLayout hand the card all the space its
                // siblings leave, so a long list scrolls inside it instead of pushing them off
                // screen.
                if (totalItemsHeight <= maxHeight) LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                ) else LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1F)
            }

            is FrameLayout -> {
                // FrameLayout has no weights, so a card that does not fit fills the whole parent.
                if (totalItemsHeight <= maxHeight) FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
                ) else FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                )
            }

            else -> {
                // Any other parent gets plain ViewGroup params, which carry no margins, weight or
                // gravity.
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    if (totalItemsHeight <= maxHeight) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
        // Assigning a new params object replaces any margins or gravity the card had from its
        // layout, and it triggers a new layout pass.
        cardView.layoutParams = layoutParams
    }
}


/**
 * Uses the same sizing rule for the live filter screen; the limit comes from this binding's
 * linearLayoutFilterTypes.
 */
fun FragmentLiveFilterBinding.adjustRecyclerViewHeight(
    cardView: CardView,
    recyclerView: RecyclerView,
    itemCount: Int
) {
    recyclerView.post {
        val itemHeight = convertDpToPixel(42f, root.context)
        val itemMargin = convertDpToPixel(1f, root.context)
        val totalItemsHeight = (itemHeight * itemCount) + (itemMargin * (itemCount - 1))

        // A negative result forces the stretch branch here too, because the row sum is positive
        // whenever there is at least one item.
        val maxHeight = linearLayoutFilterTypes.height - (convertDpToPixel(288f, root.context))

        // Wrap the card while all items fit, otherwise let it fill the remaining space
        val layoutParams = when (val parent = cardView.parent) {
            is LinearLayout -> {
                if (totalItemsHeight <= maxHeight) LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                ) else LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1F)
            }

            is FrameLayout -> {
                if (totalItemsHeight <= maxHeight) FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
                ) else FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                )
            }

            else -> {
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    if (totalItemsHeight <= maxHeight) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
        cardView.layoutParams = layoutParams
    }
}

/**
 * Uses the same sizing rule for the live bottom sheet; it must be called after its list changes
 * size, because nothing here watches the adapter.
 */
fun FragmentLiveFilterBottomSheetDialogBinding.adjustRecyclerViewHeight(
    cardView: CardView,
    recyclerView: RecyclerView,
    itemCount: Int
) {
    recyclerView.post {
        val itemHeight = convertDpToPixel(42f, root.context)
        val itemMargin = convertDpToPixel(1f, root.context)
        val totalItemsHeight = (itemHeight * itemCount) + (itemMargin * (itemCount - 1))

        val maxHeight = linearLayoutFilterTypes.height - (convertDpToPixel(288f, root.context))

        // Wrap the card while all items fit, otherwise let it fill the remaining space
        val layoutParams = when (val parent = cardView.parent) {
            is LinearLayout -> {
                if (totalItemsHeight <= maxHeight) LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                ) else LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1F)
            }

            is FrameLayout -> {
                if (totalItemsHeight <= maxHeight) FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
                ) else FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                )
            }

            else -> {
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    if (totalItemsHeight <= maxHeight) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
        cardView.layoutParams = layoutParams
    }
}


/**
 * Uses the same sizing rule for the sports bottom sheet, which the same 288 margin and 42-per-row
 * constants govern.
 */
fun FragmentSportsFilterBottomSheetDialogBinding.adjustRecyclerViewHeight(
    cardView: CardView,
    recyclerView: RecyclerView,
    itemCount: Int
) {
    recyclerView.post {
        val itemHeight = convertDpToPixel(42f, root.context)
        val itemMargin = convertDpToPixel(1f, root.context)
        val totalItemsHeight = (itemHeight * itemCount) + (itemMargin * (itemCount - 1))

        val maxHeight = linearLayoutFilterTypes.height - (convertDpToPixel(288f, root.context))

        // Wrap the card while all items fit, otherwise let it fill the remaining space
        val layoutParams = when (val parent = cardView.parent) {
            is LinearLayout -> {
                if (totalItemsHeight <= maxHeight) LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                ) else LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1F)
            }

            is FrameLayout -> {
                if (totalItemsHeight <= maxHeight) FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
                ) else FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                )
            }

            else -> {
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    if (totalItemsHeight <= maxHeight) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
        cardView.layoutParams = layoutParams
    }
}
/**
 * Outlines only the card whose FilterType matches and sets every other card to 0. Going from SPORT
 * to LEAGUE therefore clears the sport outline and draws the league one in one call.
 */
fun FragmentFilterBinding.configureCardViewStrokes(filterType: FilterFragment.FilterType) {
    cardViewSportType.strokeWidth = if (filterType == FilterFragment.FilterType.SPORT) 1.toDp(root.context) else 0
    cardViewCategoryType.strokeWidth = if (filterType == FilterFragment.FilterType.CATEGORY) 1.toDp(root.context) else 0
    cardViewLeagueType.strokeWidth = if (filterType == FilterFragment.FilterType.LEAGUE) 1.toDp(root.context) else 0
    cardViewHalfType.strokeWidth = if (filterType == FilterFragment.FilterType.HALF) 1.toDp(root.context) else 0
    // TIME and HALF have cards only in this binding, so only this copy can outline them.
    cardViewTimeType.strokeWidth = if (filterType == FilterFragment.FilterType.TIME) 1.toDp(root.context) else 0
}


/**
 * Sets strokes only on the sport, category and league cards. Any other FilterType value leaves all
 * three at 0.
 */
fun FragmentLiveFilterBottomSheetDialogBinding.configureCardViewStrokes(filterType: LiveFilterBottomSheetDialogFragment.FilterType) {
    cardViewSportType.strokeWidth = if (filterType == LiveFilterBottomSheetDialogFragment.FilterType.SPORT) 1.toDp(root.context) else 0
    cardViewCategoryType.strokeWidth = if (filterType == LiveFilterBottomSheetDialogFragment.FilterType.CATEGORY) 1.toDp(root.context) else 0
    cardViewLeagueType.strokeWidth = if (filterType == LiveFilterBottomSheetDialogFragment.FilterType.LEAGUE) 1.toDp(root.context) else 0
}

/**
 * Like the live bottom sheet, this handles only the sport, category and league cards.
 */
fun FragmentSportsFilterBottomSheetDialogBinding.configureCardViewStrokes(filterType: SportsFilterBottomSheetDialogFragment.FilterType) {
    cardViewSportType.strokeWidth = if (filterType == SportsFilterBottomSheetDialogFragment.FilterType.SPORT) 1.toDp(root.context) else 0
    cardViewCategoryType.strokeWidth = if (filterType == SportsFilterBottomSheetDialogFragment.FilterType.CATEGORY) 1.toDp(root.context) else 0
    cardViewLeagueType.strokeWidth = if (filterType == SportsFilterBottomSheetDialogFragment.FilterType.LEAGUE) 1.toDp(root.context) else 0
}


/**
 * A non-empty selection is shown in the stronger theme colour. A null or empty one falls back to
 * the string resource in defaultText, shown in the muted colour.
 */
fun FragmentFilterBinding.configureSelectedFilter(
    textView: TextView,
    selectedFilter: String?,
    defaultText: Int
) {
    // An empty string counts as no selection, so a cleared value shows the placeholder rather than
    // a blank row.
    if (!selectedFilter.isNullOrEmpty()) {
        textView.text = selectedFilter
        textView.setTextColor(root.context.getThemedColor(R.attr.colorNeutral975AndNeutral1))
    } else {
        // defaultText must be a string resource id. Any other Int makes getString throw.
        textView.text = root.context.getString(defaultText)
        textView.setTextColor(root.context.getThemedColor(R.attr.colorNeutral600AndNeutral400))
    }
}


/**
 * Applies the same text and colour rule to the live filter screen, without an icon.
 */
fun FragmentLiveFilterBinding.configureSelectedFilter(
    textView: TextView,
    selectedFilter: String?,
    defaultText: Int
) {
    if (!selectedFilter.isNullOrEmpty()) {
        textView.text = selectedFilter
        textView.setTextColor(root.context.getThemedColor(R.attr.colorNeutral975AndNeutral1))
    } else {
        textView.text = root.context.getString(defaultText)
        textView.setTextColor(root.context.getThemedColor(R.attr.colorNeutral600AndNeutral400))
    }
}

/**
 * Adds an icon to the rule: a close icon once a value is picked, and an arrow when the row is
 * empty. A null imageView leaves just the text and colour changes.
 */
fun FragmentLiveFilterBottomSheetDialogBinding.configureSelectedFilter(
    textView: TextView,
    selectedFilter: String?,
    defaultText: Int,
    imageView: ImageView?
) {
    if (!selectedFilter.isNullOrEmpty()) {
        textView.text = selectedFilter
        textView.setTextColor(root.context.getThemedColor(R.attr.colorNeutral975AndNeutral1))
        imageView?.setImageResource(R.drawable.ic_close_20_dp)
        // An ImageView does not report which resource id it was given, so the tag records whether
        // the close or the arrow icon is showing.
        imageView?.setTag(R.drawable.ic_close_20_dp)
    } else {
        textView.text = root.context.getString(defaultText)
        textView.setTextColor(root.context.getThemedColor(R.attr.colorNeutral600AndNeutral400))
        imageView?.setImageResource(R.drawable.ic_arrow_bottom)
        imageView?.setTag(R.drawable.ic_arrow_bottom)
    }
}

/**
 * Follows the same text, colour and icon rule as the live bottom sheet; configureTextValue calls
 * this copy.
 */
fun FragmentSportsFilterBottomSheetDialogBinding.configureSelectedFilter(
    textView: TextView,
    selectedFilter: String?,
    defaultText: Int,
    imageView: ImageView?
) {
    if (!selectedFilter.isNullOrEmpty()) {
        textView.text = selectedFilter
        textView.setTextColor(root.context.getThemedColor(R.attr.colorNeutral975AndNeutral1))
        imageView?.setImageResource(R.drawable.ic_close_20_dp)
        imageView?.setTag(R.drawable.ic_close_20_dp)
    } else {
        textView.text = root.context.getString(defaultText)
        textView.setTextColor(root.context.getThemedColor(R.attr.colorNeutral600AndNeutral400))
        imageView?.setImageResource(R.drawable.ic_arrow_bottom)
        imageView?.setTag(R.drawable.ic_arrow_bottom)
    }
}

/**
 * The name a filter row shows for a picked item; a time type's name is its label.
 */
fun FragmentSportsFilterBottomSheetDialogBinding.getNameByType(item: Any): String? = when (item) {
    is SportDto -> item.name
    is CategoryDto -> item.name
    is TournamentDto -> item.name
    is String -> item
    is TimeType -> root.context.getString(item.text)
    else -> null
}

/**
 * The id of a picked item; a time type's id is its enum name.
 */
fun getIdByType(item: Any): String? = when (item) {
    is SportDto -> item.id
    is CategoryDto -> item.id
    is TournamentDto -> item.id
    is String -> item
    is TimeType -> item.name
    else -> null
}

/**
 * Shows a picked item in its filter row: its name, or the name kept in the state when it has none.
 * An item without an id (one rebuilt from a cleared state) shows the default text and the arrow.
 */
fun TextView.configureTextValue(
    context: Context,
    textValue: String?,
    @StringRes defaultTextResId: Int,
    statetext: String?,
    binding: FragmentSportsFilterBottomSheetDialogBinding,
    itemId: String?,
    imageView: ImageView?
) {
    // A null itemId forces the placeholder whatever the text. Otherwise textValue is used, and
    // statetext only when textValue is null. So ("Football", id "1") shows Football, (null, id
    // "1", state "Tennis") shows Tennis, and an empty textValue still shows the placeholder.
    binding.configureSelectedFilter(this, if (itemId == null) null else textValue ?: statetext, defaultTextResId, imageView)
}
