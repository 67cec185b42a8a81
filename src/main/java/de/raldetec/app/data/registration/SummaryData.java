/*
 * Holds one summary entry: a title, its content and whether it can be edited. Equality and hash
 * code cover all three fields and treat two null titles or two null contents as equal.
 */
package de.raldetec.app.data.registration;

public class SummaryData {

    public final String title;
    public final String content;
    public final boolean editable;

    public SummaryData(String title, String content, boolean editable) {
        this.title = title;
        this.content = content;
        this.editable = editable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SummaryData that = (SummaryData) o;

        if (editable != that.editable) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        return content != null ? content.equals(that.content) : that.content == null;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with the multiplier 31; a null string adds 0, and editable adds
        // 1 when true and 0 when false.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (editable ? 1 : 0);
        return result;
    }
}
