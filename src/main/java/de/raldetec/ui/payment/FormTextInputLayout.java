/*
 * Wraps a Material text field so that its current text is reported to a FormDataListener as
 * FormData, which holds the view id, the text and a content type read from XML attributes. init
 * reads the content type and focus hint. setFormDataListener then wires three triggers: losing
 * focus, a debounced text-change stream that only fires while the field is focused, and the IME
 * Done action. validate and getFormData let callers pull the same data on demand. The edit text
 * must already be attached when setFormDataListener runs, and the stored subscription is disposed
 * when the view leaves the window.
 */
package de.raldetec.ui.payment;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import de.raldetec.core.R;
import de.raldetec.data.validation.ContentType;
import de.raldetec.data.validation.FormData;
import de.raldetec.util.CoreUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Customized TextInputLayout for forms.
 *
 * Sends changes to a {@link FormDataListener} after the user stops typing or when the form looses
 * focus.
 */
public class FormTextInputLayout extends TextInputLayout
{
    /**
     * Default debounce delay in seconds.
     */
    public static final int TIMEOUT = 3;

    public interface FormDataListener {
        void onFormData(final FormData data);
    }

    /**
     * Stays null in the layout-editor preview, because init skips the lookup there.
     */
    private ContentType contentType;

    private FormDataListener formDataListener;

    /**
     * Hint that replaces the edit text's hint on focus gain; it is ignored when null or empty.
     */
    private String focusHint;

    /**
     * Read only when setFormDataListener builds the text stream, so setDelay has to be called
     * before setFormDataListener to have any effect.
     */
    private int delay = TIMEOUT;

    /**
     * Holds the debounced text subscription created in setFormDataListener.
     */
    private Disposable disposable;

    public FormTextInputLayout(final Context context) {
        super(context, null, -1);
    }

    public FormTextInputLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public FormTextInputLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    /**
     * Sets the debounce delay in seconds used for text changes.
     */
    public void setDelay(int delay) {
        this.delay = delay;
    }

    protected void init(final Context context, final AttributeSet attrs) {

        // No default style attribute or style resource is applied, so only values set in the
        // layout count.
        final TypedArray att = context.obtainStyledAttributes(attrs, R.styleable.FormTextInputLayout,
                                                              0, 0);

        // -1 is passed on to ContentType.fromId when the layout sets no contentType.
        final int type = att.getInt(R.styleable.FormTextInputLayout_contentType, -1);
        focusHint = att.getString(R.styleable.FormTextInputLayout_focusHint);

        // TypedArray instances are pooled, so the array must be recycled once the values are
        // copied out.
        att.recycle();

        // ContentType lookup is skipped in the layout editor, leaving contentType null there.
        if (!isInEditMode()) {
            contentType = ContentType.fromId(type);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * {@link FormDataListener} will be notified when this form looses focus.
     */
    public void setFormDataListener(final @NonNull FormDataListener formDataListener) {

        this.formDataListener = formDataListener;

        final EditText editText = getEditText();

        // CoreUtils shows or hides the keyboard first and then calls this listener, so the
        // keyboard handling is kept while the form reacts to the focus change.
        CoreUtils.setFocusListener(getEditText(), (v, hasFocus) -> {
            if (!hasFocus) {
                FormData data = getFormData(editText);
                formDataListener.onFormData(data);
            } else {
                if (editText != null && !TextUtils.isEmpty(focusHint)) {
                    editText.setHint(focusHint);
                }
            }
        });

        // Nothing is wired when no edit text exists yet; only the focus listener above is set in
        // that case.
        if (editText != null) {
            // Notify always after the user stopped typing!
            disposable = observeTextChanges()
                .debounce(delay, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(text -> editText.hasFocus())
                .subscribe(text -> {
                    if (formDataListener != null) {
                        formDataListener.onFormData(getFormData(editText));
                    }
                });

            // Click on Ok button
            editText.setOnEditorActionListener((v, actionId, event) -> {
                // Returning false afterwards leaves the default Done handling to the framework.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    FormData data = getFormData(editText);
                    formDataListener.onFormData(data);
                }
                return false;
            });
        }
    }

    /**
     * Validates this form.
     */
    public void validate() {
        EditText editText = getEditText();
        if (editText != null) {
            formDataListener.onFormData(getFormData(editText));
        }
    }

    public FormData getFormData() {
        return getFormData(getEditText());
    }

    /**
     * Falls back to id -1, empty text and ContentType.UNKNOWN when there is no edit text, so
     * callers never get null.
     */
    @NonNull
    protected FormData getFormData(final @Nullable EditText editText) {
        if (editText != null) {
            return new FormData(getId(), editText.getText().toString(), contentType);
        }

        return new FormData(-1, "", ContentType.UNKNOWN);
    }

    @Override
    public int getBaseline() {
        final EditText editText = getEditText();

        if (editText != null) {
            // Adds the edit text's top padding to its own baseline, so the layout's baseline is
            // taken from the edit text.
            return editText.getPaddingTop() + editText.getBaseline();
        }

        return super.getBaseline();
    }

    @Override
    public void setError(@Nullable final CharSequence error) {
        super.setError(error);

        // The error area is enabled only while an error is set, so setError(null) turns it off
        // again.
        setErrorEnabled(error != null);
    }

    /**
     * Each subscription adds a new TextWatcher that emits the full text on every change. The
     * stream never completes, and it is empty when there is no edit text.
     */
    private Observable<String> observeTextChanges() {
        final EditText editText = getEditText();

        if(editText != null) {
            return Observable.create(emitter -> editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(final CharSequence s,
                                              final int start,
                                              final int count,
                                              final int after) {
                }

                @Override
                public void onTextChanged(final CharSequence s,
                                          final int start,
                                          final int before,
                                          final int count) {
                    emitter.onNext(s.toString());
                }

                @Override
                public void afterTextChanged(final Editable s) {
                }
            }));
        }

        return Observable.empty();
    }

    public ContentType getContentType() {
        return contentType;
    }
}
