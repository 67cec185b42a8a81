/*
 * Reformats the text of one EditText into dotted digit groups while the user types. Any deletion
 * clears the whole field. Any other change rebuilds the text from the digits and existing dots,
 * inserting a dot after a digit whose following raw character sits at index 2 or 5. The watcher
 * detaches itself around each setText so its own edits do not trigger it again. It then restores
 * the cursor.
 */
package de.raldetec.app.ui.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import de.raldetec.util.StringUtils;

@SuppressWarnings({"squid:S1166", "squid:S3400"})
public class DateFormatter implements TextWatcher {

    private final EditText editText;
    private static final int MONTH_SEPARATOR = 2;
    private static final int YEAR_SEPARATOR = 5;
    public static final int AMOUNT_OF_SEPARATOR = 2;
    // Snapshot taken in beforeTextChanged so that onTextChanged can tell a deletion (shorter text)
    // from an insertion.
    private String lastText;

    public DateFormatter(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        lastText = editText.getText().toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() < lastText.length()) {
            // Removing the watcher during setText keeps this change from re-entering
            // onTextChanged.
            editText.removeTextChangedListener(this);
            editText.setText("");
            editText.addTextChangedListener(this);
        } else {
            int selection = 0;
            StringBuilder formattedString = new StringBuilder();
            int selectionEnd = editText.getSelectionEnd();
            // Example: raw "011" builds "0", then "01" plus a dot because the next raw index is 2,
            // then "01.1". selection counts the characters written, here 4.
            for (int i = 0; i < s.length(); i++) {
                try {
                    // Non-digit characters throw NumberFormatException here and are skipped by the
                    // empty catch, so a dot survives only when it directly follows a digit.
                    int value = Integer.parseInt(String.valueOf(s.charAt(i)));
                    selection++;
                    formattedString.append(value);
                    // Once StringUtils.hasLessThanTwoDots reports false for the text built so far,
                    // no further dot is added after a digit.
                    if (!StringUtils.hasLessThanTwoDots(formattedString.toString(), AMOUNT_OF_SEPARATOR)) {
                        continue;
                    }

                    // For the last character charAt(i + 1) throws, and the catch ends that step,
                    // so no dot is ever appended after the final digit.
                    if (s.charAt(i + 1) == '.' || (i + 1) != MONTH_SEPARATOR && (i + 1) != YEAR_SEPARATOR) {
                        if (s.charAt(i + 1) != '.') {
                            continue;
                        }
                        formattedString.append(s.charAt(i + 1));
                    } else {
                        formattedString.append('.');
                    }

                    selection++;
                } catch (Exception e) {
                }
            }
            editText.removeTextChangedListener(this);
            editText.setText(formattedString.toString());
            // A cursor at the end of the raw text moves to the end of the rebuilt text; otherwise
            // the old position is kept.
            if (selectionEnd == s.length()) {
                editText.setSelection(selection);
            } else {
                editText.setSelection(selectionEnd);
            }
            editText.addTextChangedListener(this);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
