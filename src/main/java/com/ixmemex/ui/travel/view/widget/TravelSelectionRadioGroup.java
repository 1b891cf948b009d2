package com.ixmemex.ui.travel.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A single choice among items (operators, routes): one {@link TravelSelectionRadioButton} per item,
 * which the listener binds. Choosing one tells the listener and binds every button again, so each
 * shows whether it is the chosen one.
 */
public class TravelSelectionRadioGroup extends LinearLayout {

    public interface GroupSelectionListener {

        void onItemChecked(Object item);

        void onItemBound(TravelSelectionRadioButton item, Object data);
    }

    private final List<Object> items = new ArrayList<>();
    private GroupSelectionListener callback;
    private Object checkedItem;

    public TravelSelectionRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setRadioGroupCallback(GroupSelectionListener callback) {
        this.callback = callback;
    }

    /** Shows {@code newItems}, {@code selected} (one of them, or null) chosen. */
    public void populate(List<Object> newItems, Object selected) {
        items.clear();
        items.addAll(newItems);
        checkedItem = selected;
        removeAllViews();
        for (Object item : items) {
            TravelSelectionRadioButton button = new TravelSelectionRadioButton(getContext());
            button.setOnClickListener(v -> check(item));
            addView(button);
        }
        bindAll();
    }

    public Object getCheckedItem() {
        return checkedItem;
    }

    public void check(Object item) {
        checkedItem = item;
        callback.onItemChecked(item);
        bindAll();
    }

    private void bindAll() {
        for (int i = 0; i < items.size(); i++) {
            TravelSelectionRadioButton button = (TravelSelectionRadioButton) getChildAt(i);
            button.setSelected(items.get(i) == checkedItem);
            callback.onItemBound(button, items.get(i));
        }
    }
}
