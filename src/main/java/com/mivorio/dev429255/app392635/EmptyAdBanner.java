/*
 * Banner network that never displays anything: show and isAvailable return false, createView
 * returns null, and the height is zero, so it can fill a network slot without producing an ad.
 */
package com.mivorio.dev429255.app392635;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class EmptyAdBanner extends AdNetwork {

	@Override
	public final boolean show(Activity activity, ViewGroup parent, SlideDirection slideDirection) {
		return false;
	}

	@Override
	public final View createView(LayoutInflater inflater) {
		return null;
	}

	@Override
	protected final int getAdHeight() {
		return 0;
	}

	@Override
	protected final boolean isViewReady(View adView) {
		return false;
	}

	@Override
	protected final boolean isAvailable() {
		return false;
	}
}
