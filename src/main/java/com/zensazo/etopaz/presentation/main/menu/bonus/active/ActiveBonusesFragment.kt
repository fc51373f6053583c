/*
 * Displays a list of active bonuses supplied by BonusViewModel, binding each row through binding
 * extension helpers that also need bonus statuses read from DataStoreManager. onBind requests the
 * bonuses, and observeValues pushes each emitted list into the adapter and toggles the list and
 * shimmer visibility. The adapter is attached to the RecyclerView only after the statuses have
 * been loaded. When the network becomes available, a new request is made only if no bonuses are
 * held yet.
 */
package com.zensazo.etopaz.presentation.main.menu.bonus.active

import com.zensazo.etopaz.common.base.BaseFragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.common.util.generic_recycler_view.RecyclerListAdapter
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.remote.dto.menu.bonus_free_bet.BonusFreeBetDto
import com.zensazo.etopaz.data.remote.dto.static_data.StaticListDto
import com.zensazo.etopaz.databinding.FragmentActiveBonusFreeBetBinding
import com.zensazo.etopaz.databinding.ListItemActiveBonusFreeBetBinding
import com.zensazo.etopaz.presentation.main.menu.bonus.BonusViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class ActiveBonusesFragment :
    Hilt_ActiveBonusesFragment<FragmentActiveBonusFreeBetBinding>() {

    private val viewModel by viewModels<BonusViewModel>()

    /**
     * Read by every row binding; the adapter is attached only after this is assigned, so rows are
     * never bound before it holds a value.
     */
    private lateinit var bonusStatuses: StaticListDto

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /**
     * Created once on first use, so initViews and the observer share the same adapter and its
     * submitted list.
     */
    private val adapter by lazy {
        RecyclerListAdapter(ListItemActiveBonusFreeBetBinding::inflate, { bind: ListItemActiveBonusFreeBetBinding, bonus: BonusFreeBetDto, _: Int ->

            bind.bindHeaderData(bonus, bonusStatuses)
            bind.configureProgressColor(bonus)
            bind.configureProgressVisibility(bonus, false)
            bind.bindFirstProgressData(bonus)
            bind.bindSecondProgressData(bonus)
            bind.configureConstraints(bonus)
            bind.setOnListeners(findNavController(), bonus, false)
        })
    }

    override fun FragmentActiveBonusFreeBetBinding.initViews() {
        // The adapter binds items using the bonus statuses, so it is attached only once they are loaded
        viewLifecycleOwner.lifecycleScope.launch {
            // If no statuses are stored yet, the adapter is not attached here; the check is
            // repeated when bonuses arrive.
            dataStoreManager.bonusStatuses()?.also {
                bonusStatuses = it
                recyclerView.adapter = adapter
            }
        }
    }

    override fun FragmentActiveBonusFreeBetBinding.observeValues() {
        val binding = this
        viewModel.activeBonuses.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // While statuses are missing, the adapter stays detached, so each emission tries again
            // to load them; the list submitted just above is shown once attachment succeeds.
            if (binding.recyclerView.adapter == null) binding.initViews()
            binding.configureRecyclerViewVisibility(it)
        }
        viewModel.isLoadingActiveBonus.observe(viewLifecycleOwner) { isLoading ->
            binding.configureShimmerVisibility(isLoading)
        }
    }

    override val onBind: (FragmentActiveBonusFreeBetBinding.() -> Unit)
        get() = {
            root.layoutTransition.setAnimateParentHierarchy(false)
            viewModel.getBonus(true)
        }

    override fun FragmentActiveBonusFreeBetBinding.runWhenNetworkAvailable() {
        // isNullOrEmpty covers both a list never emitted and an empty result, so either case
        // triggers a fresh request.
        if (viewModel.activeBonuses.value.isNullOrEmpty())
            viewModel.getBonus(true)
    }

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentActiveBonusFreeBetBinding
        get() = FragmentActiveBonusFreeBetBinding::inflate
}
