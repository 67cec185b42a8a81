/*
 * Draws an EAN-13 barcode onto an Android Canvas from a 13-digit string, and computes the check
 * digit for a shorter digit string. makeEan13Image walks one x position (leftMargin) from left to
 * right. It draws the guard bars itself and hands each data digit to drawSetAorB or drawSetC.
 * Those helpers paint one 7-element row from the shared static tables, and the caller then
 * advances the position. getWidth and getHeight give the canvas size the drawing expects for a bar
 * width and overlay bitmap, and addCheckSum builds the 13th digit before drawing.
 */
package com.dratarel.wsmodule.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

class Ean13 {
    /**
     * getWidth multiplies this by the bar width, so the canvas is this many bar widths across. The
     * drawn bars span bar widths 10 to 105 of it.
     */
    public static int NUMBER_OF_BASIC_LINES_EAN13 = 107;
    public static int FIXED_WIDTH_WHEN_1PXBAR = 95;
    public static int FIXED_WIDTH_WHEN_2PXBAR = 190;
    /**
     * Pixel gap below the overlay bitmap's height before the bars start. It is counted both in
     * getHeight and in the top offset makeEan13Image uses for every bar.
     */
    public static int SPACE = 8;
    public static int NUMBER_OF_BASIC_LINES_EAN8 = 67;

    /**
     * Canvas width in pixels. For example, a 2 px bar gives 107 × 2 = 214.
     */
    public static int getWidth(int widthBarPx) {
        return NUMBER_OF_BASIC_LINES_EAN13 * widthBarPx;
    }

    /**
     * Two thirds of the width (integer division), plus the bitmap height twice, plus SPACE. With 2
     * px bars and a 20 px bitmap: 214 × 2 / 3 = 142, then 142 + 20 + 8 + 20 = 190.
     */
    public static int getHeight(int widthBarPx, Bitmap image) {

        return (getWidth(widthBarPx) * 2 / 3) + image.getHeight() + SPACE + image.getHeight();
    }

    /**
     * providerBarHeight is the bottom of the whole barcode area. Guard bars run from the top
     * offset down to one text line above it, and digit bars stop one further text line up, which
     * leaves the row where the digits are printed.
     */
    static void makeEan13Image(String code, int widthBar, Canvas c, Bitmap image, int providerBarHeight) {

        // Length is the only thing checked here. A non-digit character gives -1 from
        // Character.digit, which makes the table lookup in the helper throw and be swallowed, so
        // that digit's area stays blank while the position still advances.
        if (code.length() == 13) { // Checking length of code number. If
            // length is == 13 continue

            int marginBetweenLines = image.getHeight() + SPACE;
            // Bars start below the bitmap plus SPACE, so a 20 px bitmap puts every bar top at y =
            // 28. The first bar starts after ten bar widths, leaving room to print the first digit
            // to its left.
            int leftMargin = widthBar * 10;
            Paint textPaint = new Paint();
            textPaint.setColor(Color.BLACK);

            Rect textSize = new Rect();
            // Measures one digit glyph with the default paint. Its width places the leading digit,
            // and its height sizes the text rows below the bars.
            textPaint.getTextBounds(new char[]{0x30}, 0, 1,
                    textSize);
            // Example: providerBarHeight 150 with a 10 px glyph gives 139 here, so guard bars end
            // at 139, digits sit on baseline 140 and data bars end at 128.
            int textBaseLineSecond = providerBarHeight - (textSize.height() + 1);
            // Bars end one text line above the guard lines
            int barHeight = providerBarHeight - (textSize.height() + 1) * 2;
            textPaint.setTextAlign(Paint.Align.LEFT);

            // Any exception stops the remaining steps, leaving a partly drawn canvas.
            try {

                char[] numericArr = code.toCharArray();

                // The first digit is not drawn as bars. For each left-half position it only
                // selects whether drawSetAorB uses table A or B.
                int firstNumber = Character.digit(numericArr[0], 10);

                // Paint left numeric single character
                c.drawText(numericArr, 0, 1, leftMargin - textSize.width()
                        - 2, textBaseLineSecond + 1, textPaint);

                // First black line
                c.drawRect(leftMargin, marginBetweenLines, leftMargin
                                + widthBar, textBaseLineSecond,
                        textPaint);

                // Second black line
                leftMargin += widthBar;
                // Each guard pair is bar, gap, bar; the two increments skip the first bar and the
                // one-bar gap. With 2 px bars the bars cover x 20–22 and 24–26.
                leftMargin += widthBar;
                c.drawRect(leftMargin, marginBetweenLines, leftMargin
                                + widthBar, textBaseLineSecond,
                        textPaint);
                // Digits begin at x 26 with 2 px bars. Each digit is printed at the x where its
                // 7-column pattern starts.
                leftMargin += widthBar;

                // Paint second numeric single character
                c.drawText(numericArr, 1, 1, leftMargin, textBaseLineSecond + 1,
                        textPaint);

                // Group 1 a 6 characters
                int codeS21 = Character.digit(numericArr[1], 10);
                // The second character always uses table A. drawSetAorB takes leftMargin before
                // marginBetweenLines, the reverse of drawSetC.
                drawSetAorB(c, textPaint, widthBar, barHeight, leftMargin,
                        marginBetweenLines, codeS21, true);
                // The helpers move only their own copy of the position, so the caller advances it
                // by one pattern. Every table row has 7 entries, so taking the length from
                // NumbersC or NumbersA gives the same step.
                leftMargin += (NumbersC[0].length) * widthBar;

                // Paint third numeric single character
                c.drawText(numericArr, 2, 1, leftMargin, textBaseLineSecond + 1,
                        textPaint);

                int codeS3F = Character.digit(numericArr[2], 10);

                // Each remaining left-half digit picks A or B by testing the first digit against a
                // set. A first digit of 0 gives A everywhere, while 5 gives A, B, B, A, A, B for
                // the second to seventh characters.
                drawSetAorB(c, textPaint, widthBar, barHeight, leftMargin,
                        marginBetweenLines, codeS3F, firstNumber < 4 ? true
                                : false);
                leftMargin += (NumbersA[0].length) * widthBar;

                // Group 2
                // Paint fourth numeric single character
                c.drawText(numericArr, 3, 1, leftMargin, textBaseLineSecond + 1,
                        textPaint);

                int codeS41 = Character.digit(numericArr[3], 10);

                drawSetAorB(
                        c,
                        textPaint,
                        widthBar,
                        barHeight,
                        leftMargin,
                        marginBetweenLines,
                        codeS41,
                        (firstNumber == 0 || firstNumber == 4 || firstNumber == 7 || firstNumber == 8) ? true
                                : false);
                leftMargin += (NumbersC[0].length) * widthBar;

                // Paint fifth numeric single character
                c.drawText(numericArr, 4, 1, leftMargin, textBaseLineSecond + 1,
                        textPaint);

                int codeS51 = Character.digit(numericArr[4], 10);

                drawSetAorB(
                        c,
                        textPaint,
                        widthBar,
                        barHeight,
                        leftMargin,
                        marginBetweenLines,
                        codeS51,
                        (firstNumber == 0 || firstNumber == 1 || firstNumber == 4 || firstNumber == 5 || firstNumber == 9) ? true
                                : false);
                leftMargin += (NumbersC[0].length) * widthBar;

                // Paint sixth numeric single character
                c.drawText(numericArr, 5, 1, leftMargin, textBaseLineSecond + 1,
                        textPaint);

                int codeS61 = Character.digit(numericArr[5], 10);

                drawSetAorB(
                        c,
                        textPaint,
                        widthBar,
                        barHeight,
                        leftMargin,
                        marginBetweenLines,
                        codeS61,
                        (firstNumber == 0 || firstNumber == 2 || firstNumber == 5 || firstNumber == 6 || firstNumber == 7) ? true
                                : false);
                leftMargin += (NumbersC[0].length) * widthBar;

                // Paint seventh numeric single character
                c.drawText(numericArr, 6, 1, leftMargin, textBaseLineSecond + 1,
                        textPaint);

                int codeS71 = Character.digit(numericArr[6], 10);

                drawSetAorB(
                        c,
                        textPaint,
                        widthBar,
                        barHeight,
                        leftMargin,
                        marginBetweenLines,
                        codeS71,
                        (firstNumber == 0 || firstNumber == 3 || firstNumber == 6 || firstNumber == 8 || firstNumber == 9) ? true
                                : false);

                // With 2 px bars the left half ends here at x 110.
                leftMargin += (NumbersC[0].length) * widthBar;
                // Centre guard is gap, bar, gap, bar, gap. With 2 px bars the bars cover 112–114
                // and 116–118, and the right half starts at 120.
                leftMargin += widthBar;

                // Middle black line
                c.drawRect(leftMargin, marginBetweenLines, leftMargin
                                + widthBar, textBaseLineSecond,
                        textPaint);

                // Second middle black line
                leftMargin += widthBar;
                leftMargin += widthBar;
                c.drawRect(leftMargin, marginBetweenLines, leftMargin
                                + widthBar, textBaseLineSecond,
                        textPaint);

                // Group 3
                // Paint eighth numeric single character
                leftMargin += widthBar;
                // Skips the bar just drawn and the trailing gap, so the first right-half pattern
                // starts after a one-bar space.
                leftMargin += widthBar;
                c.drawText(numericArr, 7, 1, leftMargin, textBaseLineSecond + 1,
                        textPaint);

                int codeS81 = Character.digit(numericArr[7], 10);

                // Right-half digits always use table C, whatever the first digit is. Note that
                // drawSetC takes marginBetweenLines before leftMargin.
                drawSetC(c, textPaint, widthBar, barHeight, marginBetweenLines,
                        leftMargin, codeS81);
                leftMargin += (NumbersC[0].length) * widthBar;

                // Paint ninth numeric single character
                c.drawText(numericArr, 8, 1, leftMargin, textBaseLineSecond + 1,
                        textPaint);

                int codeS91 = Character.digit(numericArr[8], 10);

                drawSetC(c, textPaint, widthBar, barHeight, marginBetweenLines,
                        leftMargin, codeS91);
                leftMargin += (NumbersC[0].length) * widthBar;

                // Paint tenth numeric single character
                c.drawText(numericArr, 9, 1, leftMargin, textBaseLineSecond + 1,
                        textPaint);

                int codeS101 = Character.digit(numericArr[9], 10);

                drawSetC(c, textPaint, widthBar, barHeight, marginBetweenLines,
                        leftMargin, codeS101);
                leftMargin += (NumbersC[0].length) * widthBar;

                // Paint eleventh numeric single character
                c.drawText(numericArr, 10, 1, leftMargin, textBaseLineSecond + 1,
                        textPaint);

                int codeS11l = Character.digit(numericArr[10], 10);

                drawSetC(c, textPaint, widthBar, barHeight, marginBetweenLines,
                        leftMargin, codeS11l);
                leftMargin += (NumbersC[0].length) * widthBar;

                // Paint twelve numeric single character
                c.drawText(numericArr, 11, 1, leftMargin, textBaseLineSecond + 1,
                        textPaint);

                int codeS12 = Character.digit(numericArr[11], 10);
                drawSetC(c, textPaint, widthBar, barHeight,
                        marginBetweenLines, leftMargin, codeS12);
                leftMargin += (NumbersC[0].length) * widthBar;

                // The 13th character is the last right-half digit. With 2 px bars the right half
                // ends at x 204.
                c.drawText(numericArr, 12, 1, leftMargin,
                        textBaseLineSecond + 1, textPaint);

                int codeS121 = Character.digit(numericArr[12], 10);

                drawSetC(c, textPaint, widthBar, barHeight,
                        marginBetweenLines, leftMargin, codeS121);
                leftMargin += (NumbersC[0].length) * widthBar;

                // Last black line
                c.drawRect(leftMargin, marginBetweenLines, leftMargin
                                + widthBar, textBaseLineSecond,
                        textPaint);

                // Second last black line
                leftMargin += widthBar;
                // End guard bars land at 204–206 and 208–210 with 2 px bars.
                leftMargin += widthBar;
                // After this bar the bitmap is drawn at y 0 with x = leftMargin + widthBar − image
                // height. A bitmap as wide as it is tall therefore ends at the last bar's right
                // edge (x 210 in the example).
                c.drawRect(leftMargin, marginBetweenLines, leftMargin
                                + widthBar, textBaseLineSecond,
                        textPaint);

                // Paint image
                c.drawBitmap(image, leftMargin + widthBar - image.getHeight(), 0, textPaint);

            } catch (Exception e) {
                // The error is only printed, and the method returns normally with whatever was
                // already drawn.
                e.printStackTrace();
            }
        }
    }

    /**
     * Paints one digit as 7 columns of widthBar pixels, from marginBetweenLines down to barHeight,
     * filling a column only where the chosen row holds true. isFormatA picks NumbersA, otherwise
     * NumbersB. A code outside 0–9 throws inside the try, and the digit is left blank.
     */
    static void drawSetAorB(Canvas canvas, Paint paint, int widthBar,
                            int barHeight, int leftMargin, int marginBetweenLines, int code,
                            boolean isFormatA) {
        try {
            for (int j = 0; j < NumbersA[code].length; j++) {
                if (isFormatA) {
                    if (NumbersA[code][j] == true) {
                        canvas.drawRect(leftMargin, marginBetweenLines,
                                leftMargin + widthBar, barHeight,
                                paint);
                    }
                } else {
                    if (NumbersB[code][j] == true) {
                        canvas.drawRect(leftMargin, marginBetweenLines,
                                leftMargin + widthBar, barHeight,
                                paint);
                    }
                }

                // Advances for every column, filled or not, so each gap also takes a full bar
                // width.
                leftMargin += widthBar;

            }
        } catch (Exception e) {
        }

    }

    /**
     * Same column walk as drawSetAorB, but always from NumbersC, for the right half.
     */
    static void drawSetC(Canvas canvas, Paint paint, int widthBar,
                         int barHeight, int marginBetweenLines, int leftMargin, int code) {

        try {
            for (int j = 0; j < NumbersC[code].length; j++) {

                if (NumbersC[code][j] == true) {
                    canvas.drawRect(leftMargin, marginBetweenLines, leftMargin
                            + widthBar, barHeight, paint);
                }


                leftMargin += widthBar;

            }
        } catch (Exception e) {
        }
    }

    /**
     * Weights digits from the right end alternately 3 and 1, sums them, and appends the amount
     * that brings the sum up to a multiple of 10. For "000000000001" the last digit is weighted 3,
     * the sum is 3, 10 − 3 = 7, and the result is "0000000000017". A non-digit character throws
     * NumberFormatException.
     */
    static String addCheckSum(String codeS) throws IndexOutOfBoundsException, NumberFormatException {

        int sum = 0;

        for (int i = codeS.length() - 1; i > 0; i = i - 2) {
            int j = Integer.parseInt(codeS.substring(i, i + 1));
            sum = sum + j;
        }
        // Only the first loop's positions (last, third from last, …) are tripled. The second loop
        // adds the others at weight 1.
        sum = sum * 3;
        for (int i = codeS.length() - 2; i >= 0; i = i - 2) {
            int j = Integer.parseInt(codeS.substring(i, i + 1));
            sum = sum + j;
        }
        sum = sum % 10;
        sum = 10 - sum; // Checksum value
        // Turns a sum already divisible by 10 into 0 instead of 10, so exactly one digit is
        // appended.
        sum = sum % 10;
        codeS = codeS + Integer.toString(sum);
        return codeS;
    }

    /**
     * Each row is one digit's 7-column pattern, where true means a filled column. Rows are reached
     * by digit value through NumbersA, NumbersB and NumbersC.
     */
    public static boolean[] A0 = {false, false, false, true, true, false, true};
    public static boolean[] A1 = {false, false, true, true, false, false, true};
    public static boolean[] A2 = {false, false, true, false, false, true, true};
    public static boolean[] A3 = {false, true, true, true, true, false, true};
    public static boolean[] A4 = {false, true, false, false, false, true, true};
    public static boolean[] A5 = {false, true, true, false, false, false, true};
    public static boolean[] A6 = {false, true, false, true, true, true, true};
    public static boolean[] A7 = {false, true, true, true, false, true, true};
    public static boolean[] A8 = {false, true, true, false, true, true, true};
    public static boolean[] A9 = {false, false, false, true, false, true, true};

    public static boolean[] B0 = {false, true, false, false, true, true, true};
    public static boolean[] B1 = {false, true, true, false, false, true, true};
    public static boolean[] B2 = {false, false, true, true, false, true, true};
    public static boolean[] B3 = {false, true, false, false, false, false, true};
    public static boolean[] B4 = {false, false, true, true, true, false, true};
    public static boolean[] B5 = {false, true, true, true, false, false, true};
    public static boolean[] B6 = {false, false, false, false, true, false, true};
    public static boolean[] B7 = {false, false, true, false, false, false, true};
    public static boolean[] B8 = {false, false, false, true, false, false, true};
    public static boolean[] B9 = {false, false, true, false, true, true, true};

    /**
     * C rows start with a filled column, whereas every A and B row starts with an empty one.
     */
    public static boolean[] C0 = {true, true, true, false, false, true, false};
    public static boolean[] C1 = {true, true, false, false, true, true, false};
    public static boolean[] C2 = {true, true, false, true, true, false, false};
    public static boolean[] C3 = {true, false, false, false, false, true, false};
    public static boolean[] C4 = {true, false, true, true, true, false, false};
    public static boolean[] C5 = {true, false, false, true, true, true, false};
    public static boolean[] C6 = {true, false, true, false, false, false, false};
    public static boolean[] C7 = {true, false, false, false, true, false, false};
    public static boolean[] C8 = {true, false, false, true, false, false, false};
    public static boolean[] C9 = {true, true, true, false, true, false, false};

    /**
     * Indexed by digit value 0–9. makeEan13Image steps by NumbersC[0].length, which relies on
     * every row having length 7.
     */
    public static boolean[][] NumbersA = {A0, A1, A2, A3, A4, A5, A6, A7, A8, A9};
    public static boolean[][] NumbersB = {B0, B1, B2, B3, B4, B5, B6, B7, B8, B9};
    public static boolean[][] NumbersC = {C0, C1, C2, C3, C4, C5, C6, C7, C8, C9};
}
