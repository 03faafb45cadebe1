/*
 * Holds the composable lambda built from the shared Lambda1 instance. It is wrapped once, under
 * key 938428652, so every caller gets the same object through lambda_1 or its getter.
 */
package com.teldenor.kls.ui.organization;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$OrganizationScreenKt {
    public static final ComposableSingletons$OrganizationScreenKt INSTANCE = new ComposableSingletons$OrganizationScreenKt();

    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2) ComposableLambdaKt.composableLambdaInstance(938428652, false, ComposableSingletonsOrganizationScreenLambda1.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$app_prodRelease() {
        return lambda_1;
    }
}
