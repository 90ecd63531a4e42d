/*
 * Splits a string once at the first occurrence of a separator. Also defines small mapper and
 * supplier interfaces and a collection wrapper that maps each element into a Guava ImmutableList.
 */
package app.core;

import android.util.Pair;

import com.google.common.collect.ImmutableList;

import java.util.Collection;

/**
 * Utilities for manipulating Strings.
 */
public abstract class StringUtils {
    /**
     * Example: splitOnce("a=b=c", "=") returns ("a", "b=c"). Without the separator, the whole
     * string comes back with "" as the second part.
     */
    public static Pair<String, String> splitOnce(final String s, final String sep) {
        final int posOfSep = s.indexOf(sep);
        if (posOfSep < 0) {
            return new Pair<>(s, "");
        }
        final String before = s.substring(0, posOfSep);
        final String after = s.substring(posOfSep + sep.length());
        return new Pair<>(before, after);
    }

    public interface Mapper {
        Object call(Object v);
    }

    public interface Supplier {
        Object call();
    }

    public static class MappedCollection {
        final Collection values;
        final Mapper mapper;

        public MappedCollection(Collection values, Mapper mapper) {
            this.values = values;
            this.mapper = mapper;
        }

        /**
         * Elements are mapped in the collection's iteration order. The Guava builder rejects null,
         * so a mapper that returns null makes add throw.
         */
        public ImmutableList toImmutableList() {
            ImmutableList.Builder b = ImmutableList.builder();
            for (Object o : values) {
                b.add(mapper.call(o));
            }
            return b.build();
        }
    }

}
