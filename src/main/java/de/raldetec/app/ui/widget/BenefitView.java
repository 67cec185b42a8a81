/*
 * Shows up to four benefit lines, each bound from a string resource id taken from a User.Status or
 * a StatusStageFragment.StageStatus. Both setters go through setBenefit, which hides a line whose
 * id is 0.
 */
package de.raldetec.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.raldetec.app.R;
import de.raldetec.app.ui.status.stage.StatusStageFragment;
import de.raldetec.sdk.User;

/**
 * UI Component for displaying the benefits of a status.
 */

public class BenefitView extends FrameLayout {

	private final TextView benefit1;
	private final TextView benefit2;
	private final TextView benefit3;
	private final TextView benefit4;

	public BenefitView(@NonNull Context context) {
		this(context, null);
	}

	public BenefitView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BenefitView(@NonNull Context context, @Nullable AttributeSet attrs,
					   @AttrRes int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		LayoutInflater.from(context).inflate(R.layout.view_status_benefits, this);

		benefit1 = findViewById(R.id.benefit1);
		benefit2 = findViewById(R.id.benefit2);
		benefit3 = findViewById(R.id.benefit3);
		benefit4 = findViewById(R.id.benefit4);
	}

	/**
	 * Reads the first four entries of getBenefits(), so the array needs at least four entries; for
	 * example {a, b, 0, 0} shows two lines and hides the last two.
	 */
	public void setUserStatusBenefits(User.Status status) {
		setBenefit(benefit1, status.getBenefits()[0]);
		setBenefit(benefit2, status.getBenefits()[1]);
		setBenefit(benefit3, status.getBenefits()[2]);
		setBenefit(benefit4, status.getBenefits()[3]);
	}

	public void setUserStatusChangeBenefits(StatusStageFragment.StageStatus status) {
		setBenefit(benefit1, status.pageBenefits[0]);
		setBenefit(benefit2, status.pageBenefits[1]);
		setBenefit(benefit3, status.pageBenefits[2]);
		setBenefit(benefit4, status.pageBenefits[3]);
	}

	/**
	 * Zero means no benefit for this slot, so the line is removed from the layout with GONE rather
	 * than shown empty.
	 */
	private void setBenefit(TextView textView, int resource) {
		if (resource != 0) {
			textView.setText(resource);
			textView.setVisibility(View.VISIBLE);
		} else {
			textView.setVisibility(View.GONE);
		}
	}
}
