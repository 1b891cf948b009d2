/*
 * Pager adapter for the inbox. Each position makes a fresh page fragment whose arguments carry
 * that tab's message tag under the inbox_tag key, and the tab count and titles follow the tags
 * list.
 */
package app.core.feature.inbox.view.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixmemex.ui.dashboard.view.fragment.impl.InboxPageFragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.core.domain.store.AppModule;

/**
 * The inbox's tabs: All, Rewards and News, each a page of its messages.
 */
public class InboxTabAdapter extends FragmentStatePagerAdapter {

    /** The tabs' message tags, in tab order. */
    public final List<String> tags = Collections.unmodifiableList(Arrays.asList(AppModule.TAG_ALL, "rewards", "news"));
    /**
     * Indexed by position like tags, so both must keep the same length and order. A tag added
     * without a title makes getPageTitle throw for that position.
     */
    private static final String[] TITLES = {"All", "Rewards", "News"};

    public InboxTabAdapter(@NonNull FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        InboxPageFragment page = new InboxPageFragment();
        Bundle args = new Bundle();
        args.putString("inbox_tag", tags.get(position));
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        // Three, taken from the tags list, so the pager's size follows it.
        return tags.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
