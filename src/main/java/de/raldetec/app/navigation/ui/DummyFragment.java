/*
 * Placeholder screen that inflates a fixed layout and, once the view exists, paints its root view
 * in a random opaque color.
 */
package de.raldetec.app.navigation.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import de.raldetec.app.R;

import java.util.Random;

/**
 * Dummy Fragment which displays a colored view only
 */
public class DummyFragment extends Fragment {
    /**
     * Exclusive upper bound for Random.nextInt, so each channel falls in 0..255; ALPHA is 255
     * (fully opaque), and BOUND1 and BOUND2 are the same 256.
     */
    public static final int BOUND = 256;
    public static final int ALPHA = BOUND - 1;
    public static final int BOUND1 = BOUND;
    public static final int BOUND2 = BOUND;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_dummy, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Random rndGenerator = new Random();
        final View rootView = view.findViewById(R.id.root);
        final int red = rndGenerator.nextInt(BOUND1);
        final int green = rndGenerator.nextInt(BOUND2);
        final int blue = rndGenerator.nextInt(BOUND);
        // For example, red 10, green 200 and blue 255 pack to 0xFF0AC8FF. A new color is picked
        // every time the view is created, so recreating the fragment changes it.
        @ColorInt final int color = Color.argb(ALPHA, red, green, blue);
        rootView.setBackgroundColor(color);
    }
}
