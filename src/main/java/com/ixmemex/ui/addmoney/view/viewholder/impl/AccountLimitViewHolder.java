/*
 * Holds the views of an account-limit row in a RecyclerView and lets an AccountLimitPresenter fill
 * them through setLimitHeader and setLimitText. The constructor binds the views with ButterKnife
 * before it creates the presenter, so the text fields are set by the time the presenter can call
 * into this holder. Taps on the learn-more text are handled in AccountLimitViewHolder_ViewBinding,
 * which reads this holder's presenter and listener.
 */
package com.ixmemex.ui.addmoney.view.viewholder.impl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;

import app.core.data.config.AppConfig;
import shared.app.feature.addmoney.presenter.impl.AccountLimitPresenter;
import shared.app.feature.addmoney.view.viewholder.AccountLimitView;

public class AccountLimitViewHolder
        extends RecyclerView.ViewHolder
        implements
        AccountLimitView {
    @BindView(R.id.view_top_border)
    public View mViewTopBorder;
    @BindView(R.id.text_view_limit_header_text)
    public TextView mTextViewLimitHeaderText;
    @BindView(R.id.text_view_limit_text)
    public TextView mTextViewLimitText;
    @BindView(R.id.text_view_learn_more)
    public TextView mTextViewLearnMore;

    /**
     * The learn-more tap handler reads this field and casts it to LoadUpPartnerFragment. The
     * interface itself declares no methods.
     */
    public Listener listener;
    public AccountLimitPresenter presenter;
    public AppConfig dependencies;
    public Context context;

    public interface Listener {
    }

    public AccountLimitViewHolder(View itemView, AppConfig dependencies, Listener listener) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        this.dependencies = dependencies;
        this.listener = listener;

        // The presenter receives this holder as its view, so the tap handler can reach the
        // listener back through presenter.mView.
        presenter = new AccountLimitPresenter(dependencies, this);
    }

    @Override
    public void setLimitHeader(String header) {
        mTextViewLimitHeaderText.setText(header);
    }

    @Override
    public void setLimitText(String text) {
        mTextViewLimitText.setText(text);
    }
}
