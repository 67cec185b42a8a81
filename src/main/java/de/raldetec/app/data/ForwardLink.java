/*
 * Immutable title-and-Uri pair whose equals and hashCode compare both fields null-safely, so two
 * links with equal title and Uri count as the same.
 */
package de.raldetec.app.data;

import android.net.Uri;

public class ForwardLink {

        public final String title;
        public final Uri link;

        public ForwardLink (String title, Uri link){
                this.title = title;
                this.link = link;
        }

        @Override
        public boolean equals (Object o){
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                ForwardLink forwardLink = (ForwardLink) o;

                if (title != null ? !title.equals(forwardLink.title) : forwardLink.title != null)
                        return false;
                return link != null ? link.equals(forwardLink.link) : forwardLink.link == null;

        }

        @Override
        public int hashCode () {
                // A null field contributes 0, so an instance with both fields null hashes to 0 and
                // equals any other such instance.
                int result = title != null ? title.hashCode() : 0;
                result = 31 * result + (link != null ? link.hashCode() : 0);
                return result;
        }
}
