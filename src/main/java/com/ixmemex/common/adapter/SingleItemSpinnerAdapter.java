package com.ixmemex.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** The rows of a single-choice list dialog, each labelled by the given provider. */
public class SingleItemSpinnerAdapter<T> extends BaseAdapter {

    /** The text a row shows for its item. */
    public interface LabelProvider<T> {
        String getLabel(T item);
    }

    public final Context context;
    public final List<T> items;
    public final LabelProvider<T> labelProvider;

    public SingleItemSpinnerAdapter(Context context, List<T> items, LabelProvider<T> labelProvider) {
        this.context = context;
        this.items = items;
        this.labelProvider = labelProvider;
    }

    /** Shows {@code newItems} instead of the rows it had. */
    public void setItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    /** The text the row at {@code position} shows. */
    public String getItemText(int position) {
        return labelProvider.getLabel(getItem(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(labelProvider.getLabel(items.get(position)));
        return row;
    }
}
