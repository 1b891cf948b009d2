package app.core.feature.accountlimits.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixmemex.ui.accountlimits.view.fragment.impl.AccountLimitsPageFragment;

import java.util.Arrays;
import java.util.List;

import app.core.domain.model.AccountLimit;

/**
 * The limit tabs: the daily page, then the monthly one. The pages are made once, so the tabs'
 * fragment can hand new limits to each.
 */
public class AccountLimitsPageAdapterView extends FragmentPagerAdapter {

    private static final String[] TITLES = {"Daily", "Monthly"};

    public final List<Fragment> fragments = Arrays.asList(
            AccountLimitsPageFragment.newInstance(AccountLimit.MODE_DAILY),
            AccountLimitsPageFragment.newInstance(AccountLimit.MODE_MONTHLY));

    public AccountLimitsPageAdapterView(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
