/*
 * Builds the Compose screen for the more-markets fragment by turning view-model state into a
 * collapsible header and a scaffold with toolbar and content. A saveable scroll offset is the
 * shared state: the nested scroll connection writes it, a tab change resets it via
 * updateScrollOffsetMax, and animated copies of it drive the header and web view alpha. A second
 * shared state, web view visibility, is passed as a holder to both toolbar and content, and it
 * also toggles the fragment's bet group view.
 */
package com.zensazo.etopaz.presentation.main.more_market

import android.view.View
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zensazo.etopaz.common.enums.general.SportType

class MoreMarketScreenContent(private val fragment: MoreMarketFragment) {

    @Composable
    fun Content() {
        // Collection pauses below the STARTED lifecycle state; each new emission recomposes this
        // function.
        val state by fragment.viewModel.state.collectAsStateWithLifecycle()
        val selectedTab = state.selectedTab

        // Prefers sportTypeId and falls back to sportTypeRefId; with no event details this is
        // null, which is not in the list, so match states stay visible.
        val sportType =
            state.eventDetails?.sportTypeId ?: state.eventDetails?.sportTypeRefId
        val areMatchStatesHidden = sportType in listOf(
            SportType.MMA.id,
            SportType.AUSSIE_RULES.id,
            SportType.BEACH_SOCCER.id,
            SportType.BOXING.id,
            SportType.FORMULA1.id
        )

        val headerHeight = when (selectedTab) {
            BetRadarTab.INFO -> 420f
            BetRadarTab.MATCH, BetRadarTab.HEAD_TO_HEAD -> 320f
        }
        // For MMA the offset starts at 0, so the header starts collapsed.
        val maxScroll = if (sportType == SportType.MMA.id) 0f else headerHeight
        val minScroll = 0f

        // The initial value is used only on first composition or restore, so a later change of
        // maxScroll does not reset it by itself.
        val scrollOffsetState = rememberSaveable { mutableFloatStateOf(maxScroll) }
        var scrollOffset by scrollOffsetState

        var areAllMarketCollapsed by remember { mutableStateOf(false) }
        val collapsedInner: (Boolean) -> Unit = {
            areAllMarketCollapsed = it
        }

        // Runs on first composition and whenever the tab changes, writing through the state holder
        // rather than the delegated variable.
        LaunchedEffect(selectedTab) {
            updateScrollOffsetMax(selectedTab, scrollOffsetState)
        }

        // A short linear tween smooths the discrete offset jumps written by nested scrolling.
        val animScrollOffset by animateFloatAsState(
            targetValue = scrollOffset,
            animationSpec = tween(durationMillis = 100, easing = LinearEasing)
        )
        // Hides the web view while the header is (almost) fully collapsed
        val progress by animateFloatAsState(
            targetValue = if (animScrollOffset <= minScroll + 10f) 0f else 1f
        )

        val isLoading = state.isLoading

        val targetHeight = when (selectedTab) {
            BetRadarTab.INFO -> 420.dp
            BetRadarTab.MATCH, BetRadarTab.HEAD_TO_HEAD -> 320.dp
        }
        val animatedHeight by animateDpAsState(
            targetValue = targetHeight,
            animationSpec = tween<Dp>(
                durationMillis = 300,
                easing = FastOutSlowInEasing
            ), label = "height_anim"
        )


        // The holder itself is shared so the toolbar and content can flip it while this function
        // reads it.
        val isWebViewVisibleState = remember { mutableStateOf(false) }
        var isWebViewVisible by isWebViewVisibleState
        // This assignment runs on every recomposition, so the bet group is hidden whenever the web
        // view is shown.
        fragment.binding.myBetsGroup.visibility =
            if (isWebViewVisible) View.GONE else View.VISIBLE

        val listState = rememberLazyListState(0, 0)
        // Unlike maxScroll, this is 0 for all five listed sports, not only MMA; for example,
        // boxing on INFO gives a maxScroll of 420 but an effective range of 0 to 0.
        val effectiveMaxScroll =
            if (areMatchStatesHidden) 0f else when (selectedTab) {
                BetRadarTab.INFO -> 420f
                BetRadarTab.MATCH, BetRadarTab.HEAD_TO_HEAD -> 320f
            }
        // Keyed on the range, so switching from INFO to MATCH (420 to 320) builds a new connection
        // with the new bound.
        val nestedScrollConnection =
            remember(effectiveMaxScroll) {
                MoreMarketNestedScrollConnection(
                    minScroll,
                    effectiveMaxScroll,
                    listState,
                    scrollOffsetState
                )
            }

        Scaffold(
            topBar = {
                MoreMarketToolbarContent(
                    fragment = fragment,
                    isWebViewVisible = isWebViewVisibleState
                )
            },
            content = { paddingValues ->
                MoreMarketContent(
                    fragment = fragment,
                    state = rememberUpdatedState(state),
                    isMMA = areMatchStatesHidden,
                    isLoading = isLoading,
                    selectedTab = selectedTab,
                    animatedHeight = rememberUpdatedState(animatedHeight),
                    webViewAlpha = rememberUpdatedState(progress),
                    animatedScrollOffset = rememberUpdatedState(animScrollOffset),
                    areAllMarketCollapsed = areAllMarketCollapsed,
                    setAreAllMarketCollapsed = collapsedInner,
                    lazyListState = listState,
                    nestedScrollConnection = nestedScrollConnection,
                    isWebViewVisible = isWebViewVisibleState
                )(paddingValues)
            })
    }}
