/*
 * Serves as the view factory for a ViewSwitcher. Each makeView() call builds a new centered
 * TextView in the brand contrast color, with its size taken from a dimension resource.
 */
package com.salesforce.android.sos.video.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.salesforce.android.sos.R;

public class TextSwitcherViewFactory implements ViewSwitcher.ViewFactory {

    public Context mContext;

    public TextSwitcherViewFactory(Context context) {
        mContext = context;
    }

    @Override
    public View makeView() {
        TextView btnText = new TextView(mContext);

        btnText.setTextColor(mContext.getResources().getColor(R.color.salesforce_brand_contrast));
        // COMPLEX_UNIT_PX is used because getDimensionPixelSize already returns pixels, and a
        // scaled unit would convert the value a second time.
        btnText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                mContext.getResources().getDimensionPixelSize(R.dimen.sos_video_button_context));
        btnText.setGravity(Gravity.CENTER);

        return btnText;
    }
}
