/*
 * Builds the grid content: given the LazyVerticalGrid scope, it declares one item per list entry
 * and hands each index to an ExpandableLayoutItemContent that shares the same list. The content
 * lambda is created anew on each call and wrapped under key 1917080771, the key that the cell's
 * trace also uses.
 */
package com.teldenor.kls.ui.organization;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.teldenor.kls.model.OrganizationResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ExpandableLayoutItems extends Lambda implements Function1 {
    final List<OrganizationResponse> list;

    ExpandableLayoutItems(List<OrganizationResponse> list) {
        super(1);
        this.list = list;
    }

    @Override
    public Object invoke(Object lazyGridScope) {
        invoke((LazyGridScope) lazyGridScope);
        return Unit.INSTANCE;
    }

    /**
     * An empty list declares no items, so the grid shows nothing.
     */
    public final void invoke(LazyGridScope lazyGridScope) {
        Intrinsics.checkNotNullParameter(lazyGridScope, "$this$LazyVerticalGrid");
        // No key or span, and no content type
        lazyGridScope.items(this.list.size(), null, null, index -> null, (Function4) ComposableLambdaKt.composableLambdaInstance(1917080771, true, new ExpandableLayoutItemContent(this.list)));
    }
}
