/*
 * Gives fragments a typed view binding and shared hooks for list screens. onCreateView inflates
 * through onInflate. onViewCreated then runs onBind, setListeners, initViews and observeValues in
 * that order, and onDestroyView clears the binding. If the view was created offline, it watches
 * the host activity's connection observer and calls runWhenNetworkAvailable on the first Available
 * status. The configure helpers switch the no-data group, recycler view and shimmer by id, so a
 * layout without one of them just skips it.
 */
package com.zensazo.etopaz.common.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.viewbinding.ViewBinding
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.general.UIContentState
import com.zensazo.etopaz.common.extension.isInternetAvailable
import com.zensazo.etopaz.common.extension.isVisibleOrGone
import com.zensazo.etopaz.common.util.utility.connection.ConnectionObserver
import com.zensazo.etopaz.common.util.utility.connection.NetworkConnectivityObserver
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class BaseFragment<Binding : ViewBinding> : Fragment() {

    /**
     * Built from the application context in onAttach, so reading it earlier throws. Only
     * observeConnection uses it; onViewCreated watches the activity's observer instead.
     */
    lateinit var connectionObserverForMainNavgraph: ConnectionObserver

    private var _binding: ViewBinding? = null

    /**
     * Throws before onCreateView and after onDestroyView. The cast is unchecked, so it relies on
     * onInflate really producing Binding.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: Binding
        get() = (_binding ?: throw IllegalStateException("Binding is null")) as Binding

    /**
     * Falls back to a transparent drawable when the root has no background.
     */
    val screenBackground: Drawable get() = (binding as ViewBinding).root.background ?: ColorDrawable(Color.TRANSPARENT)

    abstract val onInflate: BindingInflate<Binding>
    abstract val onBind: Binding.() -> Unit

    override fun onAttach(context: Context) {
        super.onAttach(context)
        connectionObserverForMainNavgraph = NetworkConnectivityObserver(applicationContext = context.applicationContext)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = onInflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.tag("Current fragment").e(javaClass.simpleName)
        binding.onBind()
        binding.setListeners()
        binding.initViews()
        binding.observeValues()

        // If the screen was opened offline, run the network work once when the connection comes back
        var isFetchDataWhenInternetAvailable = false
        // Connectivity is checked only once, at view creation, so losing the connection later
        // never arms the refetch.
        if (!requireContext().isInternetAvailable()) {
            isFetchDataWhenInternetAvailable = true
        }
        // Launched in the view lifecycle scope, so collection stops with the view and starts again
        // for each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            (requireActivity() as BaseActivity<*>).connectionObserver.observe().collectLatest {
                it.run {
                    if (this == ConnectionObserver.Status.Available && isFetchDataWhenInternetAvailable) {
                        binding.runWhenNetworkAvailable()
                        // Clearing the flag stops later Available emissions from fetching again.
                        isFetchDataWhenInternetAvailable = false
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun Binding.setListeners() {}

    open fun Binding.initViews() {}

    open fun Binding.observeValues() {}

    open fun Binding.runWhenNetworkAvailable() {
        /** fetch data with having internet connection */
    }

    /**
     * Only shows the shimmer: passing false changes nothing, so the shimmer stays until a later
     * configureUIAccordingState call hides it.
     */
    fun Binding.configureShimmerVisibility(isLoading: Boolean) {
        if (isLoading)
            configureUIAccordingState(UIContentState.LOADING)
    }

    fun ViewBinding.configureRecyclerViewVisibility(data: List<Any>) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The state is applied 700 ms later from the list passed in, so a newer call can still
            // overwrite it.
            delay(700)
            if (data.isEmpty()) {
                configureUIAccordingState(UIContentState.EMPTY)
            } else {
                configureUIAccordingState(UIContentState.NOT_EMPTY)
            }
        }

    }

    /**
     * Each view is visible only for its matching state and gone otherwise; LOADING shows the
     * shimmer and hides the group and the list.
     */
    fun ViewBinding.configureUIAccordingState(uiContentState: UIContentState) {
        val groupNoData = root.findViewById<View>(R.id.groupNoData)
        val recyclerView = root.findViewById<View>(R.id.recyclerView)
        val shimmerFrameLayout = root.findViewById<View>(R.id.shimmerFrameLayout)

        if (groupNoData != null) {
            groupNoData.isVisibleOrGone(uiContentState == UIContentState.EMPTY)
        }
        if (recyclerView != null) {
            recyclerView.isVisibleOrGone(uiContentState == UIContentState.NOT_EMPTY)
        }
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.isVisibleOrGone(uiContentState == UIContentState.LOADING)
        }
    }

    fun Binding.configureUIStateForPagination(pagingAdapter: PagingDataAdapter<*, *>){

        // Each call registers another listener. For example, a refresh that finishes with 0 items
        // keeps the shimmer visible (false is ignored), then shows EMPTY after 700 ms.
        pagingAdapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.NotLoading && pagingAdapter.itemCount == 0) {
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(700)
                    configureUIAccordingState(UIContentState.EMPTY)
                }
            }

            configureShimmerVisibility(loadState.refresh is LoadState.Loading)

            if (loadState.refresh is LoadState.NotLoading && pagingAdapter.itemCount>0){
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(700)
                    configureUIAccordingState(UIContentState.NOT_EMPTY)
                }
            }
        }
    }

    /**
     * Safe to call only once the view exists, since it uses viewLifecycleOwner. Every status is
     * forwarded, not just changes to Available.
     */
    fun observeConnection(onStatusChanged: (ConnectionObserver.Status) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            connectionObserverForMainNavgraph.observe().collect {
                onStatusChanged(it)
            }
        }
    }

}
