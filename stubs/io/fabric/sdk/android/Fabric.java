// Stand-in for io.fabric.sdk.android.Fabric (Fabric SDK, not served): keeps the kits it was started with; sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Fabric {

    private static final Map<Class<?>, Kit> kits = new HashMap<>();

    private Fabric() {
    }

    public static synchronized void with(Context context, Kit... started) {
        for (Kit kit : started) {
            kits.put(kit.getClass(), kit);
        }
    }

    /** The started kit of this type, or null before {@link #with}. */
    public static synchronized <T extends Kit> T getKit(Class<T> type) {
        return type.cast(kits.get(type));
    }
}
