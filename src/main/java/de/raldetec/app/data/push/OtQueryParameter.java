package de.raldetec.app.data.push;

import android.net.Uri;

/**
 * Maps the "ot" query parameter of a push uri to a known target.
 */
public enum OtQueryParameter {

    RECEIPT("RECEIPT"),
    /**
     * This carries the value "OVERVIEW", so a uri with ot=OVERVIEW and a uri with an unmatched ot
     * both resolve to this constant.
     */
    UNKNWON("OVERVIEW");

    public static final String KEY = "ot";
    private final String value;

    OtQueryParameter(String value) {
        this.value = value;
    }

    /**
     * Creates a new {@link OtQueryParameter} based on the ot value of the given url query.
     *
     * @param uri uri to be resolved
     * @return found {@link OtQueryParameter}, or {@link #UNKNWON}
     */
    public static OtQueryParameter fromUri(Uri uri) {
        // This is null when the parameter is absent, which matches no constant.
        String otQueryValue = uri.getQueryParameter(KEY);

        for (OtQueryParameter parameter : OtQueryParameter.values()) {
            // Matching is exact and case-sensitive, so "receipt" falls through to UNKNWON.
            if (parameter.value.equals(otQueryValue)) {
                return parameter;
            }
        }

        return UNKNWON;
    }

}
