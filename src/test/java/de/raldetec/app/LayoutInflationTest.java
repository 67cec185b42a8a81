package de.raldetec.app;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.user.UserDataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutInflationTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        // the shop pager asks its data sources at inflation: they answer nothing yet
        TestComponent.install(Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ShopDataSource.class, UserDataSource.class},
                (proxy, method, args) -> method.getReturnType().getMethod("never").invoke(null)));
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Marktkauf);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            if (!new File("src/main/res/layout/" + field.getName() + ".xml").exists()) continue;
            try {
                inflater.inflate(field.getInt(null), new FrameLayout(context), true);
            } catch (Throwable t) {
                Throwable c = t;
                while (c.getCause() != null) c = c.getCause();
                failures.add(field.getName() + ": " + c);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
