/*
 * Keeps one composable lambda in a static field and exposes it through the getter, so every
 * composition that uses it gets the same object. The lambda collects the SnackbarHandler data flow
 * as Compose state and decides on each recomposition whether to draw the Snackbar.
 */
package com.zensazo.etopaz.common.base;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zensazo.etopaz.common.util.utility.event_handler.SnackbarData;
import com.zensazo.etopaz.common.util.utility.event_handler.SnackbarHandler;
import com.zensazo.etopaz.presentation.common.compose.snackbar.SnackbarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$BaseActivityKt {
  @NotNull
  public static final ComposableSingletons$BaseActivityKt INSTANCE = new ComposableSingletons$BaseActivityKt();

  // Shows the global snackbar whenever the handler holds a non-empty message.
  public static Function2<Composer, Integer, Unit> lambda_1 = ComposableLambdaKt.composableLambdaInstance(-1602368447, false, new Function2<Composer, Integer, Unit>() {
    // Reads the state's current value, so each check sees the latest collected snapshot.
    SnackbarData snackbarDataValue(State<SnackbarData> snackbarDataDelegate ) {
      State<SnackbarData> state = snackbarDataDelegate;
      return state.getValue();
    }

    @Override
    public Unit invoke(Composer p1, Integer p2) {
      // Boxed entry point that unwraps the flags and passes them to the int overload.
      invoke(p1, p2.intValue());
      return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
      ComposerKt.sourceInformation($composer, "C148@5340L42,151@5453L29:BaseActivity.kt#cgfatq");
      // Skips the body when the change flags show nothing changed and the composer allows
      // skipping.
      if (((($changed & 11) ^ 2) == 0 && $composer.getSkipping())) {
        $composer.skipToGroupEnd();
      } else {
        // The initial value has an empty message, so nothing is drawn until the handler emits
        // data.
        State snackbarDataDelegate = SnapshotStateKt.collectAsState(SnackbarHandler.INSTANCE.getData(), new SnackbarData("", false, 0L, 6, null), null, $composer, 8, 2);
        // An empty message draws nothing, while a message such as "Saved" (length 5) draws the
        // Snackbar with the current data.
        if (snackbarDataValue((State<SnackbarData>) snackbarDataDelegate).getMessage().length() > 0) {
          SnackbarKt.Snackbar(null, snackbarDataValue(snackbarDataDelegate), $composer, 0, 1);
        }
      }
    }
  });

  @NotNull
  public final Function2<Composer, Integer, Unit> getLambda_1$app_marketRelease() {
    return lambda_1;
  }
}
