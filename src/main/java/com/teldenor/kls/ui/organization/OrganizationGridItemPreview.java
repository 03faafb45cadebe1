/*
 * Composable body that draws one fixed OrganizationGridItem with an empty image URL and literal
 * name and role text. The boxed invoke unpacks the change flags and calls the int overload. That
 * overload skips the group when nothing changed; otherwise it draws, wrapping the call in trace
 * events while tracing is on.
 */
package com.teldenor.kls.ui.organization;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class OrganizationGridItemPreview extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    /**
     * The body holds no state, so this one instance is reused by every caller.
     */
    public static final OrganizationGridItemPreview INSTANCE = new OrganizationGridItemPreview();

    OrganizationGridItemPreview() {
        // Arity 2 matches Function2: the composer and the change flags.
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Nothing changed since the last composition: skip this group
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(938428652, changed, -1, "com.teldenor.kls.ui.organization.ComposableSingletons$OrganizationScreenKt.lambda-1.<anonymous> (OrganizationScreen.kt:215)");
            }
            OrganizationScreenKt.OrganizationGridItem("", "Jovan Jovanovic", "Predsednik udruzenja", composer, 438);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
