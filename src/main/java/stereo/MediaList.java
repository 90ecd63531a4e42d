/*
 * Immutable cursor over a list of strings with a current index. move and withItem return new
 * instances instead of changing this one. move wraps the index around both ends of the list. of
 * wraps the caller's list as an unmodifiable view, so later changes to that list show through.
 * copyOf copies the list first and starts at index 0.
 */
package stereo;

import util.Checks;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaList implements Serializable {
    private final List items;
    private final int index;

    private MediaList(List items, int index) {
        this.items = Collections.unmodifiableList(items);
        this.index = index;
    }

    private int wrapIndex(int step) {
        int len = items.size();
        // Adding len lifts small negative sums before the modulo: index 0, step -1, len 3 gives
        // (-1+3)%3 = 2. A step below -len-index stays negative, for example (0-5+3)%3 = -2, and
        // the check rejects it. An empty list divides by zero.
        int i = (((index + step) + len) % len);
        Checks.checkState(i < len && i >= 0);
        return i;
    }

    /**
     * The index is not validated here; current() throws IndexOutOfBoundsException when it is
     * outside the list.
     */
    public static MediaList of(List items, int index) {
        return new MediaList(items, index);
    }

    public static MediaList copyOf(List list) {
        return new MediaList(new ArrayList(list), 0);
    }

    public static MediaList single(String item) {
        return copyOf(Collections.singletonList(item));
    }

    public MediaList withItem(String item) {
        List copy = new ArrayList(items);
        // Replaces only the current slot, in a copy, so instances sharing the old list are
        // unaffected.
        copy.set(index, item);
        return new MediaList(copy, index);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        MediaList that = (MediaList) obj;

        if (index != that.index) return false;
        return items != null ? items.equals(that.items) : that.items == null;

    }

    public String current() {
        return (String) items.get(index);
    }

    public MediaList move(int offset) {
        // The new instance shares the same unmodifiable list; only the index changes.
        return new MediaList(items, wrapIndex(offset));
    }

    @Override
    public int hashCode() {
        int result = items != null ? items.hashCode() : 0;
        result = 31 * result + index;
        return result;
    }
}
