/*
 * Draws one cell of an organization grid. For a given index it reads the image URL, name and role
 * from the captured list and passes them to OrganizationGridItem. The role becomes a localized
 * string through its resource id, or empty text when it is absent. The change flags decide whether
 * the cell can be skipped.
 */
package com.teldenor.kls.ui.organization;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.teldenor.kls.model.OrganizationResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ExpandableLayoutItemContent extends Lambda<Unit> implements Function4<LazyGridItemScope, Integer, Composer, Integer, Unit> {
    /**
     * The same list that ExpandableLayoutItems holds; indexes come from items(list.size), so they
     * stay in range while the list is unchanged.
     */
    final List<OrganizationResponse> list;

    ExpandableLayoutItemContent(List<OrganizationResponse> list) {
        super(4);
        this.list = list;
    }

    @Override
    public Unit invoke(LazyGridItemScope lazyGridItemScope, Integer num, Composer composer, Integer num2) {
        invoke(lazyGridItemScope, num.intValue(), composer, num2.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyGridItemScope scope, int index, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$items");
        int dirty = changed;
        // Index state not known from the caller: compare it with the last composition
        if ((changed & 112) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Skipped only when the masked flags equal 144 and the composer allows skipping; any other
        // combination draws the cell again.
        if ((dirty & 721) != 144 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1917080771, dirty, -1, "com.teldenor.kls.ui.organization.ExpandableLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OrganizationScreen.kt:159)");
            }
            String logoUrl = this.list.get(index).getImageUrl();
            String name = this.list.get(index).getName();
            // The replace group wraps the conditional stringResource call, so composition sees the
            // same group whether or not a role exists.
            composer.startReplaceGroup(1880664709);
            String role = this.list.get(index).getRole() != null ? StringResources_androidKt.stringResource(this.list.get(index).getRole().getResId(), composer, 0) : "";
            composer.endReplaceGroup();
            OrganizationScreenKt.OrganizationGridItem(logoUrl, name, role, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
