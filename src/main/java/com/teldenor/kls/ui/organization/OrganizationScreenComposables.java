/*
 * Holds the composable lambda built from the shared OrganizationGridItemPreview instance. It is
 * wrapped once, under key 938428652, so every caller gets the same object through
 * organizationGridItemPreview or its getter.
 */
package com.teldenor.kls.ui.organization;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OrganizationScreenComposables {
    public static final OrganizationScreenComposables INSTANCE = new OrganizationScreenComposables();

    public static Function2<Composer, Integer, Unit> organizationGridItemPreview = (Function2) ComposableLambdaKt.composableLambdaInstance(938428652, false, OrganizationGridItemPreview.INSTANCE);

    public final Function2<Composer, Integer, Unit> getOrganizationGridItemPreview() {
        return organizationGridItemPreview;
    }
}
