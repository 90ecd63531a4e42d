/*
 * Unchecked exception that keeps the Fragment it concerns, returned by getFragment, alongside the
 * message given to RuntimeException.
 */
package fragment;

import androidx.fragment.app.Fragment;

public abstract class FragmentException extends RuntimeException {
    private final Fragment fragment;
    public FragmentException(Fragment fragment, String msg) {
        super(msg);
        this.fragment = fragment;
    }
    public final Fragment getFragment() {
        return fragment;
    }
}
