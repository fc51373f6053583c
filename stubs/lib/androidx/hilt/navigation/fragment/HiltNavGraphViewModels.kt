// Stand-in for androidx.hilt:hilt-navigation-fragment, which no registry serves: the one function
// the app calls, built on the served hilt-navigation (HiltViewModelFactory).
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController

/**
 * A view model shared by the destinations of the navigation graph [navGraphId]: it lives in that
 * graph's back stack entry and Hilt builds it.
 */
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val entry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return createViewModelLazy(
        VM::class,
        storeProducer = { entry.viewModelStore },
        extrasProducer = { entry.defaultViewModelCreationExtras },
        factoryProducer = { HiltViewModelFactory(requireActivity(), entry.defaultViewModelProviderFactory) }
    )
}
