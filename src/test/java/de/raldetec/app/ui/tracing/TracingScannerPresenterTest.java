/*
 * Feeds Barcode objects with a chosen raw value to TracingScannerPresenter and records which of
 * the two view callbacks received each value.
 */
package de.raldetec.app.ui.tracing;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.android.gms.vision.barcode.Barcode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TracingScannerPresenterTest {

    /**
     * These hold the last value passed to showResolveSuccess and to showErrorDialog; each stays
     * null if its callback is never called.
     */
    private String opened;
    private String refused;

    private final TracingScannerPresenter presenter = new TracingScannerPresenter(new TracingScannerContract.View() {
        @Override
        public void showErrorDialog(String url) {
            refused = url;
        }

        @Override
        public void showResolveSuccess(String url) {
            opened = url;
        }
    });

    @Test
    public void aCheckInCodeOpensItsAddress() {
        presenter.onBarcodeScanned(code("https://checkin.example.de/markt/4711?table=3"));
        assertEquals("https://checkin.example.de/markt/4711?table=3", opened);
        assertEquals(null, refused);
    }

    @Test
    public void aCodeWithoutWebAddressIsRefused() {
        // opened must stay null after both scans. refused keeps only the last value passed, so the
        // assertion sees the second scan.
        presenter.onBarcodeScanned(code("4012345678901"));
        presenter.onBarcodeScanned(code("javascript:alert(1)"));
        assertEquals("javascript:alert(1)", refused);
        assertEquals(null, opened);
    }

    private static Barcode code(String value) {
        // Only rawValue is set; the other fields of the Barcode keep their defaults.
        Barcode barcode = new Barcode();
        barcode.rawValue = value;
        return barcode;
    }
}
