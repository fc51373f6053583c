package com.zensazo.etopaz.common.enums

import androidx.annotation.Keep

/**
 * What the login screen does after a successful log-in (see LoginSuccessStrategy).
 */
@Keep
enum class LoginSuccessAction {
    /** Start MainActivity in a new task, so the app restarts logged in. The default. */
    OPEN_MAIN_ACTIVITY,

    /** Only close LoginActivity and return to the screen that opened it. */
    FINISH_ACTIVITY
}
