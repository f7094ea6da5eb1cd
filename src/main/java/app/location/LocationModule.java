/*
 * Holds two shared instances. get() returns a fresh AlwaysAvailableLocation on every call, so
 * injected availability checks always pass, while a() forwards to la_2 and returns its result.
 */
package app.location;

import bleshadow.dagger.internal.Factory;

import f7.b2_2;

import java.util.List;

import y6.la_2;
import y6.oa_2;

public final class LocationModule implements Factory, b2_2 {
    public static final LocationModule INSTANCE = new LocationModule();
    public static final LocationModule FLAG_INSTANCE = new LocationModule();

    @Override
    public Object a() {
        List flags = f7.q.a;
        return ((oa_2) la_2.j.a()).a();
    }

    @Override
    public Object get() {
        return new AlwaysAvailableLocation();
    }
}
