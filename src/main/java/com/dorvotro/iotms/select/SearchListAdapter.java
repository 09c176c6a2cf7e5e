/*
 * setOriginalData stores the full list and filters it at once. filter rebuilds the shown list from
 * the originals with the current key, so setSearchKey alone changes nothing shown until filter
 * runs. setData and addData change only the shown list, which the list view reads through
 * getCount, getItem and getView.
 */
package com.dorvotro.iotms.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A search page's list: the typed key, the entries shown, the original entries they are filtered
 * from, and the id that a pick is handed back with.
 */
public class SearchListAdapter<T extends SearchData> extends BaseAdapter {
    protected final Context mContext;
    private String mSearchKey = "";
    private int mId;
    private ArrayList<T> mData = new ArrayList<>();
    private ArrayList<T> mOriginalData = new ArrayList<>();

    public SearchListAdapter(Context context) {
        mContext = context;
    }

    public String getSearchKey() {
        return mSearchKey;
    }

    public void setSearchKey(String searchKey) {
        mSearchKey = searchKey;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setData(ArrayList<T> data) {
        // Keeps the given list itself, so a later addData appends into the caller's list.
        mData = data;
        notifyDataSetChanged();
    }

    public void addData(ArrayList<T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOriginalData(ArrayList<T> originalData) {
        mOriginalData = originalData;
        filter();
    }

    /**
     * Shows the original entries whose search content holds the key.
     */
    public void filter() {
        ArrayList<T> data = new ArrayList<>();
        for (T item : mOriginalData) {
            // Matching is a case-sensitive substring test: key "ab" keeps "cab" but not "AB", and
            // entries with null content are dropped.
            if (item.getSearchContent() != null && item.getSearchContent().contains(mSearchKey)) {
                data.add(item);
            }
        }
        setData(data);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift as filtering moves entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reused rows are taken to be the TextView that simple_list_item_1 inflates.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(getItem(position).getSearchContent());
        return view;
    }
}
