/*
 * Provides a single-argument callback that accepts a WeatherData, ignores it and returns Unit. The
 * shared INSTANCE lets callers reuse one object.
 */
package com.sytevel.traceteams.modules.main;

import app.trace.WeatherData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreResultCallback extends Lambda<Unit> implements Function1<WeatherData, Unit> {
    public static final IgnoreResultCallback INSTANCE = new IgnoreResultCallback();

    public IgnoreResultCallback() {
        super(1);
    }

    @Override
    public final Unit invoke(WeatherData weatherData) {
        return Unit.INSTANCE;
    }
}
