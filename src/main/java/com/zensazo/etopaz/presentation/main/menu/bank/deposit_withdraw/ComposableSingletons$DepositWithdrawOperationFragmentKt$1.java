/*
 * Draws one Compose icon from the ic_manat_2 drawable, tinted with a theme colour, as a stateless
 * singleton function of a Composer and an int of change flags.
 */
package com.zensazo.etopaz.presentation.main.menu.bank.deposit_withdraw;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.zensazo.etopaz.R;
import com.zensazo.etopaz.R;
import com.zensazo.etopaz.common.util.compose.ComposeUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$DepositWithdrawOperationFragmentKt$1 implements Function2 {
    public static final ComposableSingletons$DepositWithdrawOperationFragmentKt$1 INSTANCE = new ComposableSingletons$DepositWithdrawOperationFragmentKt$1();

    public final void invoke(Composer $composer, int $changed) {
        ComposerKt.sourceInformation($composer,
                "C788@34478L43,790@34616L55,787@34434L263:DepositWithdrawOperationFragment.kt#dsbh79");
        // The icon is drawn unless the flags masked with 11 equal 2 while the composer reports
        // skipping; in that case the group is skipped and nothing is emitted.
        if (($changed & 11) != 2 || !$composer.getSkipping()) {
            // The content description is "manat", and the tint comes from the
            // colorNeutral600AndNeutral400 theme attribute through themedColor.
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R.drawable.ic_manat_2, $composer, 0), "manat", null, ComposeUtilsKt.themedColor(R.attr.colorNeutral600AndNeutral400, $composer, 0), $composer, 56, 4);
        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }
}
