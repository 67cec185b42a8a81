/*
 * Checks MaskFormatter with the IBAN mask in two ways: as a TextWatcher on an EditText, and
 * through the static applyMask.
 */
package de.raldetec.app.util.maskformatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaskFormatterTest {

    // the mask of the IBAN field of the payment registration (IbanPaymentFragment, SummaryPresenter)
    private static final String IBAN_MASK = "AA%% %%%% %%%% %%%% %%%% %%%% %%%% %%%% %%%%";

    /**
     * JUnit creates a new instance for each test method, so a listener added in one test never
     * carries over to another.
     */
    private final EditText ibanField = new EditText(RuntimeEnvironment.getApplication());

    @Test
    public void formatsTheIbanWhileItIsTyped() throws InvalidTextException {
        ibanField.addTextChangedListener(new MaskFormatter(IBAN_MASK, ibanField, false));

        // Typed in lowercase and without spaces: the 22 characters become 27, with the two letters
        // uppercased and one space added after every four characters, as the mask places them.
        ibanField.setText("de89370400440532013000");

        assertEquals("DE89 3704 0044 0532 0130 00", ibanField.getText().toString());
        assertEquals("DE89 3704 0044 0532 0130 00", MaskFormatter.applyMask(IBAN_MASK, "DE89370400440532013000"));
    }

    @Test
    public void refusesTextThatBreaksTheMask() {
        ibanField.addTextChangedListener(new MaskFormatter(IBAN_MASK, ibanField, false));
        ibanField.setText("DE89");

        // The next mask position after the space is '%', so the letter is refused and the text
        // stays as it was.
        ibanField.append("X");

        assertEquals("DE89", ibanField.getText().toString());
        // A digit where the mask asks for a letter throws, and so does text longer than the mask:
        // five characters against a four-character mask.
        assertThrows(InvalidTextException.class, () -> MaskFormatter.applyMask(IBAN_MASK, "1E89"));
        assertThrows(InvalidTextException.class, () -> MaskFormatter.applyMask("AA%%", "DE891"));
    }
}
