/*
 * Shows promotions in a paged RecyclerView and opens the detail screen for a tapped item.
 * initViews builds the adapter, wires its load-state handling, attaches it and starts collecting
 * pages. getPromotions cancels any earlier collection before launching a new one in the view's
 * lifecycle scope. runWhenNetworkAvailable calls it again to reload.
 */
package com.zensazo.etopaz.presentation.main.menu.promotions.list

import com.zensazo.etopaz.common.base.BaseFragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.common.util.utility.recycler_view.RecyclerViewItemClickListener
import com.zensazo.etopaz.data.remote.dto.menu.promotion.PromotionDto
import com.zensazo.etopaz.databinding.FragmentPromotionListBinding
import com.zensazo.etopaz.presentation.main.menu.promotions.PromotionViewModel
import com.zensazo.etopaz.presentation.main.menu.promotions.pagination.PromotionPagingAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class PromotionListFragment :
    Hilt_PromotionListFragment<FragmentPromotionListBinding>() {

    /**
     * Assigned in initViews; reading it before then throws, so getPromotions must only run after
     * the adapter exists.
     */
    lateinit var pagingAdapter: PromotionPagingAdapter

    private val viewModel by viewModels<PromotionViewModel>()

    private var promotionsJob: Job? = null

    override fun FragmentPromotionListBinding.initViews() {
        // A promotion whose id is null opens the detail screen with promotionId 0, the same value
        // the args fall back to.
        pagingAdapter = PromotionPagingAdapter(
            itemClickListener = RecyclerViewItemClickListener { data ->
                safeNavigate(
                    findNavController(),
                    PromotionListFragmentDirections.actionPromotionListFragmentToPromotionDetailFragment(
                        promotionId = (data as PromotionDto).id?.toInt() ?: 0
                    )
                )
            },
        )
        configureUIStateForPagination(pagingAdapter)
        recyclerView.adapter = pagingAdapter
        getPromotions()
    }

    private fun getPromotions() {
        // Cancelling first keeps a single collector feeding the adapter when the network callback
        // reloads.
        promotionsJob?.cancel()
        promotionsJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // collectLatest abandons submitting an older PagingData once a newer one arrives.
            viewModel.getPromotions().collectLatest {
                pagingAdapter.submitData(it)
            }
        }
    }

    override fun FragmentPromotionListBinding.runWhenNetworkAvailable() {
        getPromotions()
    }

    override val onBind: FragmentPromotionListBinding.() -> Unit
        get() = {}

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPromotionListBinding
        get() = FragmentPromotionListBinding::inflate

}
