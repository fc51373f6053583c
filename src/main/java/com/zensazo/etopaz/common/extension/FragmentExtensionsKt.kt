/*
 * Fragment helpers that start activities, navigate without crashing, style list-item text and hand
 * a result back to the previous navigation destination. The activity launcher builds an intent
 * from the target class, optional flags and string extras. Both navigate helpers swallow any
 * exception from the navigation call and log it. The result helper writes into the previous back
 * stack entry's saved state, where that destination can read it on return.
 */
package com.zensazo.etopaz.common.extension

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.R
import timber.log.Timber
import kotlin.reflect.KClass

fun Fragment.startActivity(
    cls: KClass<*>,
    stringExtras: Array<Pair<String, String?>> = arrayOf(),
    finishCurrent: Boolean = false,
    intentFlags: Int? = null,
    enterAnim: Int? = null,
    exitAnim: Int? = null
) {
    // The intent is started only while the fragment is resumed; finishing and the transition below
    // run whether or not it was started.
    if (this.lifecycle.currentState == Lifecycle.State.RESUMED)
        requireActivity().apply {
            val intent = Intent(activity, cls.java)

            // Assignment replaces any flags already on the intent rather than adding to them.
            intentFlags?.let {
                intent.flags = it
            }
            stringExtras.forEach {
                intent.putExtra(it.first, it.second)
            }
            startActivity(intent)
        }

    if (finishCurrent)
        requireActivity().finish()

    // The transition is applied only when both animation resources are given; one alone is
    // ignored.
    if (enterAnim != null && exitAnim != null)
        requireActivity().overridePendingTransition(enterAnim, exitAnim)
}

fun Fragment.safeNavigate(directions: NavDirections, extras: FragmentNavigator.Extras? = null) {
    try {
        val navController = findNavController()

        extras?.let {
            navController.navigate(directions, it)
        } ?: kotlin.run {
            navController.navigate(directions)
        }
    } catch (e: Exception) {
        Timber.e(e)
    }
}

fun NavController.safeNavigate(directions: NavDirections) {
    try {
        navigate(directions)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

// The same, as the screens call it with their controller.
@JvmName("safeNavigateWith")
fun safeNavigate(navController: NavController, directions: NavDirections) = navController.safeNavigate(directions)

fun TextView.configureRecyclerItemFont(isSelected: Boolean, context: Context) {
    this.apply {
        isSingleLine = true
        ellipsize = null
        gravity = Gravity.CENTER
        typeface = if (isSelected)
            ResourcesCompat.getFont(context, R.font.inter_bold)
        else
            ResourcesCompat.getFont(context, R.font.inter_medium)
    }
}

fun Fragment.setFragmentResult(key: String, data: Any?) {
    // With no previous back stack entry the safe-call chain stops at null and the value is
    // discarded; otherwise the previous destination can read it from its SavedStateHandle under
    // key.
    findNavController()
        .previousBackStackEntry
        ?.savedStateHandle
        ?.set(key, data)
}
