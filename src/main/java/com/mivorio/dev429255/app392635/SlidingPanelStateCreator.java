/*
 * Reading fields from the parcel is left to the SavedState parcel constructor, so the field order
 * is defined there. newArray returns an array of the requested size with every slot null.
 */
package com.mivorio.dev429255.app392635;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds SlidingPanel.SavedState from a parcel.
 */
final class SlidingPanelStateCreator implements Parcelable.Creator<SlidingPanel.SavedState> {

    SlidingPanelStateCreator() {
    }

    @Override
    public SlidingPanel.SavedState createFromParcel(final Parcel source) {
        return new SlidingPanel.SavedState(source);
    }

    @Override
    public SlidingPanel.SavedState[] newArray(int size) {
        return new SlidingPanel.SavedState[size];
    }

}
