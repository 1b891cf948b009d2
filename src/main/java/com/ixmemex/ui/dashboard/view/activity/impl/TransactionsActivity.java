package com.ixmemex.ui.dashboard.view.activity.impl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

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
import com.ixmemex.ui.travel.view.activity.impl.TravelActivity;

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

/**
 * Hosts the transactions list and a single activity's detail in one container, switching toolbars
 * as each fragment attaches.
 */
public class TransactionsActivity extends BaseActivity implements TransactionsView, TransactionsFragment.Navigator,
        UserActivityDialogFragment.ShareListener, UserActivityFragment.Listener {
    @BindView(R.id.frameLayout_container)
    public FrameLayout mFrameLayoutContainer;

    public TransactionsPresenter presenter;
    public ActivityNavigator navigator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Dependencies are set before super.onCreate so they are already in place while the base
        // class creates the screen.
        AppComponent.ActivityComponent activityComponent = (AppComponent.ActivityComponent) ComponentProvider.getHolder().getActivityComponent();
        this.sessionManager = activityComponent.appComponent.sessionManagerProvider.get();
        this.appConfig = activityComponent.appComponent.appConfigProvider.get();
        TransactionsPresenterImpl presenterImpl = new TransactionsPresenterImpl();
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = presenterImpl;
        this.navigator = activityComponent.appComponent.navigatorProvider.get();

        super.onCreate(savedInstanceState);
        setContentView(2131558584);
        ButterKnife.bind(this);
        this.presenter.attachView(this);
        // Runs only on first creation. After recreation the fragment manager restores the
        // fragments, so the initial load is not repeated.
        if (savedInstanceState == null) {
            UserActivity userActivity = null;
            // With no extras, loadUserActivity receives null.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                userActivity = bundle.getParcelable("user_activity");
            }
            this.presenter.loadUserActivity(userActivity);
        }
    }

    @Override
    public void onDestroy() {
        ComponentProvider.getHolder().activityComponent = null;
        this.presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    public AnalyticsEvent.EventSource getScreenId() {
        return AnalyticsEvent.EventSource.ACTIVITY;
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
        // The list gets the default toolbar, a home icon, a title and a visible container. The
        // detail switches to the detail toolbar and hides the home icon and the container.
        if (fragment instanceof TransactionsFragment) {
            showDefaultToolbar();
            setHomeIconVisible(true);
            setDrawerEnabled(true);
            setHomeUpEnabled(true);
            setTitle(2131952079);
            setContainerVisible(true, R.id.frameLayout_container);
        } else if (fragment instanceof UserActivityFragment) {
            showDetailToolbar();
            setHomeIconVisible(false);
            setContainerVisible(false, R.id.frameLayout_container);
        }
    }

    @Override
    public void showUserActivityExpanded(UserActivity activity) {
        ImageLoader.replaceFragment(this, R.id.frameLayout_container, UserActivityFragment.newInstance(activity, true));
    }

    @Override
    public void showTransactions() {
        ImageLoader.replaceFragment(this, R.id.frameLayout_container, new TransactionsFragment());
    }

    @Override
    public void openTravel(PurchasedTicket purchasedTicket) {
        Intent intent = new Intent(this, TravelActivity.class);
        intent.setData(getIntent().getData());
        intent.putExtra("purchased_ticket", purchasedTicket);
        startActivity(intent);
        // Finished after starting, so going back from the travel screen skips this one. The
        // intent's data is forwarded along with the ticket.
        finish();
    }

    @Override
    public void showUserActivityDetail(UserActivity activity) {
        ImageLoader.showFragment(this, R.id.frameLayout_container, UserActivityFragment.newInstance(activity, false));
    }

    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onShare(String text) {
        this.navigator.shareText(this, text);
    }

    @Override
    public void showError(String message, IxmeMexError errorType) {
        ErrorDialogFragment.newInstance(message, errorType).show(getSupportFragmentManager(), "error_dialog");
    }

    @Override
    public void shareTicket(String ticketCode, Uri imageUri) {
        // Shares the code as text and the image as a stream through a chooser, with the type kept
        // as text/plain.
        ShareCompat.IntentBuilder.from(this).setType("text/plain").setText(ticketCode).setStream(imageUri).startChooser();
    }
}
