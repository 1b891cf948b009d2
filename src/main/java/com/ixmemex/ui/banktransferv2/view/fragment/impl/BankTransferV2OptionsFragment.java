/*
 * Shows the bank-transfer start screen: a horizontal, snapping strip of saved favorites above a
 * vertical, divided list of banks. A presenter drives the screen by calling back into the show,
 * hide and submit methods here. onCreate builds and attaches the presenter, onViewCreated starts
 * it and wires both adapters, onResume resumes it and onDestroy detaches it. Row taps and the
 * view-all link reach the hosting activity through the Listener interface. A feature flag in the
 * app configuration picks the presenter variant for the screen, and the configuration is also
 * handed to both adapters.
 */
package com.ixmemex.ui.banktransferv2.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.Bank;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.FavoriteCount;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.base.widget.CustomDividerItemDecoration;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import app.core.domain.repository.BankRepository;
import app.core.data.repository.FavoriteRepository;
import app.core.feature.banktransferv2.presenter.BankTransferV2OptionsPresenter;
import app.core.feature.banktransferv2.presenter.impl.AlternateBankTransferV2OptionsPresenter;
import app.core.feature.banktransferv2.presenter.impl.BankTransferV2OptionsPresenterImpl;
import app.core.feature.banktransferv2.view.adapter.BankFavoriteAdapter;
import app.core.feature.banktransferv2.view.adapter.BankNameAdapter;
import app.core.feature.banktransferv2.view.fragment.BankTransferV2OptionsView;

import java.util.List;

import io.reactivex.rxjava3.subjects.Subject;

public class BankTransferV2OptionsFragment extends BaseFragment
        implements BankTransferV2OptionsView, BankNameAdapter.Listener, BankFavoriteAdapter.Listener {

    /**
     * Extends BaseView, so the host activity also receives the base view callbacks such as
     * onFragmentResumed, used in onResume.
     */
    public interface Listener extends BaseView {
        void showTransferForBank(Bank bank);
        void onViewAllFavoritesClicked();
        void showTransferForFavorite(Favorite favorite);
        void onFavoriteCountChanged(FavoriteCount favoriteCount);
    }

    /**
     * Built and attached in onCreate; onViewCreated, onResume and onDestroy call into it, so it
     * must exist before any of them run.
     */
    public BankTransferV2OptionsPresenter presenter;

    public Listener listener;

    /**
     * Passed to both adapters, which hand it on to their row holders so each row picks its own
     * presenter variant from its feature flags.
     */
    public AppConfig configProvider;

    /**
     * Created in onViewCreated and fed by submitFavorites and showBanks.
     */
    public BankFavoriteAdapter favoritesAdapter;
    public BankNameAdapter bankAdapter;

    /**
     * These fields are filled from the inflated layout by the companion view-binding class, which
     * fails if any of the ids is missing.
     */
    @BindView(R.id.view_fragment_bank_transfer_v2_favorites_my_favorites_label)
    public TextView mTextViewMyFavoritesLabel;

    @BindView(R.id.view_fragment_bank_transfer_v2_view_all_favorites)
    public TextView mTextViewViewAllFavorites;

    @BindView(R.id.view_fragment_bank_transfer_v2_empty_favorites)
    public TextView mTextViewEmptyFavorites;

    @BindView(R.id.view_fragment_bank_transfer_v2_favorites_maintenance)
    public View mViewFavoritesMaintenance;

    @BindView(R.id.view_fragment_bank_transfer_v2_favorites_list)
    public RecyclerView mRecyclerViewFavorites;

    @BindView(R.id.view_fragment_bank_transfer_v2_loading_favorites)
    public View mViewLoadingFavorites;

    @BindView(R.id.view_fragment_bank_transfer_v2_bank_options_list)
    public RecyclerView mRecyclerViewBankNames;

    @BindView(R.id.view_fragment_bank_transfer_v2_select_bank_label)
    public TextView mSelectBankTextView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        // The host activity must implement Listener, or this cast throws a ClassCastException.
        listener = (Listener) getActivity();
        AppComponent.ChildComponent component =
            ComponentProvider.getInstance().getActivityComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        // Both repositories and the config go to whichever presenter variant is chosen below.
        BankRepository bankRepository = AppComponent.getBankRepository(component.appComponent);
        FavoriteRepository favoriteRepository = AppComponent.getFavoriteRepository(component.appComponent);
        AppConfig appConfig = component.appComponent.appConfigProvider.get();
        // Channel for IxmeMexError values, passed unchanged to whichever presenter variant is
        // built.
        Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
        // pick the presenter variant enabled by the configuration
        BankTransferV2OptionsPresenter optionsPresenter;
        // Both branches take the same four dependencies in the same order, so switching the flag
        // changes only the implementation.
        if (appConfig.getFeatureFlags().isAlternatePresenterEnabled()) {
            optionsPresenter = new AlternateBankTransferV2OptionsPresenter(bankRepository, favoriteRepository, appConfig, errorSubject);
        } else {
            optionsPresenter = new BankTransferV2OptionsPresenterImpl(bankRepository, favoriteRepository, appConfig, errorSubject);
        }
        Preconditions.checkNotNull(optionsPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = optionsPresenter;
        configProvider = component.appComponent.appConfigProvider.get();
        // Attached here and detached in onDestroy, so the presenter holds this fragment for the
        // fragment's whole life, not just one view's.
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.view_fragment_bank_transfer_v2_options, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.start();

        favoritesAdapter = new BankFavoriteAdapter(this, configProvider);
        // Horizontal and not reversed, so favorites scroll sideways as cards.
        mRecyclerViewFavorites.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewFavorites.setAdapter(favoritesAdapter);
        // enable snapping to recycler view
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        // LinearSnapHelper settles the card nearest the centre once a fling or drag ends.
        snapHelper.attachToRecyclerView(mRecyclerViewFavorites);

        bankAdapter = new BankNameAdapter(this, configProvider);
        mRecyclerViewBankNames.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerViewBankNames.setAdapter(bankAdapter);
        // add divider
        DividerItemDecoration dividerItemDecoration = new CustomDividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // Replaces the default divider drawable with the thin grey rectangle, drawn between rows
        // of the vertical bank list.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.content__rectangle_thin_grey));
        mRecyclerViewBankNames.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the host this fragment is now in front, then lets the presenter resume.
        listener.onFragmentResumed(this);
        presenter.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        presenter.detachView();
    }

    @Nullable
    @Override
    public String getDeepLink() {
        // The activity intent's data URI as a string; null when the intent carries no data.
        String deepLink = getActivity().getIntent().getDataString();
        return deepLink;
    }

    @Override
    public void markDeepLinkHandled(@NonNull String deepLink) {
        // Flags the inherited analytics event as opened from a deep link, then clears the intent
        // data so later getDeepLink calls return null and the same link is not handled twice.
        analyticsEvent.attributes.put(AnalyticsEvent.EventKey.FROM_DEEP_LINK.key, "true");
        // clear the deep link from the intent
        getActivity().getIntent().setData(null);
    }

    @Nullable
    @Override
    public AnalyticsEvent.AnalyticsScreen getAnalyticsScreen() {
        // Fixed screen identifier reported for analytics.
        return AnalyticsEvent.AnalyticsScreen.BANK_SELECTION;
    }

    @Override
    public void onFavoriteCountUpdated(@NonNull FavoriteCount favoriteCount) {
        // Forwards the presenter's count unchanged to the host activity.
        listener.onFavoriteCountChanged(favoriteCount);
    }

    @Override
    public void onRetryRequested() {
        // do nothing
    }

    @Override
    public void onDismissed() {
        // do nothing
    }

    /**
     * Visibility toggles come in show and hide pairs called by the presenter; GONE rather than
     * INVISIBLE, so hidden views give up their layout space.
     */
    @Override
    public void showViewAllFavorites() {
        mTextViewViewAllFavorites.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideViewAllFavorites() {
        mTextViewViewAllFavorites.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyFavorites() {
        mTextViewEmptyFavorites.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyFavorites() {
        mTextViewEmptyFavorites.setVisibility(View.GONE);
    }

    @Override
    public void showFavoritesMaintenance() {
        mViewFavoritesMaintenance.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFavoritesMaintenance() {
        mViewFavoritesMaintenance.setVisibility(View.GONE);
    }

    @Override
    public void showFavoritesLoading() {
        mViewLoadingFavorites.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFavoritesLoading() {
        mViewLoadingFavorites.setVisibility(View.GONE);
    }

    @Override
    public void submitFavorites(@NonNull List<Favorite> favorites) {
        // Only replaces the adapter contents; whether the strip is visible is handled separately
        // by showFavorites and hideFavorites.
        favoritesAdapter.submitList(favorites);
    }

    @Override
    public void hideFavorites() {
        mRecyclerViewFavorites.setVisibility(View.GONE);
    }

    @Override
    public void showFavorites() {
        mRecyclerViewFavorites.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBanks(@NonNull List<Bank> bankList) {
        bankAdapter.submitList(bankList);
    }

    @Override
    public void showFavoritesCount(int currentFavorites, int maxFavorites) {
        // Formats the string resource with the two counts as arguments in that order; for 3 and
        // 10, 3 fills the first placeholder and 10 the second. showMyFavoritesLabel later
        // overwrites this text.
        mTextViewMyFavoritesLabel.setText(getString(R.string.bank_transfer_favorites_count, currentFavorites, maxFavorites));
    }

    @Override
    public void showMyFavoritesLabel() {
        // Sets the text as well as the visibility, replacing any count written by
        // showFavoritesCount.
        mTextViewMyFavoritesLabel.setVisibility(View.VISIBLE);
        mTextViewMyFavoritesLabel.setText(R.string.bank_transfer_favorites);
    }

    @Override
    public void hideMyFavoritesLabel() {
        mTextViewMyFavoritesLabel.setVisibility(View.GONE);
    }

    /**
     * The cast requires the label's parent to use margin layout params; the margin is the
     * spacing_24 dimension converted to pixels.
     */
    @Override
    public void setSelectBankTopMargin() {
        ((ViewGroup.MarginLayoutParams)mSelectBankTextView.getLayoutParams())
            .topMargin = getResources().getDimensionPixelSize(R.dimen.spacing_24);
    }

    /**
     * Zero margin undoes setSelectBankTopMargin.
     */
    @Override
    public void resetSelectBankTopMargin() {
        ((ViewGroup.MarginLayoutParams)mSelectBankTextView.getLayoutParams())
            .topMargin = 0;
    }

}
