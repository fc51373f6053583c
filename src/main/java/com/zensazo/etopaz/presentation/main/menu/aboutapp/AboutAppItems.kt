package com.zensazo.etopaz.presentation.main.menu.aboutapp

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zensazo.etopaz.R

/** The rows of the about screen, in the order they show: the QR sheet, then sharing the app's link. */
enum class AboutAppItems(@StringRes val title: Int, @DrawableRes val icon: Int) {
    QR_CODE(R.string.text_scan_the_qr, R.drawable.app_qr),
    SHARE_APP(R.string.text_share_the_app, R.drawable.ic_global)
}
