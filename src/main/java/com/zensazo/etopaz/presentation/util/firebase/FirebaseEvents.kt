package com.zensazo.etopaz.presentation.util.firebase

/**
 * The analytics events the app logs; eventName is what reaches Analytics, and a logOnlyOnce event
 * is logged once per process.
 */
enum class FirebaseEvents(val eventName: String, val logOnlyOnce: Boolean = false) {
    HOMEPAGE_MENU_BUTTON_CLICK("homepage_menu_button_click"),
    OTPPAGE_CONFIRM_CLICK("otppage_confirm_click"),
    OTPPAGE_RESEND_BUTTON_CLICK("otppage_resend_button_click"),
    QEYDIYAT_X_BUTTON_CLICK("qeydiyat_x_button_click"),
    REGISTERPAGE_CONTINUE_BUTTON_CLICK("registerpage_continue_button_click"),
    REGISTERPAGE_LOGIN_BUTTON_CLICK("registerpage_login_button_click"),
    REGISTERPAGE_VIEW("registerpage_view", logOnlyOnce = true)
}
