/*
 * Shows one mission's details: banner, title, dates, description, progress, rewards, mechanics and
 * a list of actions. The mission arrives as a Parcelable argument from newInstance and is read
 * back in onCreate, where the fragment also builds a MissionDetailsPresenterImpl and attaches
 * itself to it. Once the view exists, onViewCreated wires the actions list and asks the presenter
 * to load the mission. The presenter then fills the screen through the MissionDetailsView setters
 * and show/hide calls, while link opening and error display are passed up to the host activity
 * through MissionDetailsCallback.
 */
package com.ixmemex.ui.missions.view.fragment.impl;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;
import com.ixmemex.domain.model.$$AutoValue_Mission;
import com.ixmemex.domain.model.Mission;
import com.ixmemex.domain.model.MissionAction;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.ui.util.SnackbarUtils;
import app.core.feature.missions.presenter.MissionDetailsPresenter;
import app.core.feature.missions.presenter.impl.MissionDetailsPresenterImpl;
import app.core.feature.missions.view.adapter.MissionActionsAdapter;
import app.core.feature.missions.view.fragment.MissionDetailsView;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

import java.util.List;

public class MissionDetailsFragment extends BaseFragment implements MissionDetailsView {

    /**
     * Created and attached in onCreate, detached in onDestroy.
     */
    public MissionDetailsPresenter presenter;
    @BindView(R.id.imageViewBanner)
    public ImageView mImageViewBanner;
    @BindView(R.id.collapsingToolbarLayoutTitle)
    public CollapsingToolbarLayout mCollapsingToolbarLayoutTitle;
    @BindView(R.id.textViewTitle)
    public TextView mTextViewTitle;
    @BindView(R.id.textViewDuration)
    public TextView mTextViewDuration;
    @BindView(R.id.textViewDescription)
    public TextView mTextViewDescription;
    @BindView(R.id.textViewPercentComplete)
    public TextView mTextViewPercentComplete;
    @BindView(R.id.textViewReward)
    public TextView mTextViewReward;
    @BindView(R.id.textViewRewardBody)
    public TextView mTextViewRewardBody;
    @BindView(R.id.recyclerViewActions)
    public RecyclerView mRecyclerView;
    @BindView(R.id.cardViewRewards)
    public CardView mRewardsCardView;
    @BindView(R.id.progressBar)
    public ProgressBar mProgressBar;
    @BindView(R.id.cardViewMechanics)
    public CardView mCardViewMechanics;
    @BindView(R.id.htmlTextViewMechanicsDescription)
    public HtmlTextView mHtmlTextViewMechanicsDescription;
    @BindView(R.id.buttonMechanicsLink)
    public Button mButtonMechanicsLink;

    /**
     * Built in onViewCreated; updateActions writes straight into its actions list.
     */
    public MissionActionsAdapter adapter;
    /**
     * Read from the arguments in onCreate; stays null when the fragment has no arguments.
     */
    public Mission mission;
    public LinearLayoutManager layoutManager;
    /**
     * The host activity, cast in onCreate; MissionsActivity implements this interface.
     */
    public MissionDetailsCallback callback;

    /**
     * Packs the mission under the key "mission", the same key onCreate reads, so the mission is
     * restored whenever the fragment is recreated from its arguments.
     */
    public static MissionDetailsFragment newInstance(Mission mission) {
        Bundle args = new Bundle();
        args.putParcelable("mission", mission);
        MissionDetailsFragment fragment = new MissionDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mission = getArguments().getParcelable("mission");
        }

        screenTrackingEnabled = true;
        analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.MISSION);

        // The host must implement MissionDetailsCallback, or this cast throws ClassCastException.
        callback = (MissionDetailsCallback) getActivity();

        AppComponent.ActivityComponentImpl missionDetailsComponent =
                (AppComponent.ActivityComponentImpl) ComponentProvider
                        .getInstance()
                        .getActivityComponent();

        // Dependencies are provided by hand from the activity component
        analyticsTracker = missionDetailsComponent.appComponent.analyticsTrackerProvider.get();
        // A missing missions module ends onCreate with a NullPointerException before the presenter
        // is made.
        if (missionDetailsComponent.missionsModule == null) {
            throw null;
        }
        MissionDetailsPresenterImpl presenterImpl = new MissionDetailsPresenterImpl();
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;
        // The presenter gets its view here, before any views exist; the loading call that fills
        // them waits for onViewCreated.
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.missions_details_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the host that this fragment is in front each time it resumes.
        callback.onFragmentResumed(this);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter and layout manager are set up before loadMission, so an updateActions call
        // from the presenter already finds an adapter.
        adapter = new MissionActionsAdapter(getActivity());
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        presenter.loadMission(mission);

        // Casts the mission to $$AutoValue_Mission to read its title field, so this line needs a
        // non-null mission of that class.
        mCollapsingToolbarLayoutTitle.setTitle((($$AutoValue_Mission) mission).title);
    }

    @Override
    public void loadBanner(String bannerUrl) {
        // Loads the image at bannerUrl into the banner view, passing bg_image_error as the error
        // drawable.
        Context context = getContext();
        int errorDrawableId = R.drawable.bg_image_error;
        ImageLoader.loadImage(context, bannerUrl, mImageViewBanner, errorDrawableId);
    }

    @Override
    public void setMechanicsDescription(String description) {
        mHtmlTextViewMechanicsDescription.setTextHTML(description);
        // Each call replaces the link listener; a link tapped inside the HTML goes straight to the
        // host's openMechanicsLink without passing through the presenter.
        mHtmlTextViewMechanicsDescription.setOnLinkClickListener((url, linkView) -> callback.openMechanicsLink(url));
    }

    @Override
    public void setMechanicsLinkText(String linkText) {
        mButtonMechanicsLink.setText(linkText);
    }

    @Override
    public void setTitle(String title) {
        mTextViewTitle.setText(title);
    }

    @Override
    public void setDuration(String start, String end) {
        // The duration string resource takes start and end as its first and second format
        // arguments.
        String duration = String.format(getString(R.string.mission_details_duration), start, end);
        mTextViewDuration.setText(duration);
    }

    @Override
    public void setDescription(String description) {
        mTextViewDescription.setText(description);
    }

    @Override
    public void setReward(String reward) {
        mTextViewReward.setText(reward);
    }

    @Override
    public void hideRewardsCard() {
        // GONE removes the rewards card from layout entirely, so the views below it move up;
        // showRewardsCard brings it back.
        mRewardsCardView.setVisibility(View.GONE);
    }

    @Override
    public void showRewardsCard() {
        mRewardsCardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRewardBody(String rewardBody) {
        mTextViewRewardBody.setText(rewardBody);
    }

    @Override
    public void hideMechanicsLink() {
        mButtonMechanicsLink.setVisibility(View.GONE);
    }

    @Override
    public void showMechanicsLink() {
        mButtonMechanicsLink.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMechanics() {
        mCardViewMechanics.setVisibility(View.GONE);
    }

    @Override
    public void showMechanics() {
        mCardViewMechanics.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateActions(List<MissionAction> actions) {
        // Replaces the adapter's whole list and redraws every row; this needs the adapter created
        // in onViewCreated.
        adapter.actions.clear();
        adapter.actions.addAll(actions);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openMechanicsLink(String link) {
        // Links the presenter asks to open go to the host, which hands them to its navigator.
        callback.openMechanicsLink(link);
    }

    @Override
    public void showErrorMessage(String message) {
        callback.showErrorMessage(message);
    }

    @Override
    public void showRetryError(String message) {
        // Retry errors appear as the host's error dialog, while showErrorMessage uses the host's
        // plain message display.
        callback.showDialogError(message);
    }

    @Override
    public void setPercentComplete(String percentCompleteText) {
        mTextViewPercentComplete.setText(percentCompleteText);
    }

    @Override
    public void animateProgress(int progress, boolean isCompleted) {
        // Animating both the bar and the percent text is left to SnackbarUtils, with the fixed
        // value 600 passed along.
        SnackbarUtils.animateProgress(mProgressBar, mTextViewPercentComplete, progress, isCompleted, 600);
    }

    /**
     * onFragmentResumed, called in onResume, comes from BaseView; MissionsActivity implements the
     * whole interface.
     */
    public interface MissionDetailsCallback extends BaseView {
        void showErrorMessage(String message);

        void showDialogError(String message);

        void openMechanicsLink(String link);
    }
}
