/*
 * Finds the graphic, title and description views under a source view and assigns them to a
 * WizardPagerItemView, then nulls them again in unbind. Every lookup happens in the constructor,
 * and each binding can be unbound only once.
 */
package com.ixmemex.ui.login.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.ixmemex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WizardPagerItemView_ViewBinding implements Unbinder
{

    public WizardPagerItemView target;

    @UiThread
    public WizardPagerItemView_ViewBinding(WizardPagerItemView target, View source)
    {
        this.target = target;

        // Each lookup fails with the quoted field name when the id is missing under source or the
        // view found has another type.
        target.mImageViewGraphic = Utils.findRequiredViewAsType(source, R.id.image_view_graphic, "field 'mImageViewGraphic'", ImageView.class);
        target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
        target.mTextViewDescription = Utils.findRequiredViewAsType(source, R.id.text_view_description, "field 'mTextViewDescription'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        WizardPagerItemView target = this.target;
        // A second unbind throws here, because the first one already nulled target.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }

        this.target = null;

        target.mImageViewGraphic = null;
        target.mTextViewTitle = null;
        target.mTextViewDescription = null;
    }
}
