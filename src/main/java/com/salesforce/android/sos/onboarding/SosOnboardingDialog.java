/*
 * Activity that shows a paged onboarding carousel with accept and cancel buttons while an Sos
 * session is active, and reports the user's choice to an injected Listener. Its fields are filled
 * by SosOnboardingDialog_MembersInjector; mOnboardingPagerAdapter must be set before onCreate
 * reaches setCarousel. onCreate builds the screen in order: layout, fonts, click listeners, then
 * the carousel, whose indicator dots are kept in step with the pager by the page change listener.
 * Accept and cancel call the listener and then finish; back does the same only when a listener is
 * set.
 */
package com.salesforce.android.sos.onboarding;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.ui.DrawableUtils;

public class SosOnboardingDialog extends AppCompatActivity {

    public Typeface mTypeface;

    public Listener mListener;

    public OnboardingPagerAdapter mOnboardingPagerAdapter;

    /**
     * Receives the user's choice; each method is called just before the activity finishes.
     */
    public interface Listener {
        void onboardingAccepted();
        void onboardingAborted();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If a session is not active, close immediately as there is nothing to do here.
        if (!Sos.isSessionActive()) {
            // Returning right after finish skips setContentView, so none of the view lookups below
            // run on an activity that is closing.
            finish();
            return;
        }

        setContentView(R.layout.sos_onboarding_dialog);
        // Touches outside the window do not finish the activity, so the user leaves only through
        // accept, cancel or back.
        setFinishOnTouchOutside(false);

        // All three steps look up views, so they must come after setContentView.
        setFont();
        setClickListeners();
        setCarousel();

        // The cancel icon is recolored to salesforce_contrast_primary through DrawableUtils before
        // it is shown.
        ImageView cancelButtonImage = (ImageView) findViewById(R.id.sos_onboarding_cancel_button_image);
        Drawable drawable = DrawableUtils.getColoredIcon(this, R.drawable.sos_ic_action_cancel_permissions, R.color.salesforce_contrast_primary);
        cancelButtonImage.setImageDrawable(drawable);
    }

    @Override
    public void onBackPressed() {
        // With no listener there is no one to notify, so the default back handling applies.
        if (mListener == null) {
            super.onBackPressed();
            return;
        }
        mListener.onboardingAborted();
        finish();
    }

    public View.OnClickListener getCancelButtonClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onboardingAborted();
                finish();
            }
        };
    }

    public View.OnClickListener getAcceptClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onboardingAccepted();
                finish();
            }
        };
    }

    public ViewPager.OnPageChangeListener getCarouselPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Nothing here
            }

            @Override
            public void onPageSelected(int position) {
                // The container is looked up on every page change. Only the dot at the same index
                // as the page is selected and all others are cleared; for example, moving to page
                // 2 of 3 selects the third dot only. This relies on setCarousel adding exactly one
                // dot per adapter page.
                LinearLayout carouselIndicator = (LinearLayout) findViewById(R.id.sos_onboarding_carousel_indicator_container);
                for (int index = 0; index < carouselIndicator.getChildCount(); index++) {
                    carouselIndicator.getChildAt(index).setSelected(index == position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Nothing here
            }
        };
    }

    /**
     * The header uses the injected typeface as is, while the accept button uses it in bold.
     */
    public void setFont() {
        TextView header = (TextView) findViewById(R.id.sos_onboarding_header_label);
        header.setTypeface(mTypeface);

        ((TextView) findViewById(R.id.sos_onboarding_accept_button)).setTypeface(mTypeface, Typeface.BOLD);
    }

    public void setClickListeners() {
        findViewById(R.id.sos_onboarding_cancel_button).setOnClickListener(getCancelButtonClickListener());
        findViewById(R.id.sos_onboarding_accept_button).setOnClickListener(getAcceptClickListener());
    }

    /**
     * Adds one indicator dot per adapter page and selects only the first, because the pager starts
     * on page 0; it then attaches the page listener and the adapter. An adapter with a count of 0
     * adds no dots. Calling this twice would add a second set of dots to the same container.
     */
    public void setCarousel() {
        ViewPager carousel = (ViewPager) findViewById(R.id.sos_onboarding_carousel);
        LinearLayout carouselIndicatorContainer = (LinearLayout) findViewById(R.id.sos_onboarding_carousel_indicator_container);

        // getDimension returns pixels as a float, and the cast truncates it; for example, 8.75
        // becomes 8.
        int indicatorInsetPadding = (int) getResources().getDimension(R.dimen.sos_onboarding_carousel_indicator_padding);
        for (int index = 0; index < mOnboardingPagerAdapter.getCount(); index++) {
            ImageView indicator = new ImageView(this);
            LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            indicator.setPadding(indicatorInsetPadding, indicatorInsetPadding, indicatorInsetPadding, indicatorInsetPadding);
            indicator.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.sos_onboarding_carousel_indicator));
            if (index == 0) {
                indicator.setSelected(true);
            }

            carouselIndicatorContainer.addView(indicator, indicatorParams);
        }

        carousel.addOnPageChangeListener(getCarouselPageChangeListener());
        carousel.setAdapter(mOnboardingPagerAdapter);
        carousel.invalidate();
    }
}
