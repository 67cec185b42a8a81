/*
 * UserPointTransaction is one entry in a user's point history: its type, date, title, optional
 * description, receipt id and point amount, all fixed at construction and read through getters.
 * The nested Type enum links each kind of entry to a drawable icon; REDUCTION and STARTING_POINTS
 * share the same icon.
 */
package de.raldetec.sdk;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import de.raldetec.R;

import java.util.Date;

@SuppressWarnings("unused")
public class UserPointTransaction {

    public enum Type {
        DISTRIBUTION(R.drawable.ic_bonus),
        RECEIPT(R.drawable.ic_receipt),
        REDUCTION(R.drawable.ic_transaction_register),
        STARTING_POINTS(R.drawable.ic_transaction_register),
        /**
         * Icon used for entries of an unrecognised kind.
         */
        UNKNOWN(R.drawable.placeholder);

        @DrawableRes
        private final int drawableId;

        Type(@DrawableRes int drawableId) {
            this.drawableId = drawableId;
        }

        @DrawableRes
        public int getDrawableId() {
            return drawableId;
        }

    }

    private final Date date;

    private final String title;

    private final String description;

    /**
     * Stored boxed but filled from an int constructor argument, so it is never null and the
     * getter's unboxing does not throw.
     */
    private final Integer receiptId;

    private final Integer points;

    private final Type type;

    /**
     * Only description is nullable. receiptId is a plain int, so an entry with no receipt still
     * has some number here.
     */
    public UserPointTransaction(Type type, Date date, String title, @Nullable String description, int receiptId, int points) {
        this.type = type;
        this.date = date;
        this.title = title;
        this.description = description;
        this.receiptId = receiptId;
        this.points = points;
    }

    public Date getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getReceiptId() {
        return receiptId;
    }

    public int getPoints() {
        return points;
    }

    public Type getType() {
        return type;
    }

}
