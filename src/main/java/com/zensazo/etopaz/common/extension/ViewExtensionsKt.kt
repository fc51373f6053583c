/*
 * Shorthands for setting a view's visibility and selection and for resizing it through its layout
 * params.
 */
package com.zensazo.etopaz.common.extension

import android.view.View
import android.view.ViewGroup

fun View.isVisible() {
    visibility = View.VISIBLE
}

fun View.isVisibleOrGone(condition: Boolean) {
    if (condition) isVisible() else isGone()
}

fun View.isInvisible() {
    visibility = View.INVISIBLE
}

fun View.selected() {
    isSelected = true
}

fun View.isGone() {
    visibility = View.GONE
}

fun View.setHeight(height: Int) {
    // Throws if the view has no layout params yet; reassigning them afterwards makes the view
    // request a new layout.
    val params: ViewGroup.LayoutParams = this.layoutParams
    params.height = height
    this.layoutParams = params
}

fun View.setWidth(width: Int) {
    val params: ViewGroup.LayoutParams = this.layoutParams
    params.width = width
    this.layoutParams = params
}
