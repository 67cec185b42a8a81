// Stands in for the kobjects fork's valuephone.kobjects.base64.Base64 (only the encoder the tree calls).
package valuephone.kobjects.base64;

import java.util.Arrays;

public class Base64 {

    public static StringBuffer encode(byte[] data, int start, int len, StringBuffer buf) {
        return buf.append(java.util.Base64.getEncoder().encodeToString(Arrays.copyOfRange(data, start, start + len)));
    }
}
