package com.zensazo.etopaz.presentation.main.home.banner

/**
 * The in-app page an internal-link banner opens; pageName is the "page" value of its parameters.
 */
enum class InternalPage(val pageName: String) {
    SPORTS("sports"),
    LIVE("live"),
    LIVE_MATCH("live-match"),
    LIVE_SCHEDULE("live-schedule"),
    OUTRIGHT("outright"),
    LOGIN("login"),
    REGISTER("register");

    companion object {
        fun getFromPageName(pageName: String?): InternalPage? =
            entries.firstOrNull { it.pageName.equals(pageName, ignoreCase = true) }
    }
}
