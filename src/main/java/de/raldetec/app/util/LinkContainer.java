/*
 * Describes substrings of a formatted string resource that should be clickable or styled, and
 * applies them to a TextView. Builder collects the text, listener, colour, type face and
 * underline, with NONE marking unset values. createSpan passes each container's text as a format
 * argument in container order, finds that text in the result and attaches spans, and the view's
 * movement method lets clicks reach the listeners.
 */
package de.raldetec.app.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

/**
 * Container class for attaching an in text click-able link.
 */
public class LinkContainer {

    /**
     * Used twice: first as a format argument, then as the search string that locates where the
     * spans go.
     */
    public final String txt;
    public final LinkContainer.OnLinkClicked listener;
    @ColorInt
    public final int linkColor;
    public final int typeFace;
    public final boolean underline;

    public LinkContainer(String txt, OnLinkClicked listener, @ColorInt int linkColor,
                         int typeFace, boolean underline) {
        this.txt = txt;
        this.listener = listener;
        this.linkColor = linkColor;
        this.typeFace = typeFace;
        this.underline = underline;
    }

    /**
     * Creates the span for the given link container
     *
     * @param view       a text view
     * @param context    a context which can provide the string to format
     * @param stringRes  a string resource
     * @param containers containers for creating specific spans for clickable substrings
     * @return the generated span
     */
    public static Spannable createSpan(final TextView view, Context context, @StringRes int stringRes,
                                       final LinkContainer... containers) {
        int i = 0;
        // Argument order follows the container order, so the first container fills the first
        // format placeholder.
        String[] args = new String[containers.length];
        for (LinkContainer container : containers) {
            args[i++] = container.txt;
        }
        final String text = context.getString(stringRes, (Object[]) args);
        Spannable span = new SpannableString(text);
        for (LinkContainer container : containers) {
            // Spans go on the first occurrence of the text. If the same text already appears
            // earlier in the formatted string, that earlier spot is the one styled.
            int start = text.indexOf(container.txt);
            int end = start + container.txt.length();
            // A container without a listener gets no click span, only its optional type face, such
            // as bold text.
            if (container.listener != null) {
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        container.listener.onLinkClicked();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // With NONE, the link colour already set by super.updateDrawState is kept.
                        if (container.linkColor != Builder.NONE)
                            ds.setColor(container.linkColor);
                        ds.setUnderlineText(container.underline);
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (container.typeFace != Builder.NONE) {
                span.setSpan(new StyleSpan(container.typeFace), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        view.setText(span);
        // ClickableSpans in a TextView receive taps only with a link movement method set.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        return span;
    }

    public interface OnLinkClicked {
        void onLinkClicked();
    }

    public static class Builder {

        /**
         * Marks an unset colour or type face; createSpan checks for it before applying either.
         */
        public static final int NONE = -1;

        private final String txt;
        private final LinkContainer.OnLinkClicked listener;

        public int linkColor = NONE;
        public int typeFace = NONE;
        public boolean underline = false;

        /**
         * @param listener optional if the string is for example marked with bold type face
         */
        public Builder(String txt, OnLinkClicked listener) {
            this.txt = txt;
            this.listener = listener;
        }

        /**
         * @param typeFace a {@link android.graphics.Typeface} style constant, or {@link #NONE}
         */
        public Builder setTypeFace(int typeFace) {
            this.typeFace = typeFace;
            return this;
        }

        public Builder setLinkColor(@ColorInt int linkColor) {
            this.linkColor = linkColor;
            return this;
        }

        public Builder setUnderLine(boolean underLine) {
            this.underline = underLine;
            return this;
        }

        /**
         * Fields never set stay NONE or false, so the built container adds no colour, type face or
         * underline of its own.
         */
        public LinkContainer build() {
            return new LinkContainer(txt, listener, linkColor, typeFace, underline);
        }
    }

}
