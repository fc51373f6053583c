/*
 * Shows a history list of free bets, with a copy icon on each item and its own empty-state text
 * and image. onBind calls getFreeBet(false) on the view model. initViews reads the bonus statuses
 * from the data store in a coroutine and attaches the adapter only after they are set, because
 * binding each item needs them. observeValues feeds each inActiveFreeBets list to the adapter and,
 * while no adapter is attached, retries initViews; it also switches list and shimmer visibility.
 * When the network returns and no free bets are held, the request is repeated.
 */
package com.zensazo.etopaz.presentation.main.menu.free_bet.history

import com.zensazo.etopaz.common.base.BaseFragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.extension.copyToClipboard
import com.zensazo.etopaz.common.util.generic_recycler_view.RecyclerListAdapter
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.remote.dto.menu.bonus_free_bet.BonusFreeBetDto
import com.zensazo.etopaz.data.remote.dto.static_data.StaticListDto
import com.zensazo.etopaz.databinding.FragmentBonusFreeBetHistoryBinding
import com.zensazo.etopaz.databinding.ListItemBonusFreeBetHistoryBinding
import com.zensazo.etopaz.presentation.main.menu.bonus.history.bindHeaderData
import com.zensazo.etopaz.presentation.main.menu.free_bet.FreeBetViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class FreeBetHistoryFragment : Hilt_FreeBetHistoryFragment<FragmentBonusFreeBetHistoryBinding>() {

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBonusFreeBetHistoryBinding
        get() = FragmentBonusFreeBetHistoryBinding::inflate

    override val onBind: (FragmentBonusFreeBetHistoryBinding.() -> Unit)
        get() = {
            root.layoutTransition.setAnimateParentHierarchy(false)
            viewModel.getFreeBet(false)
        }

    private val viewModel: FreeBetViewModel by viewModels()

    /**
     * Assigned only inside initViews' coroutine, right before the adapter is attached; items are
     * bound only once the adapter sits on the RecyclerView, so item binding never reads this
     * before it is set.
     */
    private lateinit var bonusStatuses: StaticListDto

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    private val adapter by lazy {
        RecyclerListAdapter<ListItemBonusFreeBetHistoryBinding, BonusFreeBetDto>(ListItemBonusFreeBetHistoryBinding::inflate, { binding, bonus, _ ->
            binding.bindHeaderData(bonus, bonusStatuses)

            binding.iconCopy.setOnClickListener {
                // The id is copied in its plain string form, so an id of 1234 becomes the text
                // "1234".
                requireContext().copyToClipboard(bonus.userBonusId.toString())
            }
        })
    }

    override fun FragmentBonusFreeBetHistoryBinding.initViews() {
        // The adapter is attached only once the bonus statuses have been loaded
        viewLifecycleOwner.lifecycleScope.launch {
            val statuses = dataStoreManager.bonusStatuses()
            // If no statuses are stored yet, the adapter is not attached here; the check is
            // repeated when free bets arrive.
            if (statuses != null) {
                bonusStatuses = statuses
                recyclerView.adapter = adapter
            }
        }
        textViewNoBonuses.text = getString(R.string.text_no_free_bets)
        imageViewNoBonuses.setImageResource(R.drawable.ic_no_free_bet)
    }

    override fun FragmentBonusFreeBetHistoryBinding.observeValues() {
        val binding = this
        viewModel.run {
            inActiveFreeBets.observe(viewLifecycleOwner) {
                adapter.submitList(it)
                // Each emission that finds no adapter attached reruns initViews, which starts
                // another status load and sets the empty-state text and image again.
                if (binding.recyclerView.adapter == null) binding.initViews()
                binding.configureRecyclerViewVisibility(it)
            }

            isLoadingInActiveFreeBet.observe(viewLifecycleOwner) {
                binding.configureShimmerVisibility(it)
            }
        }
    }

    override fun FragmentBonusFreeBetHistoryBinding.runWhenNetworkAvailable() {
        // isNullOrEmpty treats a list that was never loaded and an empty result the same way, so
        // an empty history is requested again on every network return.
        if (viewModel.inActiveFreeBets.value.isNullOrEmpty()) viewModel.getFreeBet(false)
    }
}
