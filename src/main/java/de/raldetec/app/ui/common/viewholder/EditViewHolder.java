/*
 * Binds a text input row from its item: IME action, hint, colour, input type, initial text and a
 * text watcher. Pressing Done submits the current text to the item's presenter. The watcher from
 * the previous bind is swapped out so recycled holders do not keep old listeners.
 */
package de.raldetec.app.ui.common.viewholder;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.items.EditDataSourceItem;
import de.raldetec.ui.payment.FormTextInputLayout;

public class EditViewHolder extends BaseViewHolder<EditDataSourceItem> {

    private final FormTextInputLayout inputText;
    private final EditText editText;
    private TextWatcher textWatcher;

    public EditViewHolder(ViewGroup parent) {
        super(parent, R.layout.viewholder_edit);
        // The layout root must be a FormTextInputLayout, or this cast throws.
        inputText = (FormTextInputLayout) itemView;
        editText = itemView.findViewById(R.id.edit_text);
    }

    @Override
    public void onBindViewHolder(EditDataSourceItem dataSourceItem, @NonNull Bundle payload) {
        // The old watcher is removed before any text is set. Otherwise the previous item's watcher
        // would see this item's text and would stay attached after recycling.
        if (textWatcher != null) {
            editText.removeTextChangedListener(textWatcher);
        }

        editText.setImeOptions(dataSourceItem.getImeAction());
        inputText.setHint(context.getString(dataSourceItem.getHintId()));
        editText.setTextColor(dataSourceItem.getTextColor());
        editText.setInputType(dataSourceItem.getInputType());
        // With an empty payload the field's current text is left unchanged.
        if (!TextUtils.isEmpty(dataSourceItem.getPayload())) {
            editText.setText(dataSourceItem.getPayload());
        }
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Only Done submits and consumes the event; other actions return false and fall
            // through to default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dataSourceItem.getPresenter().onSubmit(editText.getText().toString());
                return true;
            }
            return false;
        });
        textWatcher = dataSourceItem.getTextWatcher();
        // The new watcher is added after setText, so the initial text does not trigger it.
        editText.addTextChangedListener(textWatcher);

    }

    /**
     * Receives the field's text when the user presses Done.
     */
    public interface Presenter {
        void onSubmit(String password);
    }
}
