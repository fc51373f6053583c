/*
 * Packages a fixed set of login-screen values as a two-argument function that Compose can call
 * later, so each call rebuilds the same content with the composer and change flags it is given.
 */
package com.zensazo.etopaz.presentation.login.login

import androidx.compose.runtime.Composer

/** Forwards the captured arguments, the composer and the changed flags to the fragment's composable. */
class LoginFragmentLambda10(
    private val fragment: LoginFragment,
    private val code: Boolean,
    private val isLoggedIn: Boolean,
    private val isLoading: Int,
    private val title: String,
    private val name: String,
    private val topText: String,
    private val bottomText: String,
    private val message: String,
    private val telNumber: String,
    private val inputText: Int,
    private val phone: Function2<Composer?, Int?, Unit?>,
    private val emailTitle: Int,
    private val delete: Int,
) : Function2<Composer?, Int?, Any?> {
    /**
     * Fields go out in constructor order with p1 and p2 last; contentBlock must take exactly this
     * order, because adjacent Ints or Strings would swap without any compile error.
     */
    public override fun invoke(p1: Composer?, p2: Int?): Any? =
        fragment.contentBlock(
            code,
            isLoggedIn,
            isLoading,
            title,
            name,
            topText,
            bottomText,
            message,
            telNumber,
            inputText,
            phone,
            emailTitle,
            delete,
            p1,
            p2
        )
}
