/*
 * Binds a button row from its item: text, enabled state, width mode, side padding and a click that
 * goes to the item's presenter. For one app variant it also sets a custom asset font. A payload
 * can carry the enabled flag for partial updates.
 */
package de.raldetec.app.ui.common.viewholder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.items.ButtonItem;

public class ButtonViewHolder extends BaseViewHolder<ButtonItem> {

    public static final String PAYLOAD_ENABLED = "PAYLOAD_ENABLED";
    private final Button linkBtn;

    public ButtonViewHolder(ViewGroup parent) {
        super(parent, R.layout.viewholder_button);
        linkBtn = itemView.findViewById(R.id.button);
    }

    @Override
    public void onBindViewHolder(ButtonItem dataSourceItem, @NonNull Bundle payload) {
        if (payload.containsKey(PAYLOAD_ENABLED)) {
            // The item's own enabled flag is applied later in this method and decides the final
            // state.
            linkBtn.setEnabled(payload.getBoolean(PAYLOAD_ENABLED));
        }
        String title = dataSourceItem.getButtonText();
        // The listener is set again on each bind, so a click reports the item currently bound and
        // not one from an earlier recycle.
        linkBtn.setOnClickListener(v -> dataSourceItem.getPresenter().onButtonClicked(dataSourceItem));
        linkBtn.setText(title);
        linkBtn.setEnabled(dataSourceItem.isEnabled());
        // Width is set in both branches because a recycled holder may still carry the other mode.
        if (dataSourceItem.isWrapWidth()) {
            linkBtn.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            linkBtn.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        // custom font only for this app variant
        if (context.getPackageName().contains("com.example.partnerapp")) {
            // A new Typeface is created from the asset on every bind of a matching package.
            linkBtn.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/URWGroteskCon-BolWOFF.ttf"));
        }

        // Only left and right padding come from the item's dimension resources; top and bottom are
        // forced to zero.
        itemView.setPadding(context.getResources().getDimensionPixelSize(dataSourceItem.getLeftPaddingResId()), 0,
                context.getResources().getDimensionPixelSize(dataSourceItem.getRightPaddingResId()), 0);

    }

    /**
     * Receives the bound item when its button is clicked.
     */
    public interface Presenter {

        void onButtonClicked(ButtonItem buttonItem);
    }
}
