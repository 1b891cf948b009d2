/*
 * Hosts the data privacy steps in one container. onCreate reads the consents from the intent,
 * using an empty list when they are absent. On a fresh start only, it puts the policy step in the
 * container with those consents and the "source" extra. When the policy step asks, the consent
 * step is added with the same list. The consent step's choices become a name-to-boolean map that
 * is returned with RESULT_ACCEPTED, and then the screen finishes.
 */
package com.ixmemex.ui.dataprivacy.view.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ixmemex.R;
import com.ixmemex.domain.model.Consent;
import com.ixmemex.ui.dataprivacy.view.fragment.impl.DataAndPersonalizationFragment;
import com.ixmemex.ui.dataprivacy.view.fragment.impl.DataPrivacyPolicyFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import e.f.c.a.ImageLoader;

/**
 * The data privacy screen: the terms and policy to agree to, then the consents of the "consents"
 * extra to choose. The answers go back to the screen that opened it as the "consents" map (name to
 * given) with {@link #RESULT_ACCEPTED}; back without agreeing gives no answer.
 */
public class DataPrivacyActivity extends BaseActivity implements
        DataPrivacyPolicyFragment.DataPrivacyPolicyListener,
        DataAndPersonalizationFragment.DataAndPersonalizationListener {

    public static final int REQUEST_CODE = 100;
    /**
     * This value equals the platform's RESULT_FIRST_USER, so callers can tell it apart from
     * RESULT_CANCELED, which they get when the screen closes without setResult.
     */
    public static final int RESULT_ACCEPTED = 1;

    public Toolbar mToolbar;
    public FrameLayout mFrameLayoutContainer;

    public ActivityNavigator navigator;
    public ArrayList<Consent> consents;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_privacy);

        navigator = ComponentProvider.getAppComponent().activityNavigatorProvider.get();
        analyticsTracker = ComponentProvider.getAppComponent().analyticsTrackerProvider.get();

        // The screen brings its own toolbar in place of the shared one.
        setToolbarVisible(false);
        setSupportActionBar(mToolbar);
        setHomeButtonVisible(true);

        consents = getIntent().getParcelableArrayListExtra("consents");
        if (consents == null) {
            consents = new ArrayList<>();
        }
        // On recreation the fragment manager restores the steps itself, so adding the policy step
        // again would place a second copy in the container.
        if (savedInstanceState == null) {
            ImageLoader.replaceFragment(this, R.id.data_privacy_container_,
                    DataPrivacyPolicyFragment.newInstance(consents, getIntent().getStringExtra("source")));
        }
    }

    @Override
    public void onFragmentChanged(Fragment fragment) {
        // Only the consent step has a title; any other fragment sets the title to an empty string.
        setToolbarTitle(fragment instanceof DataAndPersonalizationFragment
                ? getString(R.string.data_privacy_consents_title) : "");
    }

    @Override
    public void showDataAndPersonalization() {
        ImageLoader.addFragment(this, R.id.data_privacy_container_,
                DataAndPersonalizationFragment.newInstance(consents));
    }

    @Override
    public void openTermsPage(String url) {
        navigator.openWebView(this, url, true, true);
    }

    @Override
    public void onConsentsChosen(List<Consent> chosen) {
        // A name that appears twice keeps the value of its later entry: personalized_offers true,
        // then false, gives {personalized_offers=false}. An empty list still returns
        // RESULT_ACCEPTED, with an empty map.
        HashMap<String, Boolean> answers = new HashMap<>();
        for (Consent consent : chosen) {
            answers.put(consent.name, consent.accepted);
        }
        setResult(RESULT_ACCEPTED, new Intent().putExtra("consents", answers));
        finish();
    }
}
