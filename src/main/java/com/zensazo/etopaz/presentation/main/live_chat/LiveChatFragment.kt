/*
 * Shows a bottom sheet that is as tall as the screen and cannot be dragged or hidden, with a
 * Compose start screen inside it. Starting swaps that screen for an embedded live chat window,
 * which is set up at most once per view. The fragment is the chat window's event listener: it
 * sends audio permission requests to an activity-result launcher, logs messages, errors and URIs,
 * and closes the sheet when the window goes hidden while resumed. A global layout listener adds
 * bottom padding equal to the keyboard height. onResume and onPause show and hide the window, and
 * onDestroyView drops the listener and the reference.
 */
package com.zensazo.etopaz.presentation.main.live_chat

import android.app.Dialog
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import com.zensazo.etopaz.common.base.BaseBottomSheetDialogFragment
import com.zensazo.etopaz.common.extension.isGone
import com.zensazo.etopaz.common.extension.isVisible
import com.zensazo.etopaz.databinding.FragmentLiveChatBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.livechatinc.inappchat.ChatWindowConfiguration
import com.livechatinc.inappchat.ChatWindowErrorType
import com.livechatinc.inappchat.ChatWindowEventsListener
import com.livechatinc.inappchat.ChatWindowView
import com.livechatinc.inappchat.models.NewMessageModel
import timber.log.Timber

class LiveChatFragment() : BaseBottomSheetDialogFragment<FragmentLiveChatBinding>(),
    ChatWindowEventsListener {

    /**
     * Stays null until the user starts the chat; onDestroyView clears it, so a recreated view
     * builds a fresh window.
     */
    private var chatWindowView: ChatWindowView? = null
    /**
     * Built on the first chat start and kept for the fragment's lifetime, including across view
     * recreation.
     */
    private val chatConfig by lazy { createChatConfig() }

    /**
     * Registered in a field initializer so the registration happens before the fragment starts, as
     * the activity-result API requires.
     */
    private val requestPermissionsLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            handlePermissions(permissions)
        }

    override fun onRequestAudioPermissions(permissions: Array<String>?, requestCode: Int) {
        // A null array launches nothing; requestCode is ignored, and results reach only
        // handlePermissions.
        permissions?.map { it }?.toTypedArray()?.let { requestPermissionsLauncher.launch(it) }
    }

    /**
     * Runs on every layout pass of the root's view tree and compares the visible frame bottom with
     * the root view height.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val r = Rect()
        binding.root.getWindowVisibleDisplayFrame(r)
        val screenHeight = binding.root.rootView.height
        // Example: a root height of 2400 with a visible bottom of 1500 gives a keypad height of
        // 900 px.
        val keypadHeight = screenHeight - r.bottom

        // The threshold here is 0.15 × 2400 = 360, so 900 sets the bottom padding to 900; any gap
        // of 360 or less resets it to 0.
        if (keypadHeight > screenHeight * 0.15) {
            binding.root.setPadding(
                binding.root.paddingLeft,
                binding.root.paddingTop,
                binding.root.paddingRight,
                keypadHeight
            )
        } else {
            binding.root.setPadding(
                binding.root.paddingLeft,
                binding.root.paddingTop,
                binding.root.paddingRight,
                0
            )
        }
    }

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLiveChatBinding
        get() = FragmentLiveChatBinding::inflate

    override val onBind: FragmentLiveChatBinding.() -> Unit
        get() = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeChatWindow(binding)

        // Klaviatura açıldıqda padding əlavə etmək üçün
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class returns a BottomSheetDialog; any other dialog type
        // throws ClassCastException.
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            (dialog as BottomSheetDialog).setOnShowListener {
                // Runs at show time, when the sheet container can be looked up in the dialog.
                setupFullHeight(it as BottomSheetDialog)
            }
        }
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // R here is the Material library's R; if the container is not found, nothing changes.
        bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val layoutParams = bottomSheet.layoutParams

            // Get the height of the screen
            val windowHeight = context?.resources?.displayMetrics?.heightPixels ?: return
            layoutParams?.height = windowHeight

            // Prevent dragging and hiding of the bottom sheet
            behavior.isDraggable = false
            behavior.isHideable = false
            behavior.skipCollapsed = true

            bottomSheet.setLayerType(View.LAYER_TYPE_HARDWARE, null)

            // skipCollapsed, set above, keeps the sheet from stopping at a collapsed state on its
            // way in or out.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // STATE_EXPANDED and STATE_HALF_EXPANDED match no branch and are left
                        // alone.
                        BottomSheetBehavior.STATE_COLLAPSED,
                        BottomSheetBehavior.STATE_HIDDEN,
                        BottomSheetBehavior.STATE_DRAGGING,
                        BottomSheetBehavior.STATE_SETTLING -> {
                            // Force the sheet back to expanded when it moves, collapses or hides
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Do nothing
                }
            })
        }
    }

    /**
     * Called from onViewCreated. onStart swaps the views and initializes the embedded window only
     * when chatWindowView is null, so repeated taps do not re-init it.
     */
    fun initializeChatWindow(binding: FragmentLiveChatBinding) {
        binding.liveChatCompose.setContent {
            LiveChatScreen(onStart = {
                binding.liveChatCompose.isGone()
                binding.embeddedChatWindow.isVisible()
                if (chatWindowView == null) {
                    chatWindowView = binding.embeddedChatWindow.apply {
                        setEventsListener(this@LiveChatFragment)
                        init(chatConfig)
                    }
                }
            },
                onDismiss = {
                    dismissSafely()
                })
        }
    }

    /**
     * Only the licence number is set on the builder.
     */
    fun createChatConfig(): ChatWindowConfiguration =
        ChatWindowConfiguration.Builder()
            .setLicenceNumber("YOUR_LIVECHAT_LICENCE_NUMBER")
            .build()

    override fun onResume() {
        super.onResume()
        // Does nothing before the chat starts; after that, it re-shows the window that onPause
        // hid.
        chatWindowView?.showChatWindow()
    }

    override fun onPause() {
        super.onPause()
        chatWindowView?.hideChatWindow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the listener stops the window from calling into a fragment whose view is gone;
        // nulling the field makes the next view reinitialize.
        chatWindowView?.setEventsListener(null)
        chatWindowView = null
    }

    /**
     * Only logs each permission name with its granted flag.
     */
    fun handlePermissions(permissions: Map<String, Boolean>) {
        permissions.forEach { (permission, isGranted) ->
            Timber.d("Permission ${if (isGranted) "granted" else "denied"}: $permission")
        }
    }

    // ChatWindowEventsListener implementation
    override fun onChatWindowVisibilityChanged(visible: Boolean) {
        Timber.d("Chat window visibility changed: $visible")
        // Closing the chat window closes the whole sheet, unless it was hidden by pausing.
        if (!visible && isResumed) {
            dismissSafely()
        }
    }

    override fun onWindowInitialized() {
        Timber.d("Chat window initialized")
    }

    override fun onNewMessage(message: NewMessageModel?, windowVisible: Boolean) {
        // A null message logs as null.
        Timber.d("New message received: ${message?.text}")
    }

    /**
     * Inside with, isAdded belongs to the fragment and isStateSaved to the manager. A plain
     * dismiss is used only when both allow it; otherwise dismissAllowingStateLoss avoids
     * committing after the state was saved.
     */
    fun dismissSafely() {
        with(parentFragmentManager) {
            if (isAdded && !isStateSaved) {
                dismiss()
            } else {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onError(
        errorType: ChatWindowErrorType?,
        errorCode: Int,
        errorDescription: String?
    ): Boolean {
        Timber.e(
            "Chat error: $errorType, Code: $errorCode, Description: $errorDescription"
        )
        // Returns false, so the error is reported as not handled here.
        return false
    }

    override fun handleUri(uri: Uri?): Boolean {
        Timber.d("Handling URI: $uri")
        // Returns false, so the fragment does not claim the URI.
        return false
    }
}
