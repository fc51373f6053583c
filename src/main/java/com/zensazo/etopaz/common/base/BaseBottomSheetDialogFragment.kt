/*
 * A base for Material bottom sheet dialogs that builds its content from a ViewBinding made by the
 * subclass's onInflate lambda, and keeps that binding only between onCreateView and onDestroyView.
 * The hooks observeValues, initViews and setListeners run in that order before the root is
 * returned, and onBind follows in onViewCreated. onViewCreated can also stretch the sheet to the
 * host's height and make its container transparent. The window's own dim is cleared and replaced
 * by the host's showDim, switched on in onStart and off in onStop, so the host must be a
 * BaseActivity.
 */
package com.zensazo.etopaz.common.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import com.zensazo.etopaz.common.extension.getBottomSheetBehavior
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

abstract class BaseBottomSheetDialogFragment<Binding : ViewBinding> : BottomSheetDialogFragment() {
    /**
     * Non-null only from onCreateView until onDestroyView sets it back to null.
     */
    private var _binding: Binding? = null
    /**
     * Reading this outside that span throws IllegalStateException instead of returning null.
     */
    val binding: Binding
        get() = _binding ?: error("Binding is null")
    /**
     * Returning true makes onViewCreated end with makeFloatingWindow.
     */
    open fun isFloatingWindow():Boolean{
        return false
    }
    /**
     * A non-null value is handed to setBackgroundDrawableResource, so it is used as a drawable
     * resource id, not as a colour value.
     */
    open fun getBackgroundScrimColor():Int?{
        return null
    }
    /**
     * Called with attachedToRoot false, because the dialog attaches the returned root itself.
     */
    abstract val onInflate: (inflater: LayoutInflater, container: ViewGroup?, attachedToRoot: Boolean) -> Binding
    /**
     * Runs in onViewCreated, after the three hooks have already run in onCreateView.
     */
    abstract val onBind: (Binding) -> Unit
    open fun Binding.initViews() {}
    open fun Binding.observeValues() {}
    open fun Binding.setListeners() {}

    /**
     * When true, onViewCreated turns off fit-to-contents and grows the sheet to the activity's
     * height.
     */
    open val enforceFullScreenExpansion: Boolean = false



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = onInflate.invoke(inflater, container, false)
        val b = binding
        b.observeValues()
        b.initViews()
        b.setListeners()
        return _binding?.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (getBackgroundScrimColor()!=null)
            dialog.window?.setBackgroundDrawableResource(getBackgroundScrimColor()!!)
            return dialog
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.tag("Current bottom sheet").e(javaClass.simpleName)
        onBind.invoke(binding)
        println("SHOW DIM ${javaClass.simpleName}")
        // Without this the window would darken on top of the dim that the activity draws through
        // showDim.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        if (enforceFullScreenExpansion) {
            // If layout has finished and nothing is pending, the height is final and expansion can
            // run now; otherwise it waits for the next layout pass.
            if (view.isLaidOut && !view.isLayoutRequested) {
                handleFullExpand(view)
            } else
                view.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View, p1: Int, p2: Int, p3: Int, p4: Int, p5: Int, p6: Int, p7: Int, p8: Int
                        ) {
                            // Removing the listener first makes the expansion run once rather than
                            // on every later layout.
                            view.removeOnLayoutChangeListener(this)
                            handleFullExpand(view)
                        }
                    }
                )

        }
        if (isFloatingWindow()) makeFloatingWindow()
    }



    /**
     * Paired with onStop, so the activity's dim stays on exactly while the sheet is started.
     */
    override fun onStart() {
        super.onStart()


            println("ONSTART ${javaClass.simpleName}")
        (requireActivity() as BaseActivity<*>).showDim(true)

    }
    override fun onPause() {
        super.onPause()

            println("ONPAUSE ${javaClass.simpleName}")

    }
    override fun onResume() {
        super.onResume()

            println("ONRESUME ${javaClass.simpleName}")

    }

    override fun onStop() {
        super.onStop()
            println("ONSTOP ${javaClass.simpleName}")
            (requireActivity() as BaseActivity<*>).showDim(false)

    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the destroyed view hierarchy from outliving the view.
        _binding = null
            println("HIDE DIM ${javaClass.simpleName}")
    }


    /**
     * Example: a sheet 900 px tall with viewSize.second 2000 gets a layout height of 2000; a sheet
     * already 2000 px or taller is left as is.
     */
    fun handleFullExpand(view: View) {
        // With fit-to-contents off, the behaviour can expand to the full height set below rather
        // than to the content's height.
        getBottomSheetBehavior(this).isFitToContents = false
        val sheetHeight = view.height
        val screenHeight = (activity as BaseActivity<*>).viewSize.second
        if (sheetHeight < screenHeight) {
            val margin = (screenHeight - sheetHeight)
            view.updateLayoutParams {
                height = screenHeight
            }
        }
    }
    /**
     * Dialog keeps a single show listener, so this replaces any listener set earlier.
     */
    fun makeFloatingWindow() {
        // The Material sheet container is looked up by id in the decor view, and its first child
        // is this fragment's root view.
        val containerLayout = dialog?.window?.decorView?.findViewById<ViewGroup>(R.id.design_bottom_sheet)
        val contentView = containerLayout?.children?.firstOrNull()

        // Make the sheet container and its content transparent once shown
        dialog?.setOnShowListener { dialog ->
            val transparent = ColorDrawable(Color.TRANSPARENT)
            containerLayout?.background = transparent
            contentView?.background = transparent
        }
    }

}
