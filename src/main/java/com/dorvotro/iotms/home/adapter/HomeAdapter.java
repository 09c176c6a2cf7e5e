package com.dorvotro.iotms.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The home list under the head view; its entries are placeholders, each an empty row.
 */
public class HomeAdapter extends ArrayAdapter<String> {

    public HomeAdapter(Context context) {
        super(context, 0);
    }

    public void setData(List<String> data) {
        clear();
        addAll(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView != null ? convertView : new View(getContext());
    }
}
