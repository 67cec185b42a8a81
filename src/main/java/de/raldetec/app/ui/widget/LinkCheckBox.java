/*
 * Pairs a checkbox with a text whose links are clickable spans, and can switch both to an error
 * look. The error state lives only in the text color. setError swaps the checkbox drawable and the
 * text color, and hasError compares the current color with errorColor. Any change of the check
 * state clears the error and reports the new state to the optional listener. setEnabled also
 * resets the text color, so it removes an error look as well.
 */
package de.raldetec.app.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.raldetec.app.R;
import de.raldetec.app.data.Link;
import de.raldetec.app.util.ViewUtils;

import java.util.List;

/**
 * Shows a checkbox next to a text with highlighted links.
 */
public class LinkCheckBox extends FrameLayout implements CompoundButton.OnCheckedChangeListener {
    private final TextView textView;
    private final CheckBox checkboxView;
	private final int errorColor;
	private final Drawable errorDrawable;
	private final int normalColor;
	private final Drawable normalDrawable;
	private final int disabledColor;
	private OnInteractionListener listener;

    public LinkCheckBox(Context context, AttributeSet attrs) {
	    super(context, attrs);

	    LayoutInflater.from(context).inflate(R.layout.view_registration_checkbox, this);
	    textView = findViewById(R.id.condition);
	    checkboxView = findViewById(R.id.checkbox_agree);

	    // calculate error color
	    errorColor = ContextCompat.getColor(context, R.color.error);
	    disabledColor = ContextCompat.getColor(context, R.color.secondary_text);
	    // Read from the inflated text before any error or disabled color is applied, so it is the
	    // color that setError(false) restores.
	    normalColor = textView.getCurrentTextColor();
	    errorDrawable = ViewUtils.addErrorTint(context,
			    R.drawable.ic_checkbox_unchecked_dark);
	    normalDrawable = ContextCompat.getDrawable(context, R.drawable.ic_checkbox_dark);

	    addLinks(context, textView);

	    checkboxView.setOnCheckedChangeListener(this);

	    // Touches on the text are also passed to its parent. Returning false lets the text still
	    // handle them, so its link spans stay clickable.
	    textView.setOnTouchListener((v, ev) -> {
		    ViewGroup parent = (ViewGroup) textView.getParent();
		    parent.onTouchEvent(ev);
		    return false;
	    });
    }

	/**
	 * Empty hook called from the constructor, so an override runs before its own subclass fields
	 * are initialized.
	 */
	protected void addLinks(final Context context, final TextView termsText) {
	}

	public void setLinksText(String text, List<Link> links) {
	    ViewUtils.setClickableTextSpans(textView, text, links);
    }

    /**
     * Switches the checkbox and text to error mode or normal mode.
     *
     * @param error true when invalid.
     */
    public void setError(boolean error) {
		if (error) {
			checkboxView.setButtonDrawable(errorDrawable);
			textView.setTextColor(errorColor);
		} else {
			checkboxView.setButtonDrawable(normalDrawable);
			textView.setTextColor(normalColor);
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
	    super.setEnabled(enabled);
		checkboxView.setEnabled(enabled);
		textView.setEnabled(enabled);
		textView.setTextColor(enabled ? normalColor : disabledColor);
    }

    public boolean hasError() {
	    // True only while the text shows errorColor, for example after setError(true) and before a
	    // check change or a setEnabled call.
	    return textView.getCurrentTextColor() == errorColor;
    }

	public boolean isChecked() {
		return checkboxView.isChecked();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (listener != null) {
			listener.onInteracted(isChecked);
		}
		setError(false);
	}

	public void setOnInteractionListener(OnInteractionListener listener) {
		this.listener = listener;
	}

	public void setChecked(boolean checked) {
		checkboxView.setChecked(checked);
	}

	public interface OnInteractionListener {
		void onInteracted(boolean checked);
	}
}
