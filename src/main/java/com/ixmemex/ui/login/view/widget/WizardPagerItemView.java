/*
 * Inflates a single wizard page from fragment_wizard_item and binds its graphic, title and
 * description views with ButterKnife, leaving the caller to fill the views and attach rootView to
 * a parent.
 */
package com.ixmemex.ui.login.view.widget;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmemex.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class WizardPagerItemView
{
    public View rootView;

    @BindView(R.id.image_view_graphic)
    public ImageView mImageViewGraphic;

    @BindView(R.id.text_view_title)
    public TextView mTextViewTitle;

    @BindView(R.id.text_view_description)
    public TextView mTextViewDescription;

    @SuppressLint("InflateParams")
    public WizardPagerItemView(LayoutInflater inflater, ViewGroup container)
    {
        // With attachToRoot false the container only supplies layout parameters; rootView is not
        // added to it here.
        this.rootView = inflater.inflate(R.layout.fragment_wizard_item, container, false);
        ButterKnife.bind(this, rootView);
    }
}
