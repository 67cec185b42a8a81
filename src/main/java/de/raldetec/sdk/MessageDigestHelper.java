/*
 * Signs requests with HMAC-SHA1: the message text is "GET", the date string, the API user and the
 * message joined by newlines, keyed with the API password in UTF-8. The Base64 result has its
 * newlines stripped and is wrapped into an "EDK user:signature" header value. createDateString
 * supplies a Berlin-time timestamp in yyyy-MM-dd HH:mm:ss form that callers can pass as the date
 * string.
 */
package de.raldetec.sdk;

import android.util.Base64;

import de.raldetec.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class MessageDigestHelper {
    private final static String HASH_ALGORITHM = "HmacSHA1";
    private static final Pattern COMPILE_PATTERN = Pattern.compile("\n", Pattern.LITERAL);

    private MessageDigestHelper() {
        // Only static methods here
    }

    public static String createFinalAuthorizationHeader(String message, String dateString, String apiUser, String apiPwd) {
        return "EDK " + apiUser + ":" + createMessageDigest(message, dateString, apiUser, apiPwd);
    }

    /**
     * Any failure, including a RuntimeException such as a null password, is logged and yields an
     * empty digest, so the header becomes just "EDK user:".
     */
    static String createMessageDigest(final String message, final String dateString, final String apiUser, final String apiPwd) {
        StringBuilder sb = new StringBuilder();
        sb.append("GET").append("\n");
        sb.append(dateString).append("\n");
        sb.append(apiUser).append("\n");
        sb.append(message);

        String base64;

        try {
            Mac mac = Mac.getInstance(HASH_ALGORITHM);
            SecretKeySpec keySpec = new SecretKeySpec(apiPwd.getBytes("UTF-8"), HASH_ALGORITHM);
            mac.init(keySpec);
            byte[] bs = mac.doFinal(sb.toString().getBytes("UTF-8"));
            base64 = Base64.encodeToString(bs, Base64.DEFAULT);
        } catch (RuntimeException | NoSuchAlgorithmException | InvalidKeyException | UnsupportedEncodingException exception) {
            LogUtil.logException(MessageDigestHelper.class, exception);
            base64 = "";
        }
        // Base64.DEFAULT appends line breaks, so a 20-byte SHA1 MAC encodes to 28 characters plus
        // a newline; this removes every newline.
        final Matcher matcher = COMPILE_PATTERN.matcher(base64);
        return matcher.replaceAll(Matcher.quoteReplacement(""));
    }

    public static String createDateString() {
        // A fresh formatter per call, since SimpleDateFormat is not thread-safe; the zone is fixed
        // to Europe/Berlin regardless of device settings.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.GERMAN);
        dateFormat.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
        return dateFormat.format(new Date());
    }
}
