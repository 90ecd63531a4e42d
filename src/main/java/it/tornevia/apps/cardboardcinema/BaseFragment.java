package it.tornevia.apps.cardboardcinema;

import com.google.common.base.Optional;

/**
 * Base of the app's screens: the title in the host's action bar, and whether the fragment may still act.
 */
public class BaseFragment extends StateAwareFragment {

	protected void setActionBarTitle(int stringId) {
		if (getActivity() instanceof TitleHost) {
			((TitleHost) getActivity()).setActionBarTitle(getString(stringId));
		}
	}

	protected void setTitle(int stringId) {
		setActionBarTitle(stringId);
	}

	/** True while a fragment transaction would fail: the state is saved or the fragment isn't resumed. */
	protected boolean isPaused() {
		return hasSavedState() || !isResumed();
	}

	/** True once the view is gone or the fragment left its activity. */
	protected boolean isFinished() {
		return isViewDestroyed() || getActivity() == null;
	}

	protected Optional optionalRootView() {
		return findView();
	}

	protected Optional optionalParent() {
		return Optional.fromNullable(getActivity());
	}

	@Override
	protected Optional findActivity() {
		return super.findActivity();
	}
}
