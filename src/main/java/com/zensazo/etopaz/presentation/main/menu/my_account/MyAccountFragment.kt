/*
 * Shows the account menu as a recycler view of four buttons, in the order personal information,
 * verify account, change password and delete account. Each button's click navigates through the
 * factory methods of MyAccountFragmentDirections. Before navigating, the verify button reads the
 * stored user data through the injected DataStoreManager. It opens the complete-info screen when
 * that data is not complete and the verify-account screen otherwise.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account

import com.zensazo.etopaz.common.base.BaseFragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.common.util.generic_recycler_view.RecyclerListAdapter
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.databinding.FragmentMyAccountBinding
import com.zensazo.etopaz.databinding.ListItemButtonBinding
import com.zensazo.etopaz.presentation.common.utility.ButtonState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class MyAccountFragment:
    Hilt_MyAccountFragment<FragmentMyAccountBinding>() {

    private val viewModel by viewModels<MyAccountViewModel>()
    /**
     * Built lazily on first use in initViews. Each bind sets both the text and a new click
     * listener, so a recycled row always calls the lambda of the ButtonState it now shows.
     */
    private val adapter by lazy {
        RecyclerListAdapter<ListItemButtonBinding, ButtonState>(
            onInflate = ListItemButtonBinding::inflate,
            onBind = { binding, state, position ->
                binding.button.text = state.text
                binding.button.setOnClickListener { state.onClick.invoke() }
            }
        )
    }

    /**
     * Hilt field injection. It is read only inside isUserCompleteInformation, from a click
     * handler, so injection has already happened by then.
     */
    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /**
     * The adapter is attached before submitList so the list is shown as soon as it is diffed. The
     * list order sets the order of the buttons on screen.
     */
    override fun FragmentMyAccountBinding.initViews() {
        with(viewModel) {
            recyclerView.adapter = adapter
            adapter.submitList(
                listOf(
                    ButtonState(
                        text = getString(R.string.text_personal_information),
                        onClick = {
                            findNavController().safeNavigate(
                                MyAccountFragmentDirections
                                    .actionMyAccountFragmentToPersonalInformationFragment()
                            )
                        }
                    ),
                    ButtonState(
                        text = getString(R.string.text_verify_account),
                        onClick = {
                            lifecycleScope.launch {
                                // Runs in lifecycleScope because the check suspends on the data
                                // store. The coroutine is cancelled if the fragment's lifecycle is
                                // destroyed before the data arrives. For example, stored data with
                                // email, birthday and gender set but city null gives false, so the
                                // complete-info screen opens.
                                if (isUserCompleteInformation().not()){
                                    findNavController().safeNavigate(
                                        MyAccountFragmentDirections
                                            .actionMyAccountFragmentToCompleteInfoFragment()
                                    )
                                }else{
                                    findNavController().safeNavigate(
                                        MyAccountFragmentDirections
                                            .actionMyAccountFragmentToVerifyAccountFragment()
                                    )
                                }
                            }
                        }
                    ),
                    ButtonState(
                        text = getString(R.string.text_change_password),
                        onClick = {
                            findNavController().safeNavigate(
                                MyAccountFragmentDirections
                                    .actionMyAccountFragmentToChangePasswordFragment()
                            )
                        }
                    ),
                    ButtonState(
                        text = getString(R.string.text_delete_account),
                        onClick = {
                            findNavController().safeNavigate(
                                MyAccountFragmentDirections
                                    .actionMyAccountFragmentToDeleteAccountStep1Fragment()
                            )
                        }
                    )
                )
            )
        }
    }

    /**
     * Takes only the first value of userDataFlow and suspends until it is emitted. It returns true
     * only when email, birthday, city and gender are all non-null. A null value, or a flow that
     * completes without emitting (firstOrNull gives null), yields false.
     */
    private suspend fun isUserCompleteInformation(): Boolean {
        val userData = dataStoreManager.userDataFlow.firstOrNull()
        return userData?.let {
            (it.email != null && it.birthday != null && it.city != null && it.gender != null)
        } ?: false
    }

    /**
     * A no-op, since all view setup happens in initViews.
     */
    override val onBind: FragmentMyAccountBinding.() -> Unit
        get() = {}

    /**
     * Supplies the binding's inflate function so the base class can create the binding.
     */
    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMyAccountBinding
        get() = FragmentMyAccountBinding::inflate

}
