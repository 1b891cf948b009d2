/*
 * Makes one NegosyoShopPageFragment per tab title, passing each the shop category and its title as
 * product type in its arguments. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on
 * screen is resumed.
 */
package app.core.feature.shop.view.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixmemex.ui.negosyo.view.fragment.impl.NegosyoShopPageFragment;

import java.util.List;

/** One page per agent shop tab: the tab's products of the shop's category. */
public class NegosyoShopPagerAdapter extends FragmentStatePagerAdapter {

    public final String category;
    public final List<String> titles;

    public NegosyoShopPagerAdapter(FragmentManager fragmentManager, String category, List<String> titles) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.category = category;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putString("category", category);
        // The tab title doubles as the product_type argument; positions index titles, so the list
        // order is the tab order.
        args.putString("product_type", titles.get(position));
        NegosyoShopPageFragment fragment = new NegosyoShopPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
