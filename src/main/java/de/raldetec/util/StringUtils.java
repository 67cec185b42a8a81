/*
 * Formats German-locale euro amounts, percentages, voucher titles and coupon validity warnings,
 * plus small regex helpers. The formatEuro overloads funnel into the four-argument version, which
 * picks a currency or plain number format, chooses fraction digits, and optionally strips spaces;
 * the label methods prefix these results with "- ". Patterns are compiled once as static fields
 * and shared across calls.
 */
package de.raldetec.util;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import de.raldetec.R;
import de.raldetec.sdk.User;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtils {

    private StringUtils() {
        // avoid instantiation of this class
    }

    private static final String FORMAT_EE_DD_MM = "EE, dd.MM.";

    private static final Pattern PATTERN_DOT = Pattern.compile(".", Pattern.LITERAL);
    private static final Pattern PATTERN_BREAK = Pattern.compile("\n");
    private static final Pattern PATTERN_HEADER = Pattern.compile("<h\\d>");
    private static final Pattern PATTERN_HEADER_END = Pattern.compile("</h\\d>");
    private static final Pattern PATTERN_SPACE = Pattern.compile(" ", Pattern.LITERAL);
    private static final Pattern PATTERN_NO_BREAK_SPACE = Pattern.compile("\u00A0", Pattern.LITERAL);
    private static final Pattern PATTERN_ZERO_EMBRACED = Pattern.compile("\\([\\d]\\)");

    /**
     * @param value             BigDecimal to be formatted
     * @param removeSpace       remove space between number and the currency symbol in formatted string
     * @param minDecimalPlaces  only show decimal places if it is not redundant due to divergent decimal places
     */
    public static String formatEuro(final BigDecimal value, final boolean removeSpace, final boolean minDecimalPlaces) {
        // Always shows the currency symbol.
        return formatEuro(value, removeSpace, true, minDecimalPlaces);
    }

    /**
     * @param value             BigDecimal to be formatted
     * @param removeSpace       remove space between number and the currency symbol in formatted string
     * @param showCurrency      show the Euro currency symbol in the formatted string
     * @param minDecimalPlaces  only show decimal places if it is not redundant due to divergent decimal places
     */
    public static String formatEuro(final BigDecimal value, final boolean removeSpace, final boolean showCurrency,
                                    final boolean minDecimalPlaces) {
        // Locale.GERMANY uses comma decimals and dot grouping with the symbol after the number,
        // e.g. 1234.5 becomes 1.234,50 followed by a space-like separator and €.
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.GERMANY);

        if (showCurrency) {
            // Sets EUR explicitly instead of relying on the locale default.
            numberFormat.setCurrency(Currency.getInstance("EUR"));
        } else {
            // Replaces the currency formatter entirely, so no symbol is produced.
            numberFormat = NumberFormat.getNumberInstance(Locale.GERMANY);
        }

        // Whole values such as 5.00 print as 5 when minDecimalPlaces is set; otherwise at least
        // two digits, so 5 gives 5,00. The maximum stays at the format default, so the plain
        // number format can still show 1,234 for 1.234 while the currency format rounds to 1,23.
        if (minDecimalPlaces && isIntegerValue(value)) {
            numberFormat.setMaximumFractionDigits(0);
        } else {
            numberFormat.setMinimumFractionDigits(2);
        }

        final String format = numberFormat.format(value);
        if (removeSpace) {
            // Both ordinary and no-break spaces are removed, since the formatted string may
            // contain either.
            final Matcher spaceMatcher = PATTERN_SPACE.matcher(format);
            final Matcher noBreakSpaceMatcher = PATTERN_NO_BREAK_SPACE
                    .matcher(spaceMatcher.replaceAll(Matcher.quoteReplacement("")));
            return noBreakSpaceMatcher.replaceAll(Matcher.quoteReplacement(""));
        }
        return format;
    }

    public static String formatEuro(final BigDecimal value, final boolean removeSpace) {
        // The third argument is minDecimalPlaces, so whole amounts drop their decimals.
        return formatEuro(value, removeSpace, true);
    }

    public static String formatPercent(final BigDecimal value, final boolean removeSpace) {
        if (removeSpace) {
            // Rounds through floatValue to a whole percent with half-up, e.g. 12.5 gives "13%", or
            // "13 %" when removeSpace is false.
            return String.format(Locale.GERMAN, "%.0f%%", value.floatValue());
        }
        return String.format(Locale.GERMAN, "%.0f %%", value.floatValue());
    }

    private static boolean isIntegerValue(final BigDecimal bd) {
        // True for zero and for values whose fraction is all zeros: 5.00 has scale 2 but strips to
        // scale 0, while 5.10 strips to 5.1 with scale 1 and gives false.
        return bd.signum() == 0 || bd.scale() <= 0 || bd.stripTrailingZeros().scale() <= 0;
    }

    @StringRes
    public static int getVoucherTitleId(final @Nullable User.Status status) {
        // A null status falls back to the bronze header.
        if (status == null) {
            return R.string.Overview_Benefits_Header_Bronze;
        }
        // -1 survives only for an enum value with no case below, after that value is logged.
        int res = -1;
        switch (status) {
            case BRONZE:
                res = R.string.Overview_Benefits_Header_Bronze;
                break;
            case SILVER:
                res = R.string.Overview_Benefits_Header_Silver;
                break;
            case GOLD:
                res = R.string.Overview_Benefits_Header_Gold;
                break;
            default:
                final String message = "unknown status: " + status.name();
                LogUtil.logException(StringUtils.class, new IllegalArgumentException(message));
        }

        return res;
    }

    public static String getLabelEuroFormat(final BigDecimal value) {
        return getLabelEuroFormat(value, false);
    }

    public static String getLabelEuroFormat(final BigDecimal value, final boolean minDecimalPlaces) {
        // minDecimalPlaces is inverted before being passed, so the one-argument form (false) drops
        // decimals for whole values, giving "- 5 €" for 5, while true keeps two decimals.
        return String.format(Locale.GERMAN, "- %s", formatEuro(value, false, !minDecimalPlaces));
    }

    public static String getPercentLabelFormat(final BigDecimal value) {
        // Always puts a space before the percent sign, unlike formatPercent with removeSpace.
        return String.format(Locale.GERMAN, "- %.0f %%", value.floatValue());
    }

    public static void setValidityText(final TextView view, final Resources resources,
                                       final Calendar now, final Calendar validUntil) {
        // now is advanced in place by up to three days, so callers that still need it should pass
        // a copy. Comparisons include the time of day: with now Monday 10:00 and validUntil
        // Tuesday 09:00, one added day gives Tuesday 10:00, which is after validUntil, so the
        // one-day warning shows.
        view.setVisibility(View.VISIBLE);

        // check whether validity ends within one, two or three days
        now.add(Calendar.DAY_OF_MONTH, 1);
        if (now.after(validUntil)) {
            view.setVisibility(View.VISIBLE);
            view.setText(R.string.Overview_Coupons_ValidityWarning_OneDay);
            return;
        }
        now.add(Calendar.DAY_OF_MONTH, 1/* again */);
        if (now.after(validUntil)) {
            view.setVisibility(View.VISIBLE);
            view.setText(resources.getString(R.string.Overview_Coupons_ValidityWarning_Days, 2));
            return;
        }
        now.add(Calendar.DAY_OF_MONTH, 1/* again */);
        if (now.after(validUntil)) {
            view.setVisibility(View.VISIBLE);
            view.setText(resources.getString(R.string.Overview_Coupons_ValidityWarning_Days, 3));
            return;
        }
        // More than three days remain, so no warning is shown.
        view.setVisibility(View.GONE);
    }


    public static boolean hasLessThanTwoDots(final String text, final int minus) {
        // Counts dots by removing them and comparing lengths, then tests that count against minus,
        // so the threshold is minus: "a.b.c" has two dots and returns false for minus 2.
        return (text.length() - PATTERN_DOT.matcher(text).replaceAll(Matcher.quoteReplacement("")).length()) < minus;
    }

    public static String removeEmbracedZeros(final String text) {
        // Removes a single digit in parentheses, e.g. "Item (1) x" becomes "Item  x"; a group such
        // as (12) stays.
        return PATTERN_ZERO_EMBRACED.matcher(text).replaceAll("");
    }
}
