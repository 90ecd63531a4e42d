/*
 * Exception whose message reports an attempt to nest a fragment inside a parent fragment's view,
 * through a container ID, without using the parent's childFragmentManager. The expected parent and
 * the container ID are also stored in fields.
 */
package fragment;

import androidx.fragment.app.Fragment;

public final class NestedFragmentException extends FragmentException {
    private final int containerId;
    private final Fragment parentFragment;
    public NestedFragmentException(Fragment fragment, Fragment expectedParentFragment, int containerId) {
        super(fragment, "Attempting to nest fragment " + fragment + " within the view of parent fragment " + expectedParentFragment + " via container with ID " + containerId + " without using parent's childFragmentManager");
        this.parentFragment = expectedParentFragment;
        this.containerId = containerId;
    }
}
