/*
 * LinearLayout panel that reads its animation duration from the SlidingPanel styled attributes,
 * loads a fade animation at construction, and keeps an open flag plus a per-instance
 * hide-animation listener. Its state is saved as a single int through SavedState.
 */
package com.mivorio.dev429255.app392635;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class SlidingPanel extends LinearLayout
{
    private int duration = 300;
    private boolean isOpen = false;
    private Animation fadeAnimation = null;


    public SlidingPanel(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingPanel, 0, 0);
        // Falls back to 300 when the attribute is not set.
        duration = a.getInt(R.styleable.SlidingPanel_duration, 300);
        // The TypedArray is recycled as soon as the duration has been read, before anything else
        // uses the context.
        a.recycle();

		fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);
    }

    /**
     * Each panel gets its own listener bound to itself.
     */
    Animation.AnimationListener animationListener = new SlidingPanelHideListener(this);

    /**
     * Stores the panel state as one int after the superclass state.
     */
    static class SavedState extends View.BaseSavedState
    {
        public static final Parcelable.Creator<SavedState> CREATOR = new SlidingPanelStateCreator();

        int panelState;

        SavedState(Parcel source)
        {
            super(source);
            this.panelState = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // Superclass state is written before panelState, and the parcel constructor reads them
            // back in that same order; changing one side breaks restoring.
            super.writeToParcel(dest, flags);
            dest.writeInt(this.panelState);
        }
    }
}
