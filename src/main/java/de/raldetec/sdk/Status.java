/*
 * Status is the result of an SDK operation: a SUCCESS or FAIL code, an optional message and an
 * integer error code. Callers build one through the Code constants, for example
 * Code.FAIL.with(ERROR_NOTACTIVATED) or Code.SUCCESS.only(), which go through the private create
 * helpers to the private constructor. The FAIL and SUCCESS flags come from the code. The error
 * value only matters on failure.
 */
package de.raldetec.sdk;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public class Status {

    // Normal behavior
    final static int ERROR_NONE = 0;

    // Undefined behavior
    final static int ERROR_UNDEFINED = -1;

    // Device not activated
    public final static int ERROR_NOTACTIVATED = 1;

    @NonNull
    public final Code code;

    @Nullable
    public final String msg;

    /**
     * True exactly when code is FAIL; it is always the opposite of SUCCESS, since Code has only
     * two values.
     */
    public final boolean FAIL;

    public final boolean SUCCESS;

    /**
     * ERROR_NONE for every success. On failure it is the number passed to Code.with(int), or
     * ERROR_UNDEFINED when the status was made with only() or with a message.
     */
    public final int error;

    /**
     * Lint-only annotation, removed at compile time, that lists the error values meant for the
     * constructor.
     */
    @IntDef({ERROR_UNDEFINED, ERROR_NOTACTIVATED})
    @Retention(RetentionPolicy.SOURCE)
    @interface ErrorType {
    }

    private Status(@NonNull Code code, @Nullable String msg, @ErrorType int error) {
        this.code = code;
        this.msg = msg;
        this.FAIL = code == Code.FAIL;
        this.SUCCESS = code == Code.SUCCESS;
        // Example: FAIL.with(ERROR_NOTACTIVATED) stores 1, while SUCCESS.with(1) stores ERROR_NONE
        // (0), because the value is dropped on success.
        this.error = FAIL ? error : ERROR_NONE;
    }

    public enum Code {
        SUCCESS, FAIL;

        public Status with(@Nullable String msg) {
            return Status.create(this, msg);
        }

        public Status with(int error) {
            return Status.create(this, error);
        }

        public Status only() {
            return Status.create(this);
        }
    }

    private static Status create(@NonNull Code code) {
        return new Status(code, null, ERROR_UNDEFINED);
    }

    private static Status create(@NonNull Code code, @Nullable String msg) {
        return new Status(code, msg, ERROR_UNDEFINED);
    }

    private static Status create(@NonNull Code code, int error) {
        return new Status(code, null, error);
    }

    /**
     * Compares code and message only, so FAIL.with(ERROR_NOTACTIVATED) equals FAIL.only(), since
     * both have a null message.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Status status = (Status) o;

        if (code != status.code) return false;
        return msg != null ? msg.equals(status.msg) : status.msg == null;
    }

    @Override
    public int hashCode() {
        int res = code.hashCode();
        res = 31 * res + (msg != null ? msg.hashCode() : 0);
        return res;
    }

    /**
     * Prints the code and message, for example "FAIL: <null>" when there is no message. The error
     * number is not included.
     */
    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "%s: <%s>",
                SUCCESS?"SUCCESS":"FAIL",
                msg);
    }
}
