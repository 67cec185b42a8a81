/*
 * Renders a ten-key numeric pad that collects a four-digit PIN, shows one indicator per entered
 * digit and hands the finished PIN to a listener. Digit buttons append their tag text to a shared
 * StringBuilder, and the delete button removes the last digit. Each change repaints the indicator
 * row and the delete button's enabled state. showError paints indicators red, shows an alert view
 * and shakes the row. A delete restores the indicator colors, but only resetError also hides the
 * alert. While disabled, the whole view swallows touches.
 */
package de.raldetec.app.ui.payment.pay;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.raldetec.app.R;
import de.raldetec.app.ui.checkout.PinView;

public class NumPadPinView extends FrameLayout implements PinView {

    // vibration length in ms
    public static final int VIBRATION_DURATION = 50;

    private final LinearLayout indicatorLinearLayout;

    private View deleteView;

    private View pinErrorView;


    /**
     * Entered digits, at most four; read and changed by input, delete, clearPin and getPin.
     */
    private StringBuilder pin = new StringBuilder();

    private OnPinInputCompletedListener onPinInputCompletedListener;

    public NumPadPinView(@NonNull Context context) {
        this(context, null);
    }

    public NumPadPinView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumPadPinView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_num_pad_pin_view, this);

        // Each digit button must carry its digit as a String tag, since onNumPadInput casts the
        // tag and appends it.
        findViewById(R.id.payment_pin_button_1).setOnClickListener(this::onNumPadInput);
        findViewById(R.id.payment_pin_button_2).setOnClickListener(this::onNumPadInput);
        findViewById(R.id.payment_pin_button_3).setOnClickListener(this::onNumPadInput);
        findViewById(R.id.payment_pin_button_4).setOnClickListener(this::onNumPadInput);
        findViewById(R.id.payment_pin_button_5).setOnClickListener(this::onNumPadInput);
        findViewById(R.id.payment_pin_button_6).setOnClickListener(this::onNumPadInput);
        findViewById(R.id.payment_pin_button_7).setOnClickListener(this::onNumPadInput);
        findViewById(R.id.payment_pin_button_8).setOnClickListener(this::onNumPadInput);
        findViewById(R.id.payment_pin_button_9).setOnClickListener(this::onNumPadInput);
        findViewById(R.id.payment_pin_button_0).setOnClickListener(this::onNumPadInput);

        indicatorLinearLayout = (LinearLayout) findViewById(R.id.payment_pin_indicator_layout);
        deleteView = findViewById(R.id.payment_pin_delete_button);
        deleteView.setOnClickListener(this::onDelete);

        pinErrorView = findViewById(R.id.pin_alert);
    }

    @Override
    public void showError(){
        pinErrorView.setVisibility(View.VISIBLE);
        showPinError(true);
        Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        // A repeat count of 4 plays the shake five times in total.
        shake.setRepeatCount(4);
        indicatorLinearLayout.startAnimation(shake);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Returns false without dispatching while disabled, so no child button receives taps.
        return isEnabled() && super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public String getPin() {
        return pin.toString();
    }

    @Override
    public void clearPin() {
        // setLength(0) empties the PIN; the repaint then outlines every indicator and disables
        // delete.
        pin.setLength(0);
        setIndicatorsState();
    }

    @Override
    public void setOnPinInputCompletedListener(@Nullable OnPinInputCompletedListener listener) {
        this.onPinInputCompletedListener = listener;
    }


    @Override
    public void resetError() {
        setIndicatorsState();
        pinErrorView.setVisibility(View.GONE);
        showPinError(false);
    }

    public void setOnForgotPinClickedListener(OnForgotPinClickedListener listener) {
        // The listener is called directly on click, so it must not be null.
        findViewById(R.id.payment_pin_forgot_pin).setOnClickListener(v -> {
            listener.onPinForgotClicked();
        });
    }

    public View getPinErrorView() {
        return pinErrorView;
    }

    protected void showPinError(boolean showError) {
        for (int i = 0; i < indicatorLinearLayout.getChildCount() - 1; i++) {
            if (showError) {
                indicatorLinearLayout.getChildAt(i).setBackgroundResource(R.drawable.red_pin_shape);
            } else {
                setIndicatorsState();
            }
        }
    }

    private void onNumPadInput(View view) {

        // Input past four digits is dropped without vibration, so the completion listener fires
        // once per filled PIN until a delete or clear frees a slot.
        if (pin.length() >= 4)
            return;

        String nr = (String) view.getTag();
        pin.append(nr);
        setIndicatorsState();

        // check if the pin was completed and inform the listener
        if (pin.length() == 4 && onPinInputCompletedListener != null) {
            // The listener gets the full four-digit string before the vibration below runs.
            onPinInputCompletedListener.onPinInputCompleted(pin.toString());
        }

        vibrate();

    }

    private void setIndicatorsState() {
        // Delete is enabled only while at least one digit is entered.
        deleteView.setEnabled(pin.length() > 0);

        for (int index = 0; index < indicatorLinearLayout.getChildCount(); index++) {
            // Indicators before the PIN length are filled and the rest outlined; with "12" and
            // four indicators, children 0 and 1 are filled and 2 and 3 outlined.
            if (index < pin.length()) {
                indicatorLinearLayout.getChildAt(index).setBackgroundResource(R.drawable.blue_pin_shape);
            } else {
                indicatorLinearLayout.getChildAt(index).setBackgroundResource(R.drawable.blue_pin_rounded_border);
            }
        }
    }

    private void onDelete(View view) {
        if (pin.length() > 0) {
            pin.deleteCharAt(pin.length() - 1);
            setIndicatorsState();
        }

        // Runs even when the PIN is already empty, moving the indicators out of the red error
        // colors.
        showPinError(false);
    }

    private void vibrate() {
        Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // API 26 and later take a one-shot VibrationEffect at default amplitude; older versions
        // use the plain duration call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(VIBRATION_DURATION, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            //deprecated in API 26
            v.vibrate(VIBRATION_DURATION);
        }
    }

    public View getPinIndicator(int pinIndex) {
        // Returns null for an index outside the indicator row, as ViewGroup.getChildAt does.
        return indicatorLinearLayout.getChildAt(pinIndex);
    }

    public interface OnForgotPinClickedListener{
        void onPinForgotClicked();
    }
}
