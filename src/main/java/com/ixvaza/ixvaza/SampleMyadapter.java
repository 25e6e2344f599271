/*
 * Adapts a list of SampleData to a ListView, one platform simple_list_item_1 row per entry showing
 * its member number. The caller's list reference is kept, not copied, and row ids are just
 * positions.
 */
package com.ixvaza.ixvaza;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each SampleData's member number as one plain text row.
 */
public class SampleMyadapter extends BaseAdapter {

    private Context context;
    private ArrayList<SampleData> sample;

    public SampleMyadapter(Context context, ArrayList<SampleData> data) {
        this.context = context;
        this.sample = data;
    }

    @Override
    public int getCount() {
        return sample.size();
    }

    @Override
    public SampleData getItem(int i) {
        return sample.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        // A recycled row is reused as is; only a null view is inflated, with attachToRoot false
        // because the ListView adds the row itself.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, viewgroup, false);
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(sample.get(i).getMemberNumber());
        return view;
    }
}
