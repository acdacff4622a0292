package com.mivorio.dev429255.app392635;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved view state that carries panelState along with the superclass state.
 */
class SlidingPanel$SavedState extends View.BaseSavedState
{
	 public static final Parcelable.Creator CREATOR = new SlidingPanelStateCreator();
	 
	 int panelState;
	 
	 SlidingPanel$SavedState(Parcel paramParcel)
	 {
		 super(paramParcel);
		 // The read order must match writeToParcel: superclass state first, then the panelState
		 // int.
		 this.panelState = paramParcel.readInt();
	 }

	 @Override
	 public void writeToParcel(Parcel paramParcel, int paramInt)
	 {
		 super.writeToParcel(paramParcel, paramInt);
		 paramParcel.writeInt(this.panelState);
	 }
 }
