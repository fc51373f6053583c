/*
 * Shows a searchable list of time zone names and lets the user pick one, sharing state with the
 * settings screens through SettingsViewModel. initViews attaches the adapter and asks for the list
 * only when none is loaded yet. observeValues puts the loaded list on screen and, each time the
 * selected time zone flow emits, redraws the rows for the new and the previous choice. Typing in
 * the search field replaces the shown rows with the view model's filtered result.
 */
package com.zensazo.etopaz.presentation.main.menu.settings.timezone

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.base.BaseFragment
import com.zensazo.etopaz.common.util.generic_recycler_view.RecyclerListAdapter
import com.zensazo.etopaz.databinding.FragmentTimezoneBinding
import com.zensazo.etopaz.databinding.ListItemTimezoneBinding
import com.zensazo.etopaz.presentation.main.menu.settings.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class TimezoneFragment : Hilt_TimezoneFragment<FragmentTimezoneBinding>() {

    /**
     * Scoped to settings_nav_graph, so the loaded list and the selection are shared with the other
     * screens of that graph.
     */
    private val viewModel: SettingsViewModel by hiltNavGraphViewModels(R.id.settings_nav_graph)
    private val adapter by lazy {
        RecyclerListAdapter<ListItemTimezoneBinding, String>(ListItemTimezoneBinding::inflate, { binding, timeZone, index ->
            viewLifecycleOwner.lifecycleScope.launch {
                // firstOrNull reads only the selection at bind time, so a row's check box changes
                // only when observeValues asks for that row to be redrawn.
                val isSelected = timeZone == viewModel.timeZone.firstOrNull()
                binding.buttonTimezone.text = timeZone
                binding.checkBox.isChecked = isSelected

                // The label and the check box send the same selection, so tapping either has the
                // same effect.
                binding.buttonTimezone.setOnClickListener {
                    viewModel.onTimeZoneSelected(timeZone)
                }
                binding.checkBox.setOnClickListener {
                    viewModel.onTimeZoneSelected(timeZone)
                }

            }

        })
    }

    override fun FragmentTimezoneBinding.setListeners() {

        editTextSearch.doOnTextChanged { text, start, before, count ->
            val filteredList = viewModel.filterTimezones(text.toString())
            adapter.submitList(filteredList)
        }

    }

    override fun FragmentTimezoneBinding.initViews() {
        recyclerViewTimezones.adapter = adapter
        // Skips a second load when returning to this screen while the graph's view model still
        // holds the list.
        if (viewModel.timezones.value.isNullOrEmpty()) {
            viewModel.getTimezones()
        }
    }

    override fun FragmentTimezoneBinding.observeValues() {
        viewModel.timezones.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.timeZone.flowWithLifecycle(lifecycle).collectLatest {

                // Redraw the newly and the previously selected rows so their check boxes update
                if (viewModel.selectedTimeZone.isNotEmpty()) {
                    // indexOf gives -1 when the zone is not in the shown list, for example when a
                    // search hides it, and then no row is redrawn.
                    adapter.currentList.indexOf(viewModel.selectedTimeZone).takeIf { it != -1 }?.let(adapter::notifyItemChanged)
                }
                if (viewModel.previouslySelectedTimeZone.isNotEmpty()) {
                    adapter.currentList.indexOf(viewModel.previouslySelectedTimeZone).takeIf { it != -1 }?.let(adapter::notifyItemChanged)
                }

            }
        }
    }

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTimezoneBinding
        get() = FragmentTimezoneBinding::inflate

    /**
     * No extra binding setup is needed here.
     */
    override val onBind: FragmentTimezoneBinding.() -> Unit
        get() = {}

}
