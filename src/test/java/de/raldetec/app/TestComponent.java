/*
 * Installs a reflective proxy of DataComponent into a new BaseApplication through
 * injectDependencies, and offers a polling wait for answers that arrive on other threads. install
 * captures the objects a test hands in. Each inject call on the proxy then sets matching @Inject
 * fields of its argument from those objects. await alternates sleeping with draining the main
 * looper until a condition holds. Tests call install before building the screens, services or
 * presenters that use the injected objects.
 */
package de.raldetec.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import de.raldetec.app.data.DataComponent;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import javax.inject.Inject;

/** A DataComponent for tests: each inject() fills the @Inject fields with the given objects of their types. */
public final class TestComponent {

    private TestComponent() {
    }

    public static void install(Object... members) {
        DataComponent component = (DataComponent) Proxy.newProxyInstance(DataComponent.class.getClassLoader(),
                new Class<?>[]{DataComponent.class}, (proxy, method, args) -> {
                    if (method.getName().equals("inject")) {
                        // Walks from the runtime class up through each superclass, because
                        // getDeclaredFields sees only one class's own fields. This way @Inject
                        // fields declared in a base class are filled too.
                        for (Class<?> c = args[0].getClass(); c != null; c = c.getSuperclass()) {
                            for (Field field : c.getDeclaredFields()) {
                                for (Object member : members) {
                                    // A field takes every member that is an instance of its type,
                                    // so with two matching members the later one in the argument
                                    // list stays, being set last. A proxy implementing several
                                    // interfaces fills fields of each of them.
                                    if (field.isAnnotationPresent(Inject.class) && field.getType().isInstance(member)) {
                                        field.setAccessible(true);
                                        field.set(args[0], member);
                                    }
                                }
                            }
                        }
                    }
                    // inject returns nothing, and any other component method also gets null.
                    return null;
                });
        new BaseApplication().injectDependencies(component);
    }

    /** Runs the main looper until the condition holds, for answers that come over loopback. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds, each a 20 ms sleep and a main-looper idle, so at least ten seconds
        // pass before the final assert reports "no answer". The sleep lets background threads post
        // their results, and idle runs what they posted.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer", condition.getAsBoolean());
    }
}
