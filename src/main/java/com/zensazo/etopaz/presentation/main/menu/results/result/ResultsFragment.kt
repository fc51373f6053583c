/*
 * Shows a paged list of results in a RecyclerView, backed by a ResultsViewModel shared across the
 * results navigation graph. initViews builds the adapter and starts collecting the view model's
 * paging flow into it. The same collection restarts whenever the network becomes available. The
 * sort button opens a bottom sheet whose choices send index 0 or 1 to the view model, and search
 * text is forwarded as it changes. observeValues relabels the sort control from the current sort
 * index.
 */
package com.zensazo.etopaz.presentation.main.menu.results.result

import com.zensazo.etopaz.common.base.BaseFragment

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.extension.getThemedColor
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.common.util.utility.recycler_view.ItemDivider
import com.zensazo.etopaz.databinding.FragmentResultsBinding
import com.zensazo.etopaz.presentation.common.utility.BottomSheetButtonState
import com.zensazo.etopaz.presentation.main.menu.results.ResultsViewModel
import com.zensazo.etopaz.presentation.main.menu.results.pagination.ResultPagingAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class ResultsFragment : Hilt_ResultsFragment<FragmentResultsBinding>() {

    /**
     * Scoped to results_nav_graph, so every destination in that graph that asks for this view
     * model gets the same instance and its state.
     */
    private val viewModel by hiltNavGraphViewModels<ResultsViewModel>(R.id.results_nav_graph)

    /**
     * getResults dereferences this, so it must only run after initViews has assigned it.
     */
    lateinit var pagingAdapter: ResultPagingAdapter

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentResultsBinding
        get() = FragmentResultsBinding::inflate

    override val onBind: FragmentResultsBinding.() -> Unit
        get() = {}

    override fun FragmentResultsBinding.initViews() {
        // The half type is read once here; a later change to selectedHalfType does not reach this
        // adapter unless initViews runs again.
        pagingAdapter = ResultPagingAdapter(viewModel.selectedHalfType.value)
        configureUIStateForPagination(pagingAdapter)
        recyclerView.addItemDecoration(
            ItemDivider(
                requireContext(),
                dividerColor = requireContext().getThemedColor(R.attr.colorNeutral75AndNeutral925)
            )
        )
        recyclerView.adapter = pagingAdapter
        getResults()
    }

    override fun FragmentResultsBinding.runWhenNetworkAvailable() {
        getResults()
    }

    private var resultsJob: Job? = null

    private fun getResults() {
        // Cancelling the previous job first keeps two collectors from feeding submitData at once,
        // for example when runWhenNetworkAvailable fires after initViews already started one.
        resultsJob?.cancel()
        resultsJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.resultsFlow
                .flowWithLifecycle(lifecycle)
                .collectLatest {
                    pagingAdapter.submitData(it)
                }
        }
    }

    override fun FragmentResultsBinding.setListeners() {
        buttonFilter.setOnClickListener {
            safeNavigate(ResultsFragmentDirections.actionResultsFragmentToFilterFragment())
        }

        buttonSortFilter.setOnClickListener {
            // The last argument passes the current sort index to the sheet. Each sort option
            // updates the index and then pops the sheet itself, while Cancel only pops it.
            safeNavigate(
                ResultsFragmentDirections.actionResultsFragmentToChooseOptionBottomSheetFragment2(
                    arrayOf(
                        BottomSheetButtonState(
                            text = getString(R.string.text_sort_by_time),
                            onClick = {
                                viewModel.onSortIndexChange(0)
                                findNavController().popBackStack()
                            }),
                        BottomSheetButtonState(
                            text = getString(R.string.text_sort_by_league),
                            onClick = {
                                viewModel.onSortIndexChange(1)
                                findNavController().popBackStack()
                            }),
                        BottomSheetButtonState(
                            text = getString(R.string.action_cancel),
                            onClick = { findNavController().popBackStack() })
                    ),
                    viewModel.sortIndex.value
                )
            )
        }

        editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit, so the view model receives each intermediate string rather
                // than only the final text.
                viewModel.onSearchTextChange(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun FragmentResultsBinding.observeValues() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Index 0 shows the time label; any other value, including 1, shows the league label.
            viewModel.sortIndex.flowWithLifecycle(lifecycle).collectLatest {
                textViewSortByTime.text =
                    if (it == 0) getString(R.string.text_sort_by_time) else getString(R.string.text_sort_by_league)
            }
        }
    }
}
