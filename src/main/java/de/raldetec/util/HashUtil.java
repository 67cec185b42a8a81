/*
 * Computes SHA-1 and MD5 digests of a string and returns them as lowercase hex text, two
 * characters per digest byte. SHA-1 hashes the ISO-8859-1 bytes, while MD5 hashes the UTF-8 bytes.
 */
package de.raldetec.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtil {

    private static final short HALF_BYTE = 4;
    private static final int UPPER_HALFBYTE_BORDER = 9;
    private static final int UPPER_BORDER = 10;
    private static final int HEXADECIMAL_FIFTEEN = 0X0F;
    private static final int HEXADECIMAL_255 = 0xff;

    private HashUtil() {
    }

    /**
     * @param data String to hash
     * @return a hex encoded SHA1 value of the string.
     * @throws NoSuchAlgorithmException
     * @throws UnsupportedEncodingException
     */
    public static String getSHA1(String data) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        // ISO-8859-1 encodes one byte per character, which is why the character count serves as
        // the byte count here.
        md.update(data.getBytes("iso-8859-1"), 0, data.length());
        byte[] sha1hash = md.digest();

        StringBuilder buf = new StringBuilder();
        for (byte aSha1hash : sha1hash) {
            // The high nibble is written first and the low nibble second; the loop runs exactly
            // twice, while two_halfs is 0 and then 1. For byte 0xA3 this gives 'a' then '3'. The
            // mask keeps four bits even though the shift works on a sign-extended int.
            int halfbyte = (aSha1hash >>> HALF_BYTE) & HEXADECIMAL_FIFTEEN;
            int two_halfs = 0;
            do {
                if ((halfbyte >= 0) && (halfbyte <= UPPER_HALFBYTE_BORDER)) {
                    buf.append((char) ('0' + halfbyte));
                } else {
                    buf.append((char) ('a' + (halfbyte - UPPER_BORDER)));
                }
                halfbyte = aSha1hash & HEXADECIMAL_FIFTEEN;
            } while (two_halfs++ < 1);

        }
        return buf.toString();
    }

    /**
     * @param data String to hash
     * @return a hex encoded MD5 value of the string.
     * @throws NoSuchAlgorithmException
     * @throws UnsupportedEncodingException
     */
    public static String getMD5(String data) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        byte[] digest = messageDigest.digest(data.getBytes("UTF-8"));
        StringBuilder hexString = new StringBuilder();

        for (byte aDigest : digest) {
            // Masking with 0xff maps a negative byte into 0..255, so -1 becomes "ff". The padding
            // loop turns 0x0A's "a" into "0a" so every byte yields two characters.
            String h = Integer.toHexString(HEXADECIMAL_255 & aDigest);
            while (h.length() < 2) {
                h = "0" + h;
            }
            hexString.append(h);
        }

        return hexString.toString();
    }
}
