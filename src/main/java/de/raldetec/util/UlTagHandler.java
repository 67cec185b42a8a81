/*
 * Html.TagHandler that renders list tags as text: each list item starts on a new line, and items
 * in an ordered list also get a tab and a running number such as "1.". On API 24 and later it
 * matches the x- prefixed names that createNougatHtml writes into the markup, on older versions
 * the plain ul, ol and li names. Its fields carry across handleTag calls, so a reused handler
 * carries over parent, first and index.
 */
package de.raldetec.util;

import android.os.Build;
import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

class UlTagHandler implements Html.TagHandler {

    final private static String UL_REPLACEMENT = "<x-ul>";
    final private static String OL_REPLACEMENT = "<x-ol>";
    final private static String LI_REPLACEMENT = "<x-li>";
    final private static String CLOSING_UL_REPLACEMENT = "</x-ul>";
    final private static String CLOSING_OL_REPLACEMENT = "</x-ol>";
    final private static String CLOSING_LI_REPLACEMENT = "</x-li>";

    /**
     * Chosen once at class load from the running SDK level.
     */
    final private static String LI = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? "x-li" : "li";
    final private static String UL = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? "x-ul" : "ul";
    final private static String OL = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? "x-ol" : "ol";

    /**
     * Flipped on every li event instead of reading opening, so it relies on li tags strictly
     * alternating open and close; true means the next li event starts an item.
     */
    private boolean first = true;
    /**
     * The most recent ul or ol tag seen, opening or closing; null before any list.
     */
    private String parent = null;
    /**
     * Next item number, reset to 1 by each opening ol.
     */
    private int index = 1;

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equals(UL)) {
            parent = UL;
        } else if (tag.equals(OL)) {
            parent = OL;
            if (opening) {
                index = 1;
            }
        }
        if (tag.equals(LI)) {
            // A non-null parent other than UL can only be OL, so its items are numbered:
            // "<ol><li>a</li><li>b</li></ol>" yields "\n\t1.a\n\t2.b". Items under ul or outside
            // any list get only a newline.
            if (parent != null && !parent.equals(UL)) {
                if (first) {
                    output.append("\n\t").append(String.valueOf(index)).append(".");
                    first = false;
                    index++;
                } else {
                    first = true;
                }
            } else {
                if (first) {
                    output.append('\n');
                    first = false;
                } else {
                    first = true;
                }
            }
        }
    }

    /**
     * replaceAll reads its first argument as a regex, but these tags hold no special characters,
     * so it matches them literally like replace. Only bare tags are rewritten; a tag with
     * attributes such as <ul class="x"> is left as it is.
     */
    static String createNougatHtml(final String html) {
        return html
                .replaceAll("<li>", LI_REPLACEMENT)
                .replaceAll("<ul>", UL_REPLACEMENT)
                .replace("<ol>", OL_REPLACEMENT)
                .replaceAll("</li>", CLOSING_LI_REPLACEMENT)
                .replaceAll("</ul>", CLOSING_UL_REPLACEMENT)
                .replaceAll("</ol>", CLOSING_OL_REPLACEMENT);
    }
}
