/*
 * Shows one promotion by its id: on bind the fragment asks its own PromotionViewModel for the
 * promotion, then fills the views from each state that carries promotion data. An image URL ending
 * in .lottie plays as a looping animation in a Compose view, and any other URL loads into the
 * photo card.
 */
package com.zensazo.etopaz.presentation.main.menu.promotions.detail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import coil.load
import com.lottiefiles.welverio.core.compose.ui.WelveRioAnimation
import com.lottiefiles.welverio.core.util.WelveRioSource
import com.welverio.dlplayer.Mode
import com.zensazo.etopaz.common.base.BaseFragment
import com.zensazo.etopaz.common.base.BindingInflate
import com.zensazo.etopaz.common.util.utility.convertTimestampToFormattedDate
import com.zensazo.etopaz.data.remote.dto.menu.promotion.PromotionDto
import com.zensazo.etopaz.databinding.FragmentPromotionDetailBinding
import com.zensazo.etopaz.presentation.main.menu.promotions.PromotionViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * One promotion, opened from the list or from a promotion banner: its picture (or its animation,
 * for a .lottie file), title, dates and text.
 */
@AndroidEntryPoint(BaseFragment::class)
class PromotionDetailFragment : Hilt_PromotionDetailFragment<FragmentPromotionDetailBinding>() {

    /**
     * viewModels scopes this instance to this fragment, so it holds only the promotion asked for
     * here.
     */
    private val viewModel by viewModels<PromotionViewModel>()

    private val args by navArgs<PromotionDetailFragmentArgs>()

    override val onInflate: BindingInflate<FragmentPromotionDetailBinding>
        get() = FragmentPromotionDetailBinding::inflate

    /**
     * The request is made when the binding is set up, and its result arrives through
     * viewModel.state rather than as a return value.
     */
    override val onBind: FragmentPromotionDetailBinding.() -> Unit
        get() = { viewModel.getPromotionById(args.promotionId) }

    override fun FragmentPromotionDetailBinding.observeValues() {
        // Collection runs in the view lifecycle's scope, so it stops when the view is destroyed
        // and starts again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            // A state with no promotionData leaves the views as they were.
            viewModel.state.collect { state -> state.promotionData?.let { show(it) } }
        }
    }

    private fun FragmentPromotionDetailBinding.show(promotion: PromotionDto) {
        // The suffix check is case-sensitive, and a null image counts as not animated, so it takes
        // the photo path.
        val animated = promotion.image?.endsWith(".lottie") == true
        // Exactly one of the card and the animation view is visible at a time.
        cardViewPromotionPhoto.isVisible = !animated
        promotionDetailLottie.isVisible = animated
        if (animated) {
            // setContent replaces any earlier composition, so a new state restarts the animation
            // from its URL.
            promotionDetailLottie.setContent {
                WelveRioAnimation(
                    source = WelveRioSource.Url(promotion.image.orEmpty()),
                    autoplay = true,
                    loop = true,
                    useFrameInterpolation = false,
                    speed = 1f,
                    mode = Mode.FORWARD,
                    modifier = Modifier.fillMaxSize()
                )
            }
        } else {
            // A null image goes to coil's load unchanged.
            imageViewPromotionPhoto.load(promotion.image)
        }
        textViewPromotionTitle.text = promotion.title
        // With both times present this gives two dd/MM/yyyy dates joined by " - "; with only one
        // it gives that date, and with neither it gives empty text.
        textViewPromotionDate.text = listOfNotNull(promotion.startTime, promotion.endTime)
            .joinToString(" - ") { it.convertTimestampToFormattedDate("dd/MM/yyyy") }
        // The content is preferred over the description, and with both null the text is empty;
        // compact mode puts single line breaks between block elements.
        textViewPromotionDescription.text =
            HtmlCompat.fromHtml(promotion.content ?: promotion.description.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
