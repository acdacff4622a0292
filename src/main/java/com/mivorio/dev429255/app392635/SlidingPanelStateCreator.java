package com.mivorio.dev429255.app392635;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds SlidingPanel.SavedState from a parcel; the byte argument only selects the constructor.
 */
final class SlidingPanelStateCreator implements Parcelable.Creator {

    SlidingPanelStateCreator() {
    }

    @Override
    public Object createFromParcel(final Parcel source) {
        return new SlidingPanel$SavedState(source, (byte) 0);
    }

    @Override
    public Object[] newArray(int size) {
        return new SlidingPanel$SavedState[size];
    }

}
