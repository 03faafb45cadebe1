package com.teldenor.kls.ui.components

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.teldenor.kls.R

// Shared icon and image slots used by the top bar
object `ComposableSingletons$TopBarKt` {
    /**
     * Each lambda is built once with a fixed key, so every call site in the top bar reuses the
     * same instance instead of allocating a new content slot per recomposition.
     */
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(-1570328988, false) { composer: Composer, changed: Int ->
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                // The start call must be paired with traceEventEnd below. Both are guarded by the
                // same check, so a trace begun mid-body never gets an unmatched end.
                traceEventStart(-1570328988, changed, -1, "com.teldenor.kls.ui.components.ComposableSingletons\$TopBarKt.lambda-1.<anonymous> (TopBar.kt:82)")
            }
            // A null contentDescription hides the icon from accessibility services, so the parent
            // must label the action itself.
            Icon(painter = painterResource(id = R.drawable.ic_user), contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping jumps past this group's slots, keeping the slot table aligned with the
            // content drawn on the last pass.
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * The key passed to composableLambdaInstance must stay unique and stable, or recomposition
     * state can be matched to the wrong slot.
     */
    internal val lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(1708912169, false) { composer: Composer, changed: Int ->
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1708912169, changed, -1, "com.teldenor.kls.ui.components.ComposableSingletons\$TopBarKt.lambda-2.<anonymous> (TopBar.kt:126)")
            }
            // Image draws the painter with no tint, unlike the icon in lambda_1, which takes the
            // primary colour.
            Image(painter = painterResource(id = R.drawable.ic_arrow), contentDescription = null)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    internal val lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(660099941, false) { composer: Composer, changed: Int ->
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(660099941, changed, -1, "com.teldenor.kls.ui.components.ComposableSingletons\$TopBarKt.lambda-3.<anonymous> (TopBar.kt:139)")
            }
            Image(painter = painterResource(id = R.drawable.ic_pen), contentDescription = null)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    internal val lambda_4: (Composer, Int) -> Unit = composableLambdaInstance(-1348334180, false) { composer: Composer, changed: Int ->
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1348334180, changed, -1, "com.teldenor.kls.ui.components.ComposableSingletons\$TopBarKt.lambda-4.<anonymous> (TopBar.kt:147)")
            }
            Image(painter = painterResource(id = R.drawable.ic_filter), contentDescription = null)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    internal val lambda_5: (Composer, Int) -> Unit = composableLambdaInstance(918512054, false) { composer: Composer, changed: Int ->
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(918512054, changed, -1, "com.teldenor.kls.ui.components.ComposableSingletons\$TopBarKt.lambda-5.<anonymous> (TopBar.kt:168)")
            }
            Image(painter = painterResource(id = R.drawable.ic_share), contentDescription = null)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit
}

// Delete-account confirmation dialog with no-op callbacks
object `ComposableSingletons$YesNoDialogKt` {
    /**
     * Both callbacks are empty, so this instance only renders the dialog. Confirming or dismissing
     * it changes nothing.
     */
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(-140199181, false) { composer: Composer, changed: Int ->
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-140199181, changed, -1, "com.teldenor.kls.ui.components.ComposableSingletons\$YesNoDialogKt.lambda-1.<anonymous> (YesNoDialog.kt:103)")
            }
            // The dialog is always visible here, and the title and text are resolved from
            // resources on each run.
            YesNoDialog(dialogVisible = true,
            title = stringResource(R.string.deleteAccountTitle),
            text = stringResource(R.string.deleteAccountSubtitle),
            onConfirm = {  }, onDismiss = {  })
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit
}
