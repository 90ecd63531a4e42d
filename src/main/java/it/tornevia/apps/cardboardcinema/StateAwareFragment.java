/*
 * Keeps a synchronized flag that onSaveInstanceState sets and that onActivityCreated, onCreateView
 * and onResume clear. While the flag is set, getSafeActivity and getSafeView return absent;
 * otherwise they wrap getActivity or getView, which also gives absent when those return null. A
 * separate viewDestroyed flag is set in onDestroyView and cleared in onActivityCreated, without
 * synchronization.
 */
package it.tornevia.apps.cardboardcinema;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.common.base.Optional;

/**
 * Fragment that tracks whether its state has been saved, so that the activity
 * and the view are only handed out while it is safe to use them.
 */
public class StateAwareFragment extends Fragment {
	private boolean stateSaved = false;
	private boolean viewDestroyed = false;

	private synchronized void setStateSaved(boolean savedState) {
		stateSaved = savedState;
	}

	protected Optional getSafeActivity() {
		if(hasSavedState()) {
			return Optional.absent();
		}
		return findActivity();
	}

	protected Optional getSafeView() {
		if(hasSavedState()) {
			return Optional.absent();
		}
		return findView();
	}

	/**
	 * Reports only this flag; getSafeView and getSafeActivity do not consult it.
	 */
	protected boolean isViewDestroyed() {
		return viewDestroyed;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setStateSaved(false);
		viewDestroyed = false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The base result is passed through untouched; this override only clears the saved-state
		// flag.
		View retval = super.onCreateView(inflater, container, savedInstanceState);
		setStateSaved(false);
		return retval;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		viewDestroyed = true;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		setStateSaved(false);
	}	

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		setStateSaved(true);
	}
	
	protected synchronized boolean hasSavedState() {
		return stateSaved;
	}
	
	Optional findActivity() {
		return Optional.fromNullable(super.getActivity());
	}

	protected Optional findView() {
		return Optional.fromNullable(super.getView());
	}	
}
