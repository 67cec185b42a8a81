/*
 * Compound view that inflates a salutation radio group, remembers which of two choices the user
 * checked, and shows a tinted check icon and an optional error line. The surrounding screen reads
 * the choice through getSalutation and drives the error text and the icon through setError and
 * showOk.
 */
package de.raldetec.app.ui.registration;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import de.raldetec.app.R;
import de.raldetec.sdk.Salutation;

public class SalutationView extends LinearLayout implements RadioGroup.OnCheckedChangeListener {

	/**
	 * Starts as UNKNOWN and changes only when a radio button with one of the two matching ids is
	 * checked.
	 */
	private Salutation salutation;

	public SalutationView(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		this.salutation = Salutation.UNKNOWN;

		LayoutInflater.from(context).inflate(R.layout.view_salutation, this, true);

		setOrientation(VERTICAL);

		((RadioGroup) findViewById(R.id.radiogroup)).setOnCheckedChangeListener(this);
		final ImageView imageView = findViewById(R.id.view_salutation_ok);


		// Tinted with the validation colour using SRC_ATOP, so the icon keeps its own shape and
		// transparency but takes that colour.
		final Drawable warning = ContextCompat.getDrawable(context, R.drawable.ic_validation_ok);
		warning.setColorFilter(ContextCompat.getColor(context, R.color.validation_ok), PorterDuff.Mode.SRC_ATOP);

		imageView.setImageDrawable(warning);

	}

	@Override
	public void onCheckedChanged(final RadioGroup radioGroup, final int i) {
		// Any other id, such as -1 when the group is cleared, leaves the earlier value in place;
		// the check icon is still shown below whatever id arrives.
		if (i == R.id.registration_salutation_madam) {
			salutation = Salutation.MADAM;
		} else if (i == R.id.registration_salutation_mister) {
			salutation = Salutation.MISTER;
		}

		showOk(true);

	}

	public Salutation getSalutation() {
		return salutation;
	}

	public void setError(@Nullable final String error) {
		TextView textView = findViewById(R.id.registration_salutation_error);

		// INVISIBLE rather than GONE keeps the message's space, so the layout does not shift when
		// an error appears or goes away.
		if (error == null) {
			textView.setVisibility(View.INVISIBLE);
			return;
		}

		textView.setText(error);
		textView.setVisibility(View.VISIBLE);
	}

	public void showOk(final boolean showOk) {
		// INVISIBLE keeps the icon's space reserved in the same way as the error text.
		findViewById(R.id.view_salutation_ok).setVisibility(showOk ? View.VISIBLE : View.INVISIBLE);
	}
}
