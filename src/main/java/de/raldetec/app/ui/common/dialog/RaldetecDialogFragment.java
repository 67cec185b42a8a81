/*
 * Supplies a shared frame for dialogs: onCreateView is final, inflates the common dialog_raldetec
 * layout and places the subclass's own view, returned by onCreateChildView, inside it.
 */
package de.raldetec.app.ui.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import de.raldetec.app.R;

public abstract class RaldetecDialogFragment extends DialogFragment {

    public static final String DIALOG = "dialog";

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.dialog_raldetec, container, false);

        final ViewGroup contentContainer = rootView.findViewById(android.R.id.content);
        // The child is inflated with contentContainer as parent for its layout params; it must not
        // be attached already, since addView throws for a view that has a parent.
        contentContainer.addView(onCreateChildView(inflater, contentContainer, savedInstanceState));

        return rootView;
    }

    @NonNull
    public abstract View onCreateChildView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);
}
