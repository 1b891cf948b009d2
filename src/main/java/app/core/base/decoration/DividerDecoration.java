package app.core.base.decoration;

import android.content.Context;

import app.core.base.widget.CustomDividerItemDecoration;

/**
 * A divider between a list's rows, and none after the last one.
 */
public class DividerDecoration extends CustomDividerItemDecoration {

    public DividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
