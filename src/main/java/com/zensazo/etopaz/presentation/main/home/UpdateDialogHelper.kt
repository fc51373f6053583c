/*
 * Shows an update prompt by attaching a ComposeView directly to the activity's content frame
 * instead of opening a dialog window. Each of the three callbacks runs the caller's optional
 * handlers and then detaches the view from its parent, which makes the prompt disappear.
 */
package com.zensazo.etopaz.presentation.main.home

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

object UpdateDialogHelper {

    fun showUpdateDialog(
        activity: Activity,
        packageName: String,
        isForcedUpdate: Boolean = false,
        onUpdateClick: (() -> Unit)? = null,
        onMaybeLaterClick: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ) {
        // A new view is created on every call, so calling this twice stacks two prompts on the
        // screen.
        val composeView = ComposeView(activity)
        
        composeView.setContent {
            UpdateDialogContent(
                onUpdateClick = {
                    onUpdateClick?.invoke()
                    // Remove the dialog from view
                    composeView.parent?.let { parent ->
                        (parent as? ViewGroup)?.removeView(composeView)
                    }
                },
                onMaybeLaterClick = {
                    onMaybeLaterClick?.invoke()
                    onDismiss?.invoke()
                    // Remove the dialog from view
                    composeView.parent?.let { parent ->
                        (parent as? ViewGroup)?.removeView(composeView)
                    }
                },
                onDismiss = {
                    onDismiss?.invoke()
                    // Remove the dialog from view
                    composeView.parent?.let { parent ->
                        (parent as? ViewGroup)?.removeView(composeView)
                    }
                }
            )
        }
        
        // The view is attached only after its content is set, and this touches views, so it must
        // run on the main thread.
        val rootView = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        rootView.addView(composeView)
    }
}
