/*
 * Displays a payment code in one of two forms: an EAN barcode with the code printed beneath it for
 * PaymentType.BARCODE, or large text for any other type. setCode picks the form through showType,
 * fills it, and then hides the timer line. A countdown for the new code must therefore be set with
 * setTimer after setCode.
 */
package de.raldetec.app.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.raldetec.app.R;
import de.raldetec.app.ui.checkout.BarcodeView;
import de.raldetec.data.payment.PaymentType;

public class CheckBarCodeView extends FrameLayout {

	private BarcodeView barcodeView;
	private TextView txtBarCode;
	private TextView txtBigCode;
	private TextView txtTimer;

	public CheckBarCodeView(@NonNull Context context) {
		super(context);
		init();
	}

	public CheckBarCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CheckBarCodeView(@NonNull Context context, @Nullable AttributeSet attrs,
							@AttrRes int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		final View view = LayoutInflater.from(getContext()).inflate(R.layout.view_check_barcode,
				this, true);
		barcodeView = view.findViewById(R.id.barcode);
		txtBarCode = view.findViewById(R.id.code);
		txtBigCode = view.findViewById(R.id.big_code);
		txtTimer = view.findViewById(R.id.barcode_timer);
	}

	public void setCode(final String code, final PaymentType paymentType) {

		showType(paymentType);

		// Only the visible form is updated; the hidden text keeps whatever code it showed before.
		if (paymentType == PaymentType.BARCODE) {
			barcodeView.setEan(code);
			txtBarCode.setText(code);
		} else {
			txtBigCode.setText(code);
		}

		// unset Timer, a new code was just set
		setTimer(null);
	}

	public void setTimer(@Nullable final String timer) {
		// Null or empty text hides the timer line; any other text shows it.
		if (TextUtils.isEmpty(timer)) {
			txtTimer.setVisibility(GONE);
		} else {
			txtTimer.setVisibility(VISIBLE);
			txtTimer.setText(timer);
		}
	}

	/**
	 * The barcode and its caption are shown together, and the big text is shown exactly when they
	 * are hidden.
	 */
	public void showType(final PaymentType paymentType) {
		barcodeView.setVisibility(paymentType == PaymentType.BARCODE ? VISIBLE : GONE);
		txtBarCode.setVisibility(paymentType == PaymentType.BARCODE ? VISIBLE : GONE);
		txtBigCode.setVisibility(paymentType == PaymentType.BARCODE ? GONE : VISIBLE);
	}
}
