/*
 * Describes one button row shown by ButtonViewHolder: its text, presenter, optional payload, width
 * mode, side paddings and enabled flag. The three overrides compare two items: identity rests on
 * text and payload, content rests on enabled and payload, and a change in enabled alone is
 * reported as a Bundle.
 */
package de.raldetec.app.ui.common.items;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.viewholder.ButtonViewHolder;

import java.util.Objects;

public class ButtonItem<P> extends BaseDataSourceItem<P> {

    private final String buttonText;
    private final ButtonViewHolder.Presenter presenter;

    /**
     * Padding dimension resources; both default to zero_grid_unit, and only the five-argument
     * constructor changes them.
     */
    private int leftPaddingResId = R.dimen.zero_grid_unit;
    private int rightPaddingResId = R.dimen.zero_grid_unit;

    private boolean wrapWidth = false;
    private boolean enabled = true;

    public ButtonItem(final String buttonText, final ButtonViewHolder.Presenter presenter, boolean wrapWidth) {
        this(buttonText, presenter, null, wrapWidth);
    }

    public ButtonItem(final String buttonText, final ButtonViewHolder.Presenter presenter) {
        this(buttonText, presenter, false);
    }

    public ButtonItem(final String buttonText, final ButtonViewHolder.Presenter presenter, @Nullable P payload, boolean wrapWidth) {
        super(ButtonViewHolder.class);

        setPayload(payload);

        this.buttonText = buttonText;
        this.presenter = presenter;
        this.wrapWidth = wrapWidth;
    }

    /**
     * Always sets wrapWidth to false; the paddings are assigned after the chained call, so they
     * replace the defaults.
     */
    public ButtonItem(String buttonText, ButtonViewHolder.Presenter presenter, @Nullable P payload, int leftPaddingResId, int rightPaddingResId) {
        this(buttonText, presenter, payload, false);

        this.leftPaddingResId = leftPaddingResId;
        this.rightPaddingResId = rightPaddingResId;
    }

    @Override
    protected boolean areItemsTheSameInner(BaseDataSourceItem<P> item) {
        final P payload = getPayload();

        if (payload != null) {
            return payload.equals(item.getPayload()) && TextUtils.equals(buttonText, ((ButtonItem) item).buttonText);
        } else {
            return TextUtils.equals(buttonText, ((ButtonItem) item).buttonText);
        }
    }

    @Override
    protected boolean areContentsTheSameInner(BaseDataSourceItem<P> item) {
        return enabled == ((ButtonItem) item).enabled && Objects.equals(getPayload(), item.getPayload());
    }

    @Override
    protected Bundle getChangePayloadInner(BaseDataSourceItem<P> item) {
        final Bundle bundle = new Bundle();

        if (enabled != ((ButtonItem) item).enabled) {
            bundle.putBoolean("PAYLOAD_ENABLED", ((ButtonItem) item).enabled);
        }

        return bundle;
    }

    public ButtonViewHolder.Presenter getPresenter() {
        return presenter;
    }

    public void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isWrapWidth() {
        return wrapWidth;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getLeftPaddingResId() {
        return leftPaddingResId;
    }

    public int getRightPaddingResId() {
        return rightPaddingResId;
    }
}
