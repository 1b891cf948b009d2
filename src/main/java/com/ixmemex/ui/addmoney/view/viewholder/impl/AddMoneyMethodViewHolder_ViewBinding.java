/*
 * Fills the icon, title and subtitle fields of an AddMoneyMethodViewHolder and makes the whole
 * method layout tappable. On a tap, the handler takes the payment method held by the holder's
 * presenter. If the holder has a listener, the handler passes that method to
 * onAddMoneyMethodSelected on the LoadUpPartnerFragment's presenter. unbind clears the three
 * fields and the click listener, and it throws if called twice.
 */
package com.ixmemex.ui.addmoney.view.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.ui.addmoney.view.fragment.impl.LoadUpPartnerFragment;

import shared.app.domain.model.PaymentMethod;
import shared.app.feature.addmoney.presenter.impl.AddMoneyMethodPresenter;
import shared.app.feature.addmoney.view.viewholder.AddMoneyMethodView;

public class AddMoneyMethodViewHolder_ViewBinding implements Unbinder {

    public AddMoneyMethodViewHolder target;

    public View methodView;

    @UiThread
    public AddMoneyMethodViewHolder_ViewBinding(final AddMoneyMethodViewHolder target, View source) {
        this.target = target;

        View view;
        target.mImageViewIcon =
            Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'mImageViewIcon'",
                ImageView.class);
        target.mTextViewTitle =
            Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'",
                TextView.class);
        target.mTextViewSubTitle =
            Utils.findRequiredViewAsType(source, R.id.text_view_sub_title,
                "field 'mTextViewSubTitle'", TextView.class);
        // The click target is the enclosing layout rather than one of the bound fields, so it is
        // kept only in methodView.
        view = Utils.findRequiredView(source, R.id.relative_layout_method,
            "method 'onMethodClick'");
        methodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AddMoneyMethodPresenter presenter = target.presenter;
                // The listener is taken from the presenter's view, which is this same holder when
                // the holder's constructor built the presenter.
                AddMoneyMethodView presenterView = presenter.mView;
                // The payment method is read from the presenter at tap time, so it is whatever the
                // presenter holds when the row is tapped.
                PaymentMethod paymentMethod = presenter.mPaymentMethod;
                AddMoneyMethodViewHolder.Listener listener =
                    ((AddMoneyMethodViewHolder) presenterView).listener;
                // A holder created with a null listener ignores taps.
                if (listener != null) {
                    ((LoadUpPartnerFragment) listener).presenter.onAddMoneyMethodSelected(paymentMethod);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddMoneyMethodViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImageViewIcon = null;
        target.mTextViewTitle = null;
        target.mTextViewSubTitle = null;

        methodView.setOnClickListener(null);
        methodView = null;
    }
}
