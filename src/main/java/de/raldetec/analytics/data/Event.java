/*
 * Trackable events, each with a tracking name, a string resource id and two flags read through
 * isValuephoneEvent and isAtInternetEvent. A resource id of 0 marks an event that isAdjustEvent
 * rejects. getValue returns the tracking name for such an event and whenever resources are null;
 * otherwise it returns the resource string.
 */
package de.raldetec.analytics.data;

import android.content.res.Resources;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import de.raldetec.analytics.R;

/**
 * Events tracked by the analytics; each names the trackers that take it.
 */
public enum Event {
    BUTTON_TAP("button_tap", 0, false, true),
    MARKET_SEARCH_RESULT_FILTERED("market_search_result_filtered", 0, false, true),
    NOTIFY_COUPONS_VISITED("notify_coupons_visited", 0, true, false),
    NOTIFY_FLYER_VISITED("notify_flyer_visited", 0, true, false),
    NOTIFY_GIFT_CERTIFICATES_VISITED("notify_gift_certificates_visited", 0, true, false),
    /**
     * Here getValue(resources) gives resources.getString(R.string.adjust_no_token), while
     * getValue(null) gives "first_transaction".
     */
    FIRST_TRANSACTION("first_transaction", R.string.adjust_no_token, false, false),
    REGISTRATION_PAYMENT("registration_payment", R.string.adjust_no_token, false, false);

    private final String value;
    @StringRes
    private final int adjustToken;
    private final boolean valuephoneEvent;
    private final boolean atInternetEvent;

    Event(String value, @StringRes int adjustToken, boolean valuephoneEvent, boolean atInternetEvent) {
        this.value = value;
        this.adjustToken = adjustToken;
        this.valuephoneEvent = valuephoneEvent;
        this.atInternetEvent = atInternetEvent;
    }

    /**
     * @return the Adjust token of the event when resources are given, otherwise its tracking name
     */
    public String getValue(@Nullable Resources resources) {
        return resources != null && isAdjustEvent() ? resources.getString(adjustToken) : value;
    }

    public boolean isAdjustEvent() {
        // 0 is never a valid Android resource id, so it marks an event without a token.
        return adjustToken != 0;
    }

    public boolean isValuephoneEvent() {
        return valuephoneEvent;
    }

    public boolean isAtInternetEvent() {
        return atInternetEvent;
    }
}
