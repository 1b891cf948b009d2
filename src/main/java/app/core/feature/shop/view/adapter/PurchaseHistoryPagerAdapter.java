/*
 * Builds one ShopPurchaseHistoryPageFragment per entry of STATUSES and passes it the status as an
 * argument. The count comes from STATUSES and the titles from string resources.
 */
package app.core.feature.shop.view.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixmemex.R;
import com.ixmemex.ui.shop.view.fragment.impl.ShopPurchaseHistoryPageFragment;

import app.core.feature.shop.presenter.impl.PurchaseHistoryPresenterImpl;

/** The shop history's tabs: All, then Pending. */
public class PurchaseHistoryPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The order is the tab order: getPageTitle treats position 0 as all and any other as pending,
     * so the two must change together.
     */
    private static final String[] STATUSES = {PurchaseHistoryPresenterImpl.STATUS_ALL, PurchaseHistoryPresenterImpl.STATUS_PENDING};

    public final Context context;

    public PurchaseHistoryPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ShopPurchaseHistoryPageFragment fragment = new ShopPurchaseHistoryPageFragment();
        Bundle arguments = new Bundle();
        arguments.putString("shop_purchase_history_status", STATUSES[position]);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getCount() {
        return STATUSES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // E.g. position 1 gives the pending title and STATUSES[1], pending.
        return context.getString(position == 0 ? R.string.shop_purchase_history_tab_all
                : R.string.shop_purchase_history_tab_pending);
    }
}
