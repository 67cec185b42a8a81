/*
 * Binds a RegistrationCheckboxItem to a row whose root view is itself a RegistrationCheckBox. The
 * constructor makes a tap anywhere on the row flip the checked state, and each bind passes the
 * item's listener, text and link list to the box.
 */
package de.raldetec.app.ui.payment.registration.viewholder;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import de.raldetec.app.R;
import de.raldetec.app.data.Link;
import de.raldetec.app.ui.common.viewholder.BaseViewHolder;
import de.raldetec.app.ui.payment.registration.items.RegistrationCheckboxItem;
import de.raldetec.app.ui.registration.RegistrationCheckBox;

import java.util.List;

public class RegistrationCheckboxViewHolder extends BaseViewHolder<RegistrationCheckboxItem> {

    private final RegistrationCheckBox checkboxItem;

    public RegistrationCheckboxViewHolder(ViewGroup parent) {
        super(parent, R.layout.viewholder_registration_checkbox);
        // The cast assumes the layout's root is a RegistrationCheckBox; any other root type throws
        // ClassCastException here.
        checkboxItem = (RegistrationCheckBox) itemView;

        itemView.setOnClickListener(view -> {
            checkboxItem.setChecked(!checkboxItem.isChecked());
        });
    }

    @Override
    public void onBindViewHolder(RegistrationCheckboxItem data, @NonNull Bundle payload) {
        List<Link> links = data.getPayload();
        // Set again on every bind because a recycled holder may still carry the listener of the
        // item it showed before.
        checkboxItem.setOnInteractionListener(data.getOnInteractionListener());
        checkboxItem.setLinksText(data.getTotalString(), links);
    }
}
