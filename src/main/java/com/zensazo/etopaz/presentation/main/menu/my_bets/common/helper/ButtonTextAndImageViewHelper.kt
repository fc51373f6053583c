/*
 * Styles a filter button and its icon to show whether a value is selected. A non-null value gets
 * the given text in the strong color with a close icon. Null falls back to a string resource in
 * the muted color with a down arrow. The four setters are building blocks that
 * handleButtonTextAndImageView combines, and colors come from theme attributes so they follow the
 * current theme.
 */
package com.zensazo.etopaz.presentation.main.menu.my_bets.common.helper

import android.content.res.ColorStateList
import android.widget.Button
import android.widget.ImageView
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.extension.getThemedColor

fun setImageViewIconClose(imageView: ImageView) {
    imageView.setImageResource(R.drawable.ic_close_20_dp)
    imageView.imageTintList =
        ColorStateList.valueOf(imageView.context.getThemedColor(R.attr.colorNeutral975AndNeutral1))
}

fun setImageViewIconArrowBottom(imageView: ImageView) {
    imageView.setImageResource(R.drawable.ic_arrow_bottom)
    imageView.imageTintList =
        ColorStateList.valueOf(imageView.context.getThemedColor(R.attr.colorNeutral600AndNeutral400))
}

fun setButtonTextEnabledColor(button: Button, text: String) {
    button.setText(text)
    button.setTextColor(button.context.getThemedColor(R.attr.colorNeutral975AndNeutral1))
}

fun setButtonTextDisabledColor(button: Button, text: String) {
    button.setText(text)
    button.setTextColor(button.context.getThemedColor(R.attr.colorNeutral600AndNeutral400))
}

fun handleButtonTextAndImageView(
    data: Any?,
    button: Button,
    imageView: ImageView,
    text: String,
    defaultText: Int
) {
    // Only nullness matters and the content of data is never read, so an empty string or zero
    // still counts as selected.
    if (data != null) {
        setButtonTextEnabledColor(button, text)
        setImageViewIconClose(imageView)
    } else {
        // The text argument is ignored in this branch, and defaultText must be a string resource
        // id.
        setButtonTextDisabledColor(
            button,
            button.context.getString(defaultText)
        )
        setImageViewIconArrowBottom(imageView)
    }
}
