/*
 * Shows a list of sports that have betting rules, each row pairing a sport with an icon. Tapping a
 * row opens the rule text for that sport and sets the title of the hosting BettingRulesActivity to
 * the sport name. The list is rebuilt from MenuViewModel's state each time that state emits. The
 * toolbar title is reset to the general betting rules text both in initViews and in onStart.
 */
package com.zensazo.etopaz.presentation.main.menu.betting_rules

import com.zensazo.etopaz.common.base.BaseFragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.general.SportType
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.common.util.generic_recycler_view.RecyclerListAdapter
import com.zensazo.etopaz.data.remote.dto.menu.bet_rule.SportTypeDto
import com.zensazo.etopaz.databinding.FragmentSportListBinding
import com.zensazo.etopaz.databinding.ListItemBetRuleBinding
import com.zensazo.etopaz.presentation.main.menu.MenuViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class SportListFragment : Hilt_SportListFragment<FragmentSportListBinding>() {

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSportListBinding
        get() = FragmentSportListBinding::inflate

    override val onBind: FragmentSportListBinding.() -> Unit
        get() = {}

    /**
     * Built on first use in initViews; each row binds a Pair of the sport DTO and a drawable
     * resource id.
     */
    private val adapter by lazy {
        RecyclerListAdapter(
            ListItemBetRuleBinding::inflate,
            { binding: ListItemBetRuleBinding, buttonState: Pair<SportTypeDto, Int>, _: Int ->
                binding.imageViewIcon.setImageResource(buttonState.second)
                binding.button.text = buttonState.first.name
                // The listener uses findNavController and casts requireActivity to
                // BettingRulesActivity, so a tap throws if the fragment is detached or hosted by
                // another activity.
                binding.button.setOnClickListener {
                    // A null sport key is passed as an empty string.
                    findNavController().safeNavigate(
                        directions = SportListFragmentDirections.actionSportListFragmentToTextFragment2(
                            buttonState.first.key.orEmpty(),
                            2
                        )
                    )
                    (requireActivity() as BettingRulesActivity).setToolbarTitle(buttonState.first.name.orEmpty())
                }
            }
        )
    }

    private val viewModel: MenuViewModel by viewModels()

    override fun FragmentSportListBinding.initViews() {
        recyclerView.adapter = adapter
        (requireActivity() as BettingRulesActivity).setToolbarTitle(getString(R.string.text_betting_rules))
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed;
        // collectLatest drops work for a stale state once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collectLatest {
                // A null bettingRules gives an empty list; every row's icon comes from the DTO's
                // referenceId converted to a string.
                adapter.submitList(
                    it.bettingRules?.map { model ->
                        SportTypeDto(
                            0,
                            model.sportKey,
                            model.sportName,
                            0,
                            model.sportId
                        )
                    }.orEmpty()
                        .map { sportType ->
                            Pair(
                                sportType, SportType.getImageResource(sportType.referenceId.toString())
                            )
                        }
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        (requireActivity() as BettingRulesActivity).setToolbarTitle(getString(R.string.text_betting_rules))
    }
}
