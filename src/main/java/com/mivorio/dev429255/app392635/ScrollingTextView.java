/*
 * TextView that always claims to have focus and passes only focus gains, never losses, on to
 * TextView, so focus-dependent text behaviour keeps running after the view or window loses focus.
 */
package com.mivorio.dev429255.app392635;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class ScrollingTextView extends TextView {
	@Override
	public boolean isFocused() {
		return true;
	}
	@Override
	protected void onFocusChanged(boolean focused, int direction,
			Rect previouslyFocusedRect) {
		// A focus loss is swallowed here; only gaining focus reaches TextView.
		if (focused)
			super.onFocusChanged(focused, direction, previouslyFocusedRect);
	}

	public ScrollingTextView(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
	}

	public ScrollingTextView(Context ctx, AttributeSet attrs, int defStyle) {
		super(ctx, attrs, defStyle);
	}

	@Override
	public void onWindowFocusChanged(boolean focused) {
		// Losing window focus is likewise dropped.
		if (focused)
			super.onWindowFocusChanged(focused);
	}
}
