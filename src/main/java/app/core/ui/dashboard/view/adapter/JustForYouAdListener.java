package app.core.ui.dashboard.view.adapter;

import android.util.Log;

import app.core.domain.model.AdItem;

/**
 * Puts an ad card into the carousel once the ad network filled its view; an ad that fails stays out.
 */
public class JustForYouAdListener implements e.q.a.a.c {

    public final JustForYouAdapter adapter;
    public final AdItem adItem;
    public final e.q.a.a.b adView;

    public JustForYouAdListener(JustForYouAdapter adapter, AdItem adItem, e.q.a.a.b adView) {
        this.adapter = adapter;
        this.adItem = adItem;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded(e.q.a.a.b view) {
        adapter.showAd(adItem, adView);
    }

    @Override
    public void onAdFailedToLoad(e.q.a.a.b view, String errorCode) {
        Log.w("JustForYouAdapter", "Ad " + adItem.propertyId + " failed with " + errorCode);
        adapter.adItems.remove(adItem);
    }
}
