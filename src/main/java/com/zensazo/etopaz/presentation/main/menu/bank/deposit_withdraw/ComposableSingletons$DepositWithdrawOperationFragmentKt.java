/*
 * Holds one shared composable lambda that wraps the icon-drawing singleton and hands it out
 * through a getter.
 */
package com.zensazo.etopaz.presentation.main.menu.bank.deposit_withdraw;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$DepositWithdrawOperationFragmentKt {
    public static final ComposableSingletons$DepositWithdrawOperationFragmentKt INSTANCE = new ComposableSingletons$DepositWithdrawOperationFragmentKt();
    /**
     * The lambda is built once at class load, so every call to the getter returns this same object
     * unless the static field is reassigned.
     */
    public static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(763325768, false, ComposableSingletons$DepositWithdrawOperationFragmentKt$1.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda_1$app_marketRelease() {
        return lambda_1;
    }
}
