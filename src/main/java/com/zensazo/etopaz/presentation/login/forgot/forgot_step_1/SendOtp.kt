/*
 * Suspends while handing params to the view model's _sendOtp through send, and returns that call's
 * result.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1

import com.zensazo.etopaz.domain.use_case.authentication.forgot.ForgotPasswordUseCase

suspend fun ForgotPasswordStep1ViewModel.sendOtp(params: ForgotPasswordUseCase.Params) =
    _sendOtp.send(params)
