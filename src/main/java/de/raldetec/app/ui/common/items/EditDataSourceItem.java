/*
 * Carries the setup of one text-input row (input type, IME action, hint string, text colour and
 * presenter) and keeps the entered text as its String payload. The TextWatcher built in the
 * constructor writes the whole current text into the payload on every change. Once that watcher is
 * attached to a field, getPayload gives the latest input.
 */
package de.raldetec.app.ui.common.items;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import de.raldetec.app.ui.common.viewholder.EditViewHolder;

public class EditDataSourceItem extends BaseDataSourceItem<String> {
    private int inputType;

    @StringRes
    private int hintId;

    @ColorInt
    private int textColor;

    private int imeAction;

    private EditViewHolder.Presenter presenter;

    private TextWatcher textWatcher;

    public EditDataSourceItem(EditViewHolder.Presenter presenter, int inputType, int imeAction, @StringRes int hintId, @ColorInt int textColor) {
        super(EditViewHolder.class);

        this.presenter = presenter;
        this.inputType = inputType;
        this.imeAction = imeAction;
        this.hintId = hintId;
        this.textColor = textColor;

        // Created once per item, so getTextWatcher returns the same instance on each call;
        // beforeTextChanged and afterTextChanged do nothing.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                setPayload(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    public int getInputType() {
        return inputType;
    }

    public int getHintId() {
        return hintId;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getImeAction() {
        return imeAction;
    }

    public EditViewHolder.Presenter getPresenter() {
        return presenter;
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    @Override
    protected boolean areItemsTheSameInner(BaseDataSourceItem<String> item) {
        return false;
    }

    @Override
    protected boolean areContentsTheSameInner(BaseDataSourceItem<String> item) {
        return false;
    }
}
