/*
 * Pages a ViewPager through the injected array of layout resource ids, one page per entry: each
 * position inflates the layout at that index into the container and returns the view itself as the
 * page key, and destroying a page removes that view again.
 */
package com.salesforce.android.sos.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Adapter for inflating the carousel cards layouts.
 */
public class OnboardingPagerAdapter extends PagerAdapter {

    /**
     * Must be set before the pager asks for pages, since getCount and instantiateItem read it
     * without a null check.
     */
    public Integer[] mCarouselCards;

    @Override
    public int getCount() {
        return mCarouselCards.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own root view, which instantiateItem returns.
        return object == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Get layout inflater to inflate the given card view layout
        LayoutInflater inflater = (LayoutInflater) container.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With no parent given, layout attributes on the card's root are not turned into layout
        // params, so addView gives it the container's defaults.
        View toInflate = inflater.inflate(mCarouselCards[position], null);
        container.addView(toInflate);
        return toInflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
