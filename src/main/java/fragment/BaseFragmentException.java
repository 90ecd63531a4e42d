/*
 * Abstract FragmentException subtype that passes its fragment and message straight to the base
 * class.
 */
package fragment;

import androidx.fragment.app.Fragment;

public abstract class BaseFragmentException extends FragmentException {
    public BaseFragmentException(Fragment fragment, String msg) {
        super(fragment, msg);
    }
}
