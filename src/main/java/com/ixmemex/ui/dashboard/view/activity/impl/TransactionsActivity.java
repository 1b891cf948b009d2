/*
 * Hosts a user's transaction history in a single container, frameLayout_container. It holds either
 * the TransactionsFragment list or a UserActivityFragment detail. On a fresh start the presenter
 * receives the UserActivity from the user_activity extra, which may be null. The presenter then
 * calls showTransactions or showUserActivityExpanded. onFragmentChanged switches the toolbar, the
 * home icon and the container backdrop between list and detail. The remaining callbacks share text
 * or a ticket, show errors, or leave for the travel screen.
 */
package com.ixmemex.ui.dashboard.view.activity.impl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.core.app.ShareCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.PurchasedTicket;
import com.ixmemex.domain.model.UserActivity;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.dashboard.view.dialog.impl.UserActivityDialogFragment;
import com.ixmemex.ui.dashboard.view.fragment.impl.TransactionsFragment;
import com.ixmemex.ui.dashboard.view.fragment.impl.UserActivityFragment;

import app.core.ComponentProvider;
import e.a.a.l.b.TransactionsPresenter;
import e.a.a.l.b.t.TransactionsPresenterImpl;
import e.a.a.l.c.a.TransactionsView;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

public class TransactionsActivity extends BaseActivity implements TransactionsView, TransactionsFragment.Navigator,
        UserActivityDialogFragment.ShareListener, UserActivityFragment.Listener {
    @BindView(R.id.frameLayout_container)
    public FrameLayout mFrameLayoutContainer;

    public TransactionsPresenter presenter;
    public ActivityNavigator navigator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // As in the other screens here, the dependencies are set before super.onCreate.
        AppComponent.ActivityComponentImpl activityComponent = (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
        this.sessionManager = activityComponent.appComponent.activityNavigatorProvider.get();
        this.appConfig = activityComponent.appComponent.appConfigProvider.get();
        TransactionsPresenterImpl presenterImpl = new TransactionsPresenterImpl();
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = presenterImpl;
        this.navigator = activityComponent.appComponent.activityNavigatorProvider.get();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactions);
        ButterKnife.bind(this);
        this.presenter.attachView(this);
        // Loading runs only on a fresh start. After recreation the fragment manager restores the
        // fragments that were showing.
        if (savedInstanceState == null) {
            UserActivity userActivity = null;
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // getParcelable returns null for a missing key, so the presenter may receive null
                // whether or not there were extras.
                userActivity = bundle.getParcelable("user_activity");
            }
            this.presenter.loadUserActivity(userActivity);
        }
    }

    @Override
    public void onDestroy() {
        ComponentProvider.getInstance().activityComponent = null;
        this.presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only item 16908332 goes back; every other item is handled by super.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    public AnalyticsEvent.EventSource getScreenType() {
        return AnalyticsEvent.EventSource.ACTIVITY;
    }

    @Override
    public void onFragmentChanged(Fragment fragment) {
        // The list gets the default toolbar, a home icon, a title and a visible container. The
        // detail switches to the detail toolbar and hides the home icon and the container's backdrop.
        if (fragment instanceof TransactionsFragment) {
            showDefaultToolbar();
            setHomeButtonVisible(true);
            setDrawerEnabled(true);
            setHomeUpEnabled(true);
            setTitle(R.string.title_transactions);
            setContainerVisible(true, R.id.frameLayout_container);
        } else if (fragment instanceof UserActivityFragment) {
            showDetailToolbar();
            setHomeButtonVisible(false);
            setContainerVisible(false, R.id.frameLayout_container);
        }
    }

    /** The list's toolbar: the screen's title over the list. */
    public void showDefaultToolbar() {
        setToolbarVisible(true);
        setTitleVisible(true);
    }

    /** The detail's toolbar: no title, as the detail heads itself. */
    public void showDetailToolbar() {
        setToolbarVisible(true);
        setTitleVisible(false);
    }

    /**
     * Shows or hides the container's own backdrop: the list sits on it, while the detail covers
     * the container with its own.
     */
    public void setContainerVisible(boolean visible, @IdRes int containerId) {
        // Resource 0 removes the background. The container id must exist in the current layout, or
        // findViewById returns null.
        findViewById(containerId).setBackgroundResource(visible ? R.color.color_list_background : 0);
    }

    @Override
    public void showUserActivityExpanded(UserActivity activity) {
        // The expanded detail, with true as the second argument, replaces the list.
        // showActivityDetails instead adds a non-expanded detail on top of the list.
        ImageLoader.replaceFragment(this, R.id.frameLayout_container, UserActivityFragment.newInstance(activity, true));
    }

    @Override
    public void showTransactions() {
        ImageLoader.replaceFragment(this, R.id.frameLayout_container, new TransactionsFragment());
    }

    @Override
    public void openTravel(PurchasedTicket purchasedTicket) {
        // Started by name: the travel flow is not linked into the history's code.
        Intent intent = new Intent().setClassName(this, "com.ixmemex.ui.travel.view.activity.impl.TravelActivity");
        // Forwards this screen's launch URI together with the ticket as the purchased_ticket
        // extra.
        intent.setData(getIntent().getData());
        intent.putExtra("purchased_ticket", purchasedTicket);
        startActivity(intent);
        // finish removes the history from the task, so pressing back in the travel screen does not
        // return here.
        finish();
    }

    @Override
    public void showActivityDetails(UserActivity activity) {
        // Added rather than replaced, so the list stays in the container beneath the detail.
        ImageLoader.addFragment(this, R.id.frameLayout_container, UserActivityFragment.newInstance(activity, false));
    }

    @Override
    public void goBack() {
        // Behaves exactly like the back key.
        onBackPressed();
    }

    @Override
    public void onShare(String text) {
        this.navigator.shareText(this, text);
    }

    @Override
    public void showErrorDialog(String message, IxmeMexError errorType) {
        ErrorDialogFragment.newInstance(message, errorType).show(getSupportFragmentManager(), "error_dialog");
    }

    @Override
    public void shareTicket(String ticketCode, Uri imageUri) {
        // The chooser lists apps that accept text/plain. The ticket code is sent as the text and
        // the image URI is attached as a stream.
        ShareCompat.IntentBuilder.from(this).setType("text/plain").setText(ticketCode).setStream(imageUri).startChooser();
    }
}
