package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1

/**
 * Where the reset code goes for a user id: not chosen yet, the account's e-mail or its phone.
 */
enum class OptionType {
    DEFAULT,
    EMAIL,
    PHONE
}
