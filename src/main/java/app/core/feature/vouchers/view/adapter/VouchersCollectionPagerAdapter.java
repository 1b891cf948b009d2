/*
 * Builds the three voucher tabs. Each position maps to a status in STATUSES and to a title in
 * pageTitles, which are built in the same order. getItem makes a new page fragment that carries
 * that status as its argument. The page count comes from STATUSES, so the two lists must keep the
 * same length and order.
 */
package app.core.feature.vouchers.view.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixmemex.R;
import com.ixmemex.ui.vouchers.view.fragment.impl.VouchersPageFragment;

import java.util.Arrays;
import java.util.List;

import app.core.feature.vouchers.presenter.impl.VouchersPagePresenterImpl;

/**
 * The vouchers tabs: all, available and used, each a {@link VouchersPageFragment} of that status.
 * Only the tab shown is resumed.
 */
public class VouchersCollectionPagerAdapter extends FragmentPagerAdapter {

    public static final List<String> STATUSES = Arrays.asList(VouchersPagePresenterImpl.STATUS_ALL,
            VouchersPagePresenterImpl.STATUS_AVAILABLE, VouchersPagePresenterImpl.STATUS_USED);

    public final List<String> pageTitles;

    public VouchersCollectionPagerAdapter(Context context, FragmentManager fragmentManager) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT stops off-screen pages at STARTED, so only the
        // visible tab's page reaches onResume.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        pageTitles = Arrays.asList(context.getString(R.string.vouchers_tab_all),
                context.getString(R.string.vouchers_tab_available), context.getString(R.string.vouchers_tab_used));
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle arguments = new Bundle();
        // The page fragment reads its status under this key. For example, position 1 gives
        // STATUS_AVAILABLE.
        arguments.putString("vouchers_status", STATUSES.get(position));
        VouchersPageFragment fragment = new VouchersPageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getCount() {
        return STATUSES.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles.get(position);
    }
}
