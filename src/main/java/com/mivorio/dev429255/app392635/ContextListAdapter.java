/*
 * Starts with no rows and draws each string through the single text view of the platform
 * simple_list_item_1 layout.
 */
package com.mivorio.dev429255.app392635;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * List adapter of plain text rows.
 */
public class ContextListAdapter extends ArrayAdapter<String> {

    public ContextListAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

}
