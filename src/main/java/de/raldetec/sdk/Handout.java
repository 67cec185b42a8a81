/*
 * Holds lists of large and thumbnail page links together with the validity bounds as raw strings,
 * which are parsed into Date on every getter call. Equality and hashing use the raw strings and
 * the links object.
 */
package de.raldetec.sdk;

import androidx.annotation.Nullable;

import java.util.Date;
import java.util.List;
import java.util.Objects;

@SuppressWarnings({"WeakerAccess", "unused"})
public class Handout {
    public static class Page {
        public String href;
    }

    public static class Links {
        public List<Page> large;
        public List<Page> thumbnails;
    }

    public Links _links;
    private String validFrom;
    private String validTill;

    public void setValidFrom(final String validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTill(String validTill) {
        this.validTill = validTill;
    }

    @Nullable
    public String getPreview() {
        // Returns the first thumbnail href, or null when the thumbnail list is null or empty;
        // _links itself has to be set before this is called.
        if(_links.thumbnails != null && !_links.thumbnails.isEmpty()) {
            return _links.thumbnails.get(0).href;
        }
        return null;
    }

    public Date getValidFrom() {
        return RaldetecApiUtil.parseRaldetecApiDate(validFrom);
    }

    public Date getValidTill() {
        return RaldetecApiUtil.parseRaldetecApiDate(validTill);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Handout handout = (Handout) o;
        // Links does not override equals, so _links matches only when both handouts refer to the
        // same Links object.
        return Objects.equals(validFrom, handout.validFrom) &&
            Objects.equals(validTill, handout.validTill) &&
            Objects.equals(_links, handout._links);
    }

    @Override
    public int hashCode() {
        return Objects.hash(validFrom, validTill, _links);
    }
}
