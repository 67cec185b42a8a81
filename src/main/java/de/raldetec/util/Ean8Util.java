package de.raldetec.util;

public final class Ean8Util {

    private static final String[] L_CODES = {"0001101", "0011001", "0010011", "0111101", "0100011",
            "0110001", "0101111", "0111011", "0110111", "0001011"};
    private static final String GUARD = "101";
    private static final String CENTER = "01010";

    private Ean8Util() {
        // avoid instantiation of this class
    }

    /**
     * @return the now id padded to seven digits with its EAN-8 check digit appended
     */
    public static String nowIdToEAN8(String nowId) {
        StringBuilder digits = new StringBuilder(nowId);
        while (digits.length() < 7) {
            digits.insert(0, '0');
        }
        int sum = 0;
        for (int i = 0; i < 7; i++) {
            sum += (digits.charAt(i) - '0') * (i % 2 == 0 ? 3 : 1);
        }
        return digits.append((10 - sum % 10) % 10).toString();
    }

    /**
     * @return the 67 modules of the EAN-8 bar code, 1 for a bar and 0 for a space
     */
    public static int[] generatePixels(String ean) {
        StringBuilder modules = new StringBuilder(GUARD);
        for (int i = 0; i < 8; i++) {
            if (i == 4) {
                modules.append(CENTER);
            }
            String code = L_CODES[ean.charAt(i) - '0'];
            modules.append(i < 4 ? code : invert(code));
        }
        modules.append(GUARD);
        int[] pixels = new int[modules.length()];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = modules.charAt(i) - '0';
        }
        return pixels;
    }

    private static String invert(String code) {
        StringBuilder inverted = new StringBuilder();
        for (char c : code.toCharArray()) {
            inverted.append(c == '0' ? '1' : '0');
        }
        return inverted.toString();
    }
}
