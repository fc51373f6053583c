/*
 * Holds the values and callbacks for one screen block and replays them into the fragment's
 * screenBlock each time Compose invokes it with a composer and change flags.
 */
package com.zensazo.etopaz.presentation.login.login

import androidx.compose.runtime.Composer

/** Forwards the captured arguments, the composer and the changed flags to the fragment's composable. */
class LoginFragmentLambda8(
    private val fragment: LoginFragment,
    private val code: Int,
    private val secondText: String,
    private val type: String,
    private val phone: String,
    private val ownerProducer: String,
    private val currentText: Int,
    private val onCodeName: Function1<Any?, Any?>,
    private val onSecondName: Function1<Any?, Any?>,
    private val onCodeOwnerProducer: Function1<Any?, Any?>,
    private val ownerProducerDelegate: Function0<Any?>,
    private val onSecondCurrentText: Int,
    private val onThirdPhone: Int,
) : Function2<Composer?, Int?, Any?> {
    /**
     * Arguments go out in field order with p1 and p2 last; the three Function1 callbacks and the
     * Function0 are passed uncalled, so screenBlock decides when they run.
     */
    public override fun invoke(p1: Composer?, p2: Int?): Any? =
        fragment.screenBlock(
            code,
            secondText,
            type,
            phone,
            ownerProducer,
            currentText,
            onCodeName,
            onSecondName,
            onCodeOwnerProducer,
            ownerProducerDelegate,
            onSecondCurrentText,
            onThirdPhone,
            p1,
            p2
        )
}
