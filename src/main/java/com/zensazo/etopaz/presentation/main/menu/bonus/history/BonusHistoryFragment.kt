/*
 * Displays the view model's inactive-bonus list in a recycler view, with each row bound against
 * bonus statuses read from the data store. The bind step requests the bonuses, and the observer
 * submits each list to the adapter and updates visibility. The adapter is attached only after the
 * statuses load, and a later list emission retries that load if it has not happened yet. When the
 * network becomes available, the bonuses are fetched again only if no list is held.
 */
package com.zensazo.etopaz.presentation.main.menu.bonus.history

import com.zensazo.etopaz.common.base.BaseFragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.zensazo.etopaz.common.util.generic_recycler_view.RecyclerListAdapter
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.remote.dto.menu.bonus_free_bet.BonusFreeBetDto
import com.zensazo.etopaz.data.remote.dto.static_data.StaticListDto
import com.zensazo.etopaz.databinding.FragmentBonusFreeBetHistoryBinding
import com.zensazo.etopaz.databinding.ListItemBonusFreeBetHistoryBinding
import com.zensazo.etopaz.presentation.main.menu.bonus.BonusViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class BonusHistoryFragment : Hilt_BonusHistoryFragment<FragmentBonusFreeBetHistoryBinding>() {

    @Inject
    lateinit var dataStoreManager: DataStoreManager
    /**
     * This is assigned only just before the adapter is attached, so the row binder never reads it
     * uninitialized.
     */
    private lateinit var bonusStatuses: StaticListDto
    private val viewModel: BonusViewModel by viewModels()
    /**
     * Each row is bound through bindHeaderData with the current bonusStatuses; the position
     * argument is ignored.
     */
    private val adapter: RecyclerListAdapter<ListItemBonusFreeBetHistoryBinding, BonusFreeBetDto> by lazy {
        RecyclerListAdapter(
            ListItemBonusFreeBetHistoryBinding::inflate,
            { itemBinding, bonus, _ -> itemBinding.bindHeaderData(bonus, bonusStatuses) }
        )
    }

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBonusFreeBetHistoryBinding
        get() = FragmentBonusFreeBetHistoryBinding::inflate

    override fun FragmentBonusFreeBetHistoryBinding.initViews() {
        // The adapter is attached only once the bonus statuses it binds with are available
        viewLifecycleOwner.lifecycleScope.launch {
            val statuses = dataStoreManager.bonusStatuses()
            // When no statuses are stored yet, the adapter is not attached here; the check is
            // repeated when data arrives.
            if (statuses != null) {
                bonusStatuses = statuses
                recyclerView.adapter = adapter
            }
        }
    }

    override fun FragmentBonusFreeBetHistoryBinding.observeValues() {
        viewModel.inActiveBonuses.observe(viewLifecycleOwner, Observer { list ->
            adapter.submitList(list)
            // Every emission that arrives while no adapter is attached launches another status
            // lookup. The submitted list is shown once that lookup succeeds.
            if (this@observeValues.recyclerView.adapter == null) this@observeValues.initViews()
            this@observeValues.configureRecyclerViewVisibility(list)
        })

        viewModel.isLoadingInActiveBonus.observe(viewLifecycleOwner, Observer { isShimmering ->
            this@observeValues.configureShimmerVisibility(isShimmering)
        })
    }

    /**
     * Turning off parent-hierarchy animation keeps layout transitions in the root from animating
     * its ancestors. The bonus request is then started.
     */
    override val onBind: FragmentBonusFreeBetHistoryBinding.() -> Unit
        get() = {
            root.layoutTransition.setAnimateParentHierarchy(false)
            viewModel.getBonus(false)
        }

    override fun FragmentBonusFreeBetHistoryBinding.runWhenNetworkAvailable() {
        // A null or empty list triggers a refetch, so data that is already loaded is not requested
        // again.
        if (viewModel.inActiveBonuses.value.isNullOrEmpty()) {
            viewModel.getBonus(false)
        }
    }
}
