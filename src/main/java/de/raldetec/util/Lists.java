/*
 * Static list helpers: access at either end, null-tolerant map, filter and forEach built on the
 * small local Function and Consumer interfaces, joining and splitting strings, and ConcatList, a
 * read-only view over several lists. map, filter and both filterUnique overloads route iteration
 * through forEach, so a null source gives an empty list, or null from filterUnique, instead of an
 * exception. mapToArray builds on map. ConcatList resolves each position by walking its member
 * lists in order on every call, so lookups cost time linear in the total size of the lists before
 * the target.
 */
package de.raldetec.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Lists {

    private Lists() {
        // avoid instantiation of this class
    }

    /* Convenience methods */

    public static <T> T last(@NonNull final List<T> list) {
        // An empty list throws IndexOutOfBoundsException here, since size() - 1 is -1.
        return list.get(list.size() - 1);
    }

    public static <T> T first(@NonNull final List<T> list) {
        // An empty list throws IndexOutOfBoundsException.
        return list.get(0);
    }

    /* Functional utility methods */

    public static <X, Y> List<Y> map(final @Nullable List<X> list, final Function<X, Y> op) {
        // A fresh ArrayList comes back even for null input, so callers may add to it; op runs once
        // per element in iteration order.
        final List<Y> out = new ArrayList<>(0);
        if (list != null) {
            forEach(list, e -> out.add(op.apply(e)));
        }
        return out;
    }

    /**
     * op returns a boxed Boolean that is unboxed in the if, so op must not return null.
     */
    public static <X> List<X> filter(final @Nullable List<X> list, final Function<X, Boolean> op) {
        final List<X> out = new ArrayList<>(0);
        if (list != null) {
            forEach(list, e -> {
                if (op.apply(e)) {
                    out.add(e);
                }
            });
        }
        return out;
    }

    /**
     * Returns the first element for which op is true, or null when the array is null or nothing
     * matches; op is still applied to every element and later matches are dropped.
     */
    @Nullable
    public static <X> X filterUnique(final @Nullable X[] list, final Function<X, Boolean> op) {
        final List<X> out = new ArrayList<>(0);
        if (list != null) {
            forEach(list, e -> {
                if (op.apply(e)) {
                    out.add(e);
                }
            });
        }
        return !out.isEmpty() ? out.get(0) : null;
    }

    /**
     * Same rule as the array overload: first match or null, with op applied to every element.
     */
    @Nullable
    public static <X> X filterUnique(final @Nullable List<X> list, final Function<X, Boolean> op) {
        final List<X> out = new ArrayList<>(0);
        if (list != null) {
            forEach(list, e -> {
                if (op.apply(e)) {
                    out.add(e);
                }
            });
        }
        return !out.isEmpty() ? out.get(0) : null;
    }

    /**
     * A null iterable is a no-op rather than a NullPointerException.
     */
    public static <X> void forEach(final @Nullable Iterable<X> list, final Consumer<X> op) {
        if (list != null) {
            for (final X element : list) {
                op.accept(element);
            }
        }
    }

    /**
     * A null array is a no-op, like the Iterable overload.
     */
    public static <X> void forEach(final X[] list, final Consumer<X> op) {
        if (list != null) {
            for (final X element : list) {
                op.accept(element);
            }
        }
    }

    /**
     * Single-method interfaces, so callers can pass lambdas to map, filter and forEach.
     */
    public static interface Function<X, Y> {
        Y apply(final X input);
    }

    public static interface Consumer<T> {
        void accept(final T input);
    }


    /* Specific methods */

    public static String asString(final @Nullable List<String> list, final String separator) {
        // The separator goes only between items, so [a, b, c] with ", " gives "a, b, c"; a null or
        // empty list gives "" and a null element is appended as "null".
        final StringBuilder builder = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                builder.append(list.get(i));
                if (i < list.size() - 1) {
                    builder.append(separator);
                }
            }
        }
        return builder.toString();
    }

    public static List<String> fromString(final String list, final String separator) {
        // The separator is a regular expression for String.split, so "." or "|" must be escaped;
        // split drops trailing empty fields, e.g. "a,b," with "," gives [a, b]. Null or empty
        // input gives an empty mutable list, otherwise Arrays.asList returns a fixed-size one.
        return TextUtils.isEmpty(list) ? new ArrayList<String>(0) : Arrays.asList(list.split(separator));
    }


    /* Classes */

    public static class ConcatList<E> extends AbstractList<E> {
        private List<List<? extends E>> lists = new ArrayList<>(0);

        @SafeVarargs
        public ConcatList(final List<? extends E>... lists) {
            // With no arguments the view is empty; otherwise Arrays.asList wraps the varargs
            // array, so the set of member lists is fixed but their contents are read live on every
            // call.
            if (lists.length == 0) {
                this.lists = Collections.emptyList();
            } else {
                this.lists = Arrays.asList(lists);
            }
        }

        @SuppressWarnings("PMD.ReturnEmptyCollectionRatherThanNull")
        @Nullable
        @Override
        public E get(final int i) {
            // index counts the elements of the lists already skipped. With sizes 2 and 3, get(3):
            // 3 - 0 < 2 fails, index becomes 2; then 3 - 2 = 1 < 3, so the second list's element 1
            // is returned. A position at or past size() logs an IndexOutOfBoundsException and
            // returns null instead of throwing.
            int index = 0;
            for (final List<? extends E> list : lists) {
                final int size = list.size();
                if ((i - index) < size) {
                    return list.get(i - index);
                } else {
                    index += size;
                }
            }
            LogUtil.logException(Lists.class, new IndexOutOfBoundsException());
            return null;
        }

        /**
         * Same walk as get but returns which member list holds position i: with sizes 2 and 3, i =
         * 1 gives 0 and i = 4 gives 1; past the end it logs and returns -1.
         */
        public int getListIndex(final int i) {
            int index = 0;
            for (int x = 0; x < lists.size(); x++) {
                final int size = lists.get(x).size();
                if ((i - index) < size) {
                    return x;
                } else {
                    index += size;
                }
            }
            LogUtil.logException(Lists.class, new IndexOutOfBoundsException());
            return -1;
        }

        public int getListCount() {
            return lists.size();
        }

        @Override
        public int size() {
            // Recomputed on every call by summing the member sizes, so it follows changes in the
            // underlying lists.
            int size = 0;
            for (final List<? extends E> list : lists) {
                size += list.size();
            }
            return size;
        }
    }

    @SuppressWarnings("unchecked") // we really can't do more than that
    public static <X, Y> Y[] mapToArray(final List<X> list, final Function<X, Y> op) {
        // A generic array can't be created, so an Object[] is cast to Y[]; assigning the result to
        // a concrete type such as String[] at the call site throws ClassCastException. list must
        // be non-null here, as size() is called before map.
        final Y[] out = (Y[]) new Object[list.size()];
        final List<Y> map = map(list, op);
        for (int i = 0; i < out.length; i++) {
            out[i] = map.get(i);
        }
        return out;
    }
}
