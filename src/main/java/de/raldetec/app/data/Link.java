/*
 * Clickable link holding display text, a target Uri and a click listener. Equality and hashing use
 * the text and Uri but not the listener, so links that differ only in their listener compare
 * equal.
 */
package de.raldetec.app.data;

import android.net.Uri;

public class Link {

        public final Uri link;
        public final OnLinkClickedListener onLinkClickedListener;
        /**
         * Unlike the other fields this one is mutable and feeds hashCode, so changing it while the
         * link is stored in a hash-based collection leaves it filed under its old hash.
         */
        public String linkText;

        public Link (String linkText, Uri link, OnLinkClickedListener onLinkClickedListener){
                this.linkText = linkText;
                this.link = link;
                this.onLinkClickedListener = onLinkClickedListener;
        }

        @Override
        public boolean equals (Object o){
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                Link link1 = (Link) o;

                if (linkText != null ? !linkText.equals(link1.linkText) : link1.linkText != null)
                        return false;
                return link != null ? link.equals(link1.link) : link1.link == null;

        }

        @Override
        public int hashCode () {
                int result = linkText != null ? linkText.hashCode() : 0;
                result = 31 * result + (link != null ? link.hashCode() : 0);
                return result;
        }

        public interface OnLinkClickedListener {

                void onLinkClicked (Uri link);
        }
}
