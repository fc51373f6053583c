/*
 * Renders the event's "more markets" screen as a callable object that a fragment invokes with
 * scaffold paddings. A tab row switches between a live match tracker (offered only when the event
 * has a stream), info and head-to-head. The area below the tabs shows, for the match tab, either
 * the stream player or a locked prompt, and for the other tabs a BetRadar web view. A market list
 * is then drawn on top, a loading overlay covers it while loading, and a web view overlay slides
 * in from the side. Tab clicks go to `fragment.viewModel`; the plain constructor values such as
 * `selectedTab` and `isLoading` are fixed per instance, while the `State` holders are re-read on
 * each recomposition.
 */
package com.zensazo.etopaz.presentation.main.more_market

import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.medium14
import com.zensazo.etopaz.common.util.compose.medium16
import com.zensazo.etopaz.common.util.compose.red500
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.common.util.utility.AppSettings
import com.zensazo.etopaz.data.remote.dto.more_market.MoreMarketState
import com.zensazo.etopaz.presentation.common.bottom_sheet.specifiers_bottom_sheet.MaterialButton
import com.zensazo.etopaz.presentation.login.LoginActivity
import com.zensazo.etopaz.presentation.register.RegisterActivity
import com.zensazo.etopaz.presentation.util.PipManager
import com.zensazo.etopaz.presentation.util.VideoPlayer

/**
 * Holds everything the screen reads. `animatedHeight`, `webViewAlpha` and `animatedScrollOffset`
 * are `State` objects read inside composition, so their animations recompose this content on every
 * frame. `selectedTab`, `isLoading`, `isMMA` and `areAllMarketCollapsed` are plain values, so they
 * change only when the caller builds a new instance. `isWebViewVisible` is shared mutable state
 * that controls the side overlay.
 */
class MoreMarketContent(
    private val fragment: MoreMarketFragment,
    private val state: State<MoreMarketState>,
    private val isMMA: Boolean,
    private val isLoading: Boolean,
    private val selectedTab: BetRadarTab,
    private val animatedHeight: State<Dp>,
    private val webViewAlpha: State<Float>,
    private val animatedScrollOffset: State<Float>,
    private val areAllMarketCollapsed: Boolean,
    private val setAreAllMarketCollapsed: (Boolean) -> Unit,
    private val lazyListState: LazyListState,
    private val nestedScrollConnection: NestedScrollConnection,
    private val isWebViewVisible: MutableState<Boolean>,
) {
    /**
     * Being an `operator invoke`, the object is called like a composable function, for example
     * `content(paddings)`.
     */
    @Composable
    operator fun invoke(paddings: PaddingValues) {
        // Login status is collected with lifecycle awareness and is used only to decide whether
        // the register and login buttons appear under the locked match prompt.
        val isLoggedIn by fragment.viewModel.isLoggedInFlow.collectAsStateWithLifecycle()
        // The children of this Box are stacked in order: the tab column, then the market list,
        // then the loading overlay, then the web view overlay, so each later child draws over the
        // earlier ones.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings)
                .background(themedColor(R.attr.colorNeutral50AndNeutral999))
        ) {
            // Holds the tab row and the animated content area beneath it; the market list Box
            // further down is offset to sit over this column.
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .padding(12.dp)
                        .background(themedColor(R.attr.colorNeutral50AndNeutral999)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Every tab gets `weight(1f)`, so the visible tabs share the width equally:
                    // three thirds when the event has a stream, two halves when it does not.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(4.dp))
                            .background(themedColor(R.attr.colorNeutral1AndNeutral975))
                            .padding(4.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The match tracker tab is offered only for events with a stream
                        if (state.value.eventDetails?.hasStream == true) {
                            TabItem(
                                modifier = Modifier.weight(1f),
                                text = stringResource(R.string.live_match_tracker),
                                selected = selectedTab == BetRadarTab.MATCH,
                                onClick = {
                                    fragment.viewModel.updateSelectedTab(BetRadarTab.MATCH)
                                }
                            )
                        }
                        // Each tab is selected only when the constructor's `selectedTab` equals
                        // its enum value; a click only asks the view model to change it.
                        TabItem(
                            modifier = Modifier.weight(1f),
                            text = stringResource(R.string.live_info),
                            selected = selectedTab == BetRadarTab.INFO,
                            onClick = {
                                fragment.viewModel.updateSelectedTab(BetRadarTab.INFO)
                            }
                        )
                        TabItem(
                            modifier = Modifier.weight(1f),
                            text = stringResource(R.string.head_to_head),
                            selected = selectedTab == BetRadarTab.HEAD_TO_HEAD,
                            onClick = {
                                fragment.viewModel.updateSelectedTab(BetRadarTab.HEAD_TO_HEAD)
                            }
                        )
                    }

                }

                // Height and alpha come from animated `State` values, so the area can grow, shrink
                // or fade while the tab content inside stays composed.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(animatedHeight.value)
                        .alpha(webViewAlpha.value)
                ) {
                    // Only the match tab uses the stream or lock branch; the info and head-to-head
                    // tabs both fall through to the web view, which receives `selectedTab` to
                    // choose its page.
                    if (selectedTab == BetRadarTab.MATCH) {
                        val streamUrl = state.value.streamUrl
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.Center)
                        ) {
                            // A null or empty stream URL both count as having no stream and lead
                            // to the bet-lock branch.
                            if (!streamUrl.isNullOrEmpty()) {
                                // While `PipManager` reports fullscreen as active, a black
                                // placeholder with a message replaces the inline player, so this
                                // Box does not compose a second `VideoPlayer`.
                                val isPipActive by PipManager.isFullscreenActive
                                    .collectAsState()
                                if (!isPipActive) {
                                    // The bottom padding of 60 dp keeps the player clear of the
                                    // bottom strip of the area, where the market list's top edge
                                    // can overlap it.
                                    VideoPlayer(
                                        url = streamUrl,
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .padding(bottom = 60.dp)
                                            .padding(horizontal = 10.dp)
                                    )
                                } else {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .background(Color.Black),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            text = stringResource(R.string.pip_active_message),
                                            color = Color.White,
                                            style = medium14
                                        )
                                    }
                                }
                            } else {
                                // The check is against `false`, not against "not true", so a
                                // `null` `hasUserBet` shows nothing here; only an explicit `false`
                                // shows the lock prompt.
                                if (state.value.hasUserBet == false) {
                                    Column(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .background(themedColor(R.attr.colorNeutral25AndNeutral975))
                                            .padding(top = 32.dp)
                                            .padding(horizontal = 21.dp)
                                            .align(
                                                Alignment.Center
                                            ),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        // Decorative lock icon, so it has no content description;
                                        // the explanatory text follows it.
                                        Icon(
                                            painter = painterResource(R.drawable.ic_lock_live),
                                            contentDescription = null,
                                            tint = red500
                                        )
                                        Spacer(modifier = Modifier.height(16.dp))
                                        Text(
                                            text = stringResource(R.string.text_lastBet),
                                            textAlign = TextAlign.Center,
                                            style = medium14.copy(
                                                color = themedColor(R.attr.colorNeutral975AndNeutral1),
                                            ),
                                        )
                                        // Logged-in users see only the lock message; logged-out
                                        // users also get buttons to register or log in.
                                        if (!isLoggedIn) {
                                            // Starts `RegisterActivity` from the fragment.
                                            // `requireContext()` throws if the click arrives after
                                            // the fragment has been detached.
                                            MaterialButton(
                                                onClick = {
                                                    fragment.startActivity(
                                                        Intent(
                                                            fragment.requireContext(),
                                                            RegisterActivity::class.java
                                                        )
                                                    )
                                                },
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(top = 16.dp),
                                                text = stringResource(R.string.action_register),
                                            )
                                            Spacer(modifier = Modifier.height(2.dp))
                                            // Same launch pattern for `LoginActivity`. The red
                                            // text on a neutral container sets it apart from the
                                            // default-styled register button above.
                                            MaterialButton(
                                                onClick = {
                                                    fragment.startActivity(
                                                        Intent(
                                                            fragment.requireContext(),
                                                            LoginActivity::class.java
                                                        )
                                                    )
                                                },
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(top = 16.dp),
                                                text = stringResource(R.string.action_login),
                                                textStyle = medium16.copy(
                                                    color = red500,
                                                ),
                                                buttonColors = ButtonDefaults.buttonColors().copy(
                                                    containerColor = themedColor(
                                                        R.attr.colorNeutral25AndNeutral975
                                                    )
                                                ),
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // The event id comes from the fragment's navigation arguments, and the
                        // token from the screen state is passed to the web view as `jwt`.
                        val eventId = fragment.args.eventId
                        val lcpMediaToken = state.value.lcpToken
                        val appLanguage = AppSettings.language
                        // The app language `"eng"` is mapped to `null`, so the web view gets no
                        // language for it; any other code, such as the current app language, is
                        // passed through unchanged.
                        val language = if (appLanguage != "eng") {
                            appLanguage
                        } else {
                            null
                        }
                        // The same animated height and alpha are applied again here, on top of the
                        // parent Box's values.
                        BetRadarWebView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(animatedHeight.value)
                                .alpha(webViewAlpha.value),
                            eventId = eventId,
                            language = language,
                            selectedTab = selectedTab,
                            jwt = lcpMediaToken,
                        )
                    }
                }
            }

            // The last-message data decides the header height of the market list: 43 dp without a
            // message, 104 dp with one.
            val lastMessageData = state.value.lastMessageData
            val targetHeight = if (lastMessageData == null) 43.dp else 104.dp
            // Animates between 43 dp and 104 dp whenever the last message appears or disappears,
            // and is handed to the market list as `heightDelegate` rather than being read here.
            val animatableElevation = animateDpAsState(
                targetValue = targetHeight
            )
            // MMA events keep the market list pinned at offset 0; otherwise a scroll offset of,
            // for example, 120f moves the list 120 dp down over the content area.
            val yPos = if (isMMA) {
                0.dp
            } else {
                animatedScrollOffset.value.dp
            }

            // The Box fills the whole screen and is only shifted by `offset`, so the tab row and
            // content area above stay visible only as far as the offset uncovers them.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .offset(y = yPos)
                    .background(themedColor(R.attr.colorNeutral50AndNeutral999))
            ) {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    color = themedColor(R.attr.colorNeutral50AndNeutral999)
                ) {
                    // The market list is hidden while loading. A new `AnimatedMarketContent` is
                    // built on each recomposition and invoked with this `AnimatedVisibility` scope
                    // as its receiver.
                    AnimatedVisibility(visible = !isLoading) { AnimatedMarketContent(
                        fragment = fragment,
                        areAllMarketCollapsed = areAllMarketCollapsed,
                        setAreAllMarketCollapsed = setAreAllMarketCollapsed,
                        state = state,
                        lazyListState = lazyListState,
                        nestedScrollConnection = nestedScrollConnection,
                        heightDelegate = animatableElevation,
                        lastMessage = lastMessageData,
                    )(this) }
                }
            }

            // Fades in over the market list when `isLoading` turns true and fades out when it
            // turns false, while the list itself uses the default enter and exit animations.
            AnimatedVisibility(
                visible = isLoading,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                LoadingContent()
            }

            // The `{ it }` lambdas return the full width, so the overlay starts and ends one full
            // width off to the right, with a 300 ms slide and fade running together in both
            // directions.
            AnimatedVisibility(
                visible = isWebViewVisible.value,
                enter = slideInHorizontally(animationSpec = tween(300)) { it } + fadeIn(
                    animationSpec = tween(300)
                ),
                exit = slideOutHorizontally(animationSpec = tween(300)) { it } + fadeOut(
                    animationSpec = tween(
                        300
                    )
                )
            ) {
                // The overlay is composed only while `isWebViewVisible` is true or its exit
                // animation is still running; it gets the fragment so it can reach the same view
                // model and arguments.
                moreMarketFragmentWebViewOverlay(fragment)
            }

        }
    }
}
