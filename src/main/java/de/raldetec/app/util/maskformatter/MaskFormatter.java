package de.raldetec.app.util.maskformatter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats the text of an input field by a mask while it is typed: {@code A} takes a letter (upper-cased),
 * {@code %} a digit, every other mask character is a separator inserted in place.
 */
public class MaskFormatter implements TextWatcher {

    private static final char LETTER = 'A';
    private static final char DIGIT = '%';

    private final String mask;
    private final EditText editText;
    private final boolean keepInvalidText;
    private String lastValidText = "";
    private boolean formatting;

    /**
     * @param keepInvalidText false to put back the last text that fit the mask when the input breaks it
     */
    public MaskFormatter(String mask, EditText editText, boolean keepInvalidText) {
        this.mask = mask;
        this.editText = editText;
        this.keepInvalidText = keepInvalidText;
    }

    /**
     * @return the text with the mask's separators in place
     * @throws InvalidTextException if a character does not fit its mask position or the text is longer than the mask
     */
    public static String applyMask(String mask, String text) throws InvalidTextException {
        StringBuilder formatted = new StringBuilder();
        int index = 0;
        for (int m = 0; m < mask.length() && index < text.length(); m++) {
            char maskChar = mask.charAt(m);
            char c = text.charAt(index);
            if (maskChar == LETTER || maskChar == DIGIT) {
                if (maskChar == LETTER ? !Character.isLetter(c) : !Character.isDigit(c)) {
                    throw new InvalidTextException();
                }
                formatted.append(Character.toUpperCase(c));
                index++;
            } else {
                formatted.append(maskChar);
                if (c == maskChar) {
                    index++;
                }
            }
        }
        if (index < text.length()) {
            throw new InvalidTextException();
        }
        return formatted.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // nothing to do before the change
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // the text is formatted after the change
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String text = s.toString();
        String formatted;
        try {
            formatted = applyMask(mask, text);
            lastValidText = formatted;
        } catch (InvalidTextException e) {
            formatted = keepInvalidText ? text : lastValidText;
        }
        if (!formatted.equals(text)) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
            editText.setSelection(s.length());
        }
    }
}
