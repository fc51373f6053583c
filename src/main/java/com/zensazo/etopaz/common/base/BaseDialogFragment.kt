/*
 * A base for centred dialog fragments that applies a no-title style in onCreate and inflates a
 * ViewBinding through the subclass's onInflate. In onViewCreated it sets the window's background
 * and width, runs setListeners, initViews and observeValues in that order, and, when cancellable,
 * dismisses on a touch outside dialogView. The window's dim is cleared and replaced by the host's
 * showDim, which is turned on in onViewCreated and off in onDestroyView, so the host must be a
 * BaseActivity.
 */
package com.zensazo.etopaz.common.base

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.zensazo.etopaz.R
import timber.log.Timber

abstract class BaseDialogFragment<Binding : ViewBinding> : DialogFragment() {

    /**
     * Typed as ViewBinding; because a type parameter's cast is unchecked, the getter below fails
     * only when this is null.
     */
    var _binding: ViewBinding? = null
    val binding: Binding
        get() = _binding as? Binding ?: error("Binding is null")

    /**
     * Its on-screen bounds decide what counts as inside the dialog for the touch-outside check.
     */
    abstract val dialogView: View

    /**
     * Fraction of the display width, applied in configureBackgroundColorAndWidth.
     */
    open val dialogWidthPercentage: Double = 0.8 // Default to 80% of screen width

    /**
     * When false, no touch-outside listener is installed.
     */
    open val isCancellable: Boolean = true

    open val dialogBackgroundDrawable: Int = R.drawable.background_dialog

    // StyleRes default style for the dialogs
    open val dialogStyle: Int = R.style.CustomDialogStyle

    abstract val onInflate: (inflater: LayoutInflater, container: ViewGroup?, attachedToRoot: Boolean) -> ViewBinding

    open fun Binding.setListeners() {}
    open fun Binding.initViews() {}
    open fun Binding.observeValues() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called here rather
        // than later.
        setStyle(STYLE_NO_TITLE, dialogStyle) // Apply the default style
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = onInflate.invoke(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.tag("Current fragment").e(javaClass.simpleName)
        // Window dimming is turned off here because the host activity's showDim draws the dim
        // instead.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        (requireActivity() as BaseActivity<*>).showDim(true)
        configureBackgroundColorAndWidth() // Set the background color and width
        binding.setListeners()
        binding.initViews()
        binding.observeValues()
        if (isCancellable)
            // The listener goes on the root, so touches landing on the root outside dialogView
            // count as outside.
            dismissDialogOnTouchOutside(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        (requireActivity() as BaseActivity<*>).showDim(false)
    }


    fun dismissDialogOnTouchOutside(viewBinding: ViewBinding) {
        // Returning false leaves the event unconsumed, so the root's normal touch handling still
        // runs.
        viewBinding.root.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                // Check if the touch event happened outside the dialog's root view
                val outRect = Rect()
                val location = IntArray(2)
                // Both getLocationOnScreen and rawX/rawY use screen coordinates. Example:
                // dialogView at (100, 400) sized 800×600 spans 100–900 by 400–1000, so a press at
                // (50, 500) dismisses the dialog.
                dialogView.getLocationOnScreen(location)
                outRect.set(
                    location[0], location[1],
                    location[0] + dialogView.width, location[1] + dialogView.height
                )
                if (!outRect.contains(
                        motionEvent.rawX.toInt(), motionEvent.rawY.toInt()
                    )
                ) {
                    // Dismiss the dialog if touched outside the dialog's root view
                    dismiss()
                }
            }
            false
        }
    }

    fun configureBackgroundColorAndWidth() {
        // Returns without change when there is no dialog or window yet.
        val dialog = dialog ?: return
        val window = dialog.window ?: return

        // Set the background color
        val backgroundDrawable = AppCompatResources.getDrawable(
            requireContext(),
            dialogBackgroundDrawable
        )
        window.setBackgroundDrawable(backgroundDrawable)

        // Set the width size to a percentage of the screen width
        val displayMetrics = window.context.resources.displayMetrics
        // Example: 1080 px × 0.8 gives a width of 864 px.
        val width = (displayMetrics.widthPixels * dialogWidthPercentage).toInt()
        // The height follows the content.
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
