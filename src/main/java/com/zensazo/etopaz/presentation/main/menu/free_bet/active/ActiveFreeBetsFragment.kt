/*
 * Shows the user's active free bets in a list, using data from FreeBetViewModel and the item
 * binders shared with the bonus screens. onBind requests the free bets. observeValues puts each
 * emitted list into the adapter and switches between the list, the empty state and the shimmer.
 * Item binding needs bonusStatuses, which initViews loads from DataStoreManager inside a
 * coroutine, so the adapter is attached only after that field is set. When a list arrives and the
 * adapter is still detached, initViews is run again.
 */
package com.zensazo.etopaz.presentation.main.menu.free_bet.active

import com.zensazo.etopaz.common.base.BaseFragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.extension.copyToClipboard
import com.zensazo.etopaz.common.util.generic_recycler_view.RecyclerListAdapter
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.remote.dto.menu.bonus_free_bet.BonusFreeBetDto
import com.zensazo.etopaz.data.remote.dto.static_data.StaticListDto
import com.zensazo.etopaz.databinding.FragmentActiveBonusFreeBetBinding
import com.zensazo.etopaz.databinding.ListItemActiveBonusFreeBetBinding
import com.zensazo.etopaz.presentation.main.menu.bonus.active.bindFirstProgressData
import com.zensazo.etopaz.presentation.main.menu.bonus.active.bindHeaderData
import com.zensazo.etopaz.presentation.main.menu.bonus.active.configureProgressColor
import com.zensazo.etopaz.presentation.main.menu.bonus.active.configureProgressVisibility
import com.zensazo.etopaz.presentation.main.menu.bonus.active.setOnListeners
import com.zensazo.etopaz.presentation.main.menu.free_bet.FreeBetViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class ActiveFreeBetsFragment : Hilt_ActiveFreeBetsFragment<FragmentActiveBonusFreeBetBinding>() {

    private val viewModel: FreeBetViewModel by viewModels()

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /**
     * This field is set only in initViews. Reading it before then throws, so the adapter's bind
     * lambda must not run until the adapter is attached.
     */
    private lateinit var bonusStatuses: StaticListDto

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentActiveBonusFreeBetBinding
        get() = FragmentActiveBonusFreeBetBinding::inflate

    /**
     * The adapter is lazy, so one instance is shared by the observer and by repeated initViews
     * calls. The list can be submitted before the adapter is attached to the RecyclerView.
     */
    private val adapter by lazy {
        RecyclerListAdapter(
            ListItemActiveBonusFreeBetBinding::inflate
        , { binding: ListItemActiveBonusFreeBetBinding, freeBet: BonusFreeBetDto, _: Int ->
            binding.bindHeaderData(freeBet, bonusStatuses)
            binding.configureProgressColor(freeBet)
            binding.configureProgressVisibility(freeBet, true)
            binding.bindFirstProgressData(freeBet)
            binding.setOnListeners(findNavController(), freeBet, true)
            // Copies userBonusId as text; for example an id of 42 is copied as "42".
            binding.iconCopy.setOnClickListener {
                requireContext().copyToClipboard(freeBet.userBonusId.toString())
            }
        })
    }

    override fun FragmentActiveBonusFreeBetBinding.initViews() {
        // The list is only attached once the bonus statuses are loaded, since item binding needs them
        viewLifecycleOwner.lifecycleScope.launch {
            // If no statuses are stored yet, the adapter is not attached here; the check is
            // repeated when free bets arrive.
            dataStoreManager.bonusStatuses()?.let {
                bonusStatuses = it
                recyclerView.adapter = adapter
            }
        }
        textViewNoBonuses.text = getString(R.string.text_no_free_bets)
        imageViewNoBonuses.setImageResource(R.drawable.ic_no_free_bet)
    }

    override fun FragmentActiveBonusFreeBetBinding.runWhenNetworkAvailable() {
        // A fetch happens when the current value is null or an empty list, so a list that is
        // already loaded is not requested again.
        if (viewModel.activeFreeBets.value.isNullOrEmpty()) {
            viewModel.getFreeBet(true)
        }
    }

    override fun FragmentActiveBonusFreeBetBinding.observeValues() {
        viewModel.activeFreeBets.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // Runs the whole of initViews again, which also resets the empty-state text and image.
            // If statuses are still missing, the next emission tries again.
            if (recyclerView.adapter == null) initViews()
            configureRecyclerViewVisibility(it)
        }
        viewModel.isLoadingActiveFreeBet.observe(viewLifecycleOwner) { isLoading ->
            configureShimmerVisibility(isLoading)
        }
    }

    /**
     * Requests active free bets on every bind, even when runWhenNetworkAvailable also fetches.
     * Parent hierarchy animation is turned off for the root's layout transition.
     */
    override val onBind: (FragmentActiveBonusFreeBetBinding.() -> Unit)
        get() = {
            root.layoutTransition.setAnimateParentHierarchy(false)
            viewModel.getFreeBet(true)
        }
}
