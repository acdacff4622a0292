/*
 * List adapter that takes each row view from ContextListAdapter and sets its background by the
 * row's position. With stripeMode 0 or stripeCount 0, every row gets the default selector.
 * Otherwise, a stretched list uses a top drawable for the first row and a middle drawable for all
 * others. A non-stretched list also uses a single drawable for a one-row list and a bottom
 * drawable for the last row.
 */
package com.mivorio.dev429255.app392635;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class SectionBackgroundAdapter extends ContextListAdapter {

    //
    // Members
    //

    private boolean stretched;
    /**
     * With this initial 0, every row takes defaultBackground.
     */
    private int stripeMode = 0;
    private int stripeCount = 3;
    private int defaultBackground = R.drawable.dash_list_selector_holo_light_000;
    private int topStretchedBackground = R.drawable.selector_panel_list_top_when_stretched_000;
    private int middleStretchedBackground = R.drawable.selector_panel_list_middle_when_stretched_000;
    private int singleBackground = R.drawable.selector_panel_list_single_000;
    private int topBackground = R.drawable.selector_panel_list_top_000;
    private int middleBackground = R.drawable.selector_panel_list_middle_000;
    private int bottomBackground = R.drawable.selector_panel_list_bottom_000;

    //
    // Ctor
    //

    public SectionBackgroundAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);

        // A null view from the superclass is returned unchanged.
        if (view != null) {
            if (stripeMode == 0 || stripeCount == 0) {
                view.setBackgroundResource(defaultBackground);
            } else if (stretched) {
                if (position == 0) {
                    view.setBackgroundResource(topStretchedBackground);
                } else {
                    view.setBackgroundResource(middleStretchedBackground);
                }
            } else {
                // Example: three rows give top, middle and bottom. One row gives single, because
                // position 0 is checked before the last-row test.
                if (position == 0) {
                    if (super.getCount() == 1) {
                        view.setBackgroundResource(singleBackground);
                    } else {
                        view.setBackgroundResource(topBackground);
                    }
                } else if (position == super.getCount() - 1) {
                    view.setBackgroundResource(bottomBackground);
                } else {
                    view.setBackgroundResource(middleBackground);
                }
            }
        }

        return view;
    }

}
