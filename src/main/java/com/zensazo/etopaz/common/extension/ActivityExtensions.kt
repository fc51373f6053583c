/*
 * Activity extensions for navigation, system-bar and window setup, night-mode checks, showing a
 * custom dialog, reading the screen size and hiding the keyboard. Each function acts only on its
 * receiver and keeps no state between calls. configureSystemBars uses the root view it is given to
 * apply padding from system-bar insets when drawing edge to edge. showCustomDialog needs a
 * FragmentActivity so it can reach supportFragmentManager.
 */
package com.zensazo.etopaz.common.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import com.zensazo.etopaz.presentation.common.dialog.CustomDialogData
import com.zensazo.etopaz.presentation.common.dialog.CustomDialogFragment
import kotlin.reflect.KClass

/**
 * intentFlags replaces the intent's flags only when it is non-null, and finish() runs after the
 * new activity is started.
 */
fun <T : Activity> Activity.startActivity(cls: KClass<T>, finishCurrent: Boolean = false, intentFlags: Int? = null) {
    startActivity(Intent(this, cls.java).apply { intentFlags?.let { flags = it } })
    if (finishCurrent) {
        finish()
    }
}

fun Activity.configureSystemBars(root: View, edgeToEdge: Boolean = false, lightSystemBar: Boolean = true,
                                 topMarginExists: Boolean = true, bottomMarginExists: Boolean = true) {
    // With edgeToEdge set, content draws behind the system bars, so the insets listener below must
    // supply the padding.
    WindowCompat.setDecorFitsSystemWindows(window, !edgeToEdge)
    // Assigning replaces every existing visibility flag. From API 26, light mode darkens the
    // status-bar and navigation-bar icons; below that, only the status-bar flag exists. A false
    // lightSystemBar clears all flags.
    window.decorView.systemUiVisibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        if (lightSystemBar) (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) else 0
    else
        if (lightSystemBar) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0

    // The root keeps its left and right padding and takes the top and bottom bar insets. A false
    // top or bottom flag sets that side to 0 rather than keeping the old value.
    if (edgeToEdge) ViewCompat.setOnApplyWindowInsetsListener(root) { v, lw ->
        val innerPadding = lw.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(
            v.paddingLeft,
            if (topMarginExists) innerPadding.top else 0,
            v.paddingRight,
            if (bottomMarginExists) innerPadding.bottom else 0
        )
        // CONSUMED stops these insets from reaching child views, so they are not padded a second
        // time.
        WindowInsetsCompat.CONSUMED
    }
    // FLAG_LAYOUT_NO_LIMITS lets the window extend beyond the screen bounds, under the bars.
    if (edgeToEdge) window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
}

fun Activity.isLightMode(): Boolean {
    // Only the night bits of uiMode are compared, so UI_MODE_NIGHT_YES and an undefined night mode
    // both return false.
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO
}

/**
 * The data is passed under the "CustomDialogArguments" key, and its toString() becomes the
 * fragment tag.
 */
fun FragmentActivity.showCustomDialog(customDialogData : CustomDialogData){
    CustomDialogFragment().apply {
        arguments = bundleOf(
            "CustomDialogArguments" to customDialogData
        )
    }.show(supportFragmentManager,customDialogData.toString())
}

/**
 * Fills a new Point with the size of the default display in pixels.
 */
@Suppress("DEPRECATION")
fun Activity.getScreenSize(): Point {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = wm.defaultDisplay
    return Point().also { display.getSize(it) }
}
fun Activity.getScreenHeight(): Int {
    return getScreenSize().y
}

fun Activity.closeKeyboard(){
    val imm =
        this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    //Find the currently focused view, so we can grab the correct window token from it.
    val view: View? = this.currentFocus
    // If no view has focus there is no window token, so the keyboard is left as it is.
    view?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
}
