package com.zensazo.etopaz.presentation.main.menu.terms

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.base.BaseFragment
import com.zensazo.etopaz.common.base.BindingInflate
import com.zensazo.etopaz.common.util.compose.regular14
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.databinding.FragmentTextBinding
import com.zensazo.etopaz.presentation.main.menu.MenuViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * A text screen: for a sport's betting rules (screenType 2, text the sport's key) the rule the
 * server gives for that sport, as formatted text; otherwise (the terms, screenType 1) the text it is
 * handed, or the app's own terms when it is handed none.
 */
@AndroidEntryPoint(BaseFragment::class)
class TextFragment : Hilt_TextFragment<FragmentTextBinding>() {

    private val args by navArgs<TextFragmentArgs>()

    private val viewModel by viewModels<MenuViewModel>()

    override val onInflate: BindingInflate<FragmentTextBinding>
        get() = FragmentTextBinding::inflate

    override val onBind: FragmentTextBinding.() -> Unit
        get() = { if (args.screenType == BETTING_RULE) viewModel.getBettingRuleText(args.text) }

    override fun FragmentTextBinding.initViews() {
        textView.setContent {
            val state by viewModel.state.collectAsStateWithLifecycle()
            val text = if (args.screenType == BETTING_RULE) state.content.orEmpty() else args.text.ifEmpty { getString(R.string.text_terms_and_conditions_content) }
            Text(
                text = AnnotatedString.fromHtml(text),
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                style = regular14.copy(color = themedColor(R.attr.colorNeutral975AndNeutral1))
            )
        }
    }

    private companion object {
        /** The screen type a sport's betting rules open this screen with. */
        const val BETTING_RULE = 2
    }
}
