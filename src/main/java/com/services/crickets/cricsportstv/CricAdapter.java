/*
 * Turns a list of CricName into rows of list_item_cric that show getNameCric() instead of the
 * toString() that ArrayAdapter would write.
 */
package com.services.crickets.cricsportstv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each CricName's label in a row of its own.
 */
public class CricAdapter extends ArrayAdapter<CricName> {

    public CricAdapter(Context context, List<CricName> cricNameList) {
        super(context, R.layout.list_item_cric, cricNameList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView already throws unless the root of list_item_cric is a TextView, so this
        // cast holds.
        TextView tv_name = (TextView) super.getView(position, convertView, parent);
        tv_name.setText(getItem(position).getNameCric());
        return tv_name;
    }
}
