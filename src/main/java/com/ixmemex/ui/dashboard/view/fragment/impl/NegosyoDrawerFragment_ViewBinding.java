/*
 * Binds the drawer fragment's layout by hand in the ButterKnife style. The constructor finds each
 * required view in the inflated layout, stores the photo, name, number, Talk and Bank Transfer
 * widgets into the fragment's fields, and attaches a debouncing click listener to thirteen menu
 * views that forwards to onDrawerMenuClick. Each clicked view is also kept in its own field so
 * that unbind can remove its listener. unbind clears everything once, and a second call throws.
 */
package com.ixmemex.ui.dashboard.view.fragment.impl;

import com.ixmemex.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NegosyoDrawerFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind, and null afterwards; this null also marks the bindings as already
     * cleared.
     */
    public NegosyoDrawerFragment target;

    /**
     * Each row that receives a click listener has its own field, kept only so unbind can detach
     * that listener.
     */
    public View talkView;
    public View bankTransferView;
    public View dashboardView;
    public View payBillsView;
    public View myCardsView;
    public View scanView;
    public View addFundsView;
    public View topUpView;
    public View settingsView;
    public View helpView;
    public View signOutView;
    public View promoView;
    public View limitedView;

    /**
     * Runs on the UI thread; each required lookup fails with an exception naming the field or
     * method if the id is missing or the view has the wrong type.
     */
    @UiThread
    public NegosyoDrawerFragment_ViewBinding(NegosyoDrawerFragment target, View source) {
        this.target = target;

        target.mImageViewPhoto = Utils.findRequiredViewAsType(source, R.id.image_view_negosyo_drawer_photo,
                "field 'mImageViewPhoto'",
                ImageView.class);

        target.mTextViewName =
                Utils.findRequiredViewAsType(source, R.id.text_view_negosyo_drawer_name,
                        "field 'mTextViewName'",
                        TextView.class);

        target.mTextViewNumber =
                Utils.findRequiredViewAsType(source, R.id.text_view_negosyo_drawer_number,
                        "field 'mTextViewNumber'",
                        TextView.class);

        View view;

        // Talk is both a bound field and a click target, so the view is found once, cast for the
        // field, then given the listener; the description names both uses.
        view = Utils.findRequiredView
                (source, R.id.text_view_menu_talk, "field 'mTextViewTalk' and method 'onDrawerMenuClick'");
        target.mTextViewTalk = Utils.castView(view,
                R.id.text_view_menu_talk,
                "field 'mTextViewTalk'",
                TextView.class);
        talkView = view;
        // The debouncing listener ignores a repeat tap that arrives before the first has been
        // handled, so a double tap does not run onDrawerMenuClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDrawerMenuClick(p0);
            }
        });

        // Bank Transfer follows the same pattern as Talk: one lookup serves both the field and the
        // click listener.
        view = Utils.findRequiredView
                (source, R.id.text_view_menu_bank_transfer, "field 'mTextViewBankTransfer' and method 'onDrawerMenuClick'");
        target.mTextViewBankTransfer = Utils.castView(view,
                R.id.text_view_menu_bank_transfer,
                "field 'mTextViewBankTransfer'",
                TextView.class);
        bankTransferView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDrawerMenuClick(p0);
            }
        });

        // Rows that are only click targets are found without a type cast, and no fragment field is
        // set for them.
        view = Utils.findRequiredView(source,
                R.id.layout_menu_dashboard,
                "method 'onDrawerMenuClick'");
        dashboardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDrawerMenuClick(p0);
            }
        });

        view = Utils.findRequiredView(source,
                R.id.text_view_menu_pay_bills,
                "method 'onDrawerMenuClick'");
        payBillsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDrawerMenuClick(p0);
            }
        });

        view = Utils.findRequiredView(source,
                R.id.text_view_menu_my_cards,
                "method 'onDrawerMenuClick'");
        myCardsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDrawerMenuClick(p0);
            }
        });

        view = Utils.findRequiredView(source,
                R.id.text_view_menu_scan,
                "method 'onDrawerMenuClick'");
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDrawerMenuClick(p0);
            }
        });

        view = Utils.findRequiredView(source,
                R.id.text_view_menu_add_funds,
                "method 'onDrawerMenuClick'");
        addFundsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDrawerMenuClick(p0);
            }
        });

        view = Utils.findRequiredView(source,
                R.id.text_view_menu_top_up,
                "method 'onDrawerMenuClick'");
        topUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDrawerMenuClick(p0);
            }
        });

        view = Utils.findRequiredView(source,
                R.id.text_view_menu_settings,
                "method 'onDrawerMenuClick'");
        settingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDrawerMenuClick(p0);
            }
        });

        view = Utils.findRequiredView(source,
                R.id.text_view_menu_help,
                "method 'onDrawerMenuClick'");
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDrawerMenuClick(p0);
            }
        });

        view = Utils.findRequiredView(source,
                R.id.text_view_menu_signout,
                "method 'onDrawerMenuClick'");
        signOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDrawerMenuClick(p0);
            }
        });

        view = Utils.findRequiredView(source,
                R.id.text_view_menu_promos,
                "method 'onDrawerMenuClick'");
        promoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDrawerMenuClick(p0);
            }
        });

        // The limited row is wired like the others, even though its handler records no analytics
        // event.
        view = Utils.findRequiredView(source,
                R.id.text_view_menu_limited,
                "method 'onDrawerMenuClick'");
        limitedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDrawerMenuClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so a second unbind finds
        // null and throws instead of clearing twice.
        NegosyoDrawerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the widget fields means the fragment no longer points at views from a layout
        // that is going away.
        target.mImageViewPhoto = null;
        target.mTextViewName = null;
        target.mTextViewNumber = null;
        target.mTextViewTalk = null;
        target.mTextViewBankTransfer = null;

        // Each listener is removed before its view reference is dropped, so the view no longer
        // calls into the fragment.
        talkView.setOnClickListener(null);
        talkView = null;

        bankTransferView.setOnClickListener(null);
        bankTransferView = null;

        dashboardView.setOnClickListener(null);
        dashboardView = null;

        payBillsView.setOnClickListener(null);
        payBillsView = null;

        myCardsView.setOnClickListener(null);
        myCardsView = null;

        scanView.setOnClickListener(null);
        scanView = null;

        addFundsView.setOnClickListener(null);
        addFundsView = null;

        topUpView.setOnClickListener(null);
        topUpView = null;

        settingsView.setOnClickListener(null);
        settingsView = null;

        helpView.setOnClickListener(null);
        helpView = null;

        signOutView.setOnClickListener(null);
        signOutView = null;

        promoView.setOnClickListener(null);
        promoView = null;

        // This is the last of the thirteen rows wired in the constructor, and each one is cleared
        // here in the same pair of steps.
        limitedView.setOnClickListener(null);
        limitedView = null;
    }
}
