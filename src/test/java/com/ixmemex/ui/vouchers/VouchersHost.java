package com.ixmemex.ui.vouchers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.login.view.activity.impl.DeepLinkActivity;
import com.ixmemex.ui.vouchers.view.activity.impl.VouchersActivity;
import com.ixmemex.ui.vouchers.view.fragment.impl.VouchersCollectionFragment;
import com.ixmemex.ui.vouchers.view.fragment.impl.VouchersPageFragment;
import com.ixmemex.ui.vouchers.view.fragment.impl.VouchersTutorialFragment;

import org.robolectric.RuntimeEnvironment;

/**
 * Opens the vouchers as the app does: a signed-in user follows a vouchers link, which the app's
 * link entry (DeepLinkActivity) routes to the vouchers hub.
 */
final class VouchersHost {

    static final String VOUCHERS_LINK = "exampleapp://vouchers";

    private VouchersHost() {
    }

    /** Logs the seeded user in, then follows a vouchers link. */
    static VouchersActivity open(AppHost.Backend backend) throws Exception {
        AppHost.logIn(backend);
        return follow(VOUCHERS_LINK);
    }

    /** Follows {@code link} through the app's link entry; returns the vouchers hub it opened. */
    static VouchersActivity follow(String link) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClass(RuntimeEnvironment.getApplication(), DeepLinkActivity.class);
        return follow(intent);
    }

    static VouchersActivity follow(Intent linkIntent) throws Exception {
        Activity entry = AppHost.start(linkIntent);
        return (VouchersActivity) AppHost.next(entry);
    }

    /** Opens the vouchers and goes past the introduction to the user's vouchers. */
    static VouchersActivity openCollection(AppHost.Backend backend) throws Exception {
        VouchersActivity hub = open(backend);
        AppHost.await(() -> shown(hub) instanceof VouchersTutorialFragment);
        hub.findViewById(R.id.button_tutorial_this_confirm).performClick();
        AppHost.await(() -> shown(hub) instanceof VouchersCollectionFragment);
        return hub;
    }

    /** The screen the hub shows now. */
    static Fragment shown(FragmentActivity hub) {
        return hub.getSupportFragmentManager().findFragmentById(R.id.vouchers_container);
    }

    /** Shows the tab at {@code position} (all, available, used) and waits for its vouchers. */
    static VouchersPageFragment tab(VouchersActivity hub, int position) throws InterruptedException {
        AppHost.await(() -> shown(hub) instanceof VouchersCollectionFragment);
        VouchersCollectionFragment collection = (VouchersCollectionFragment) shown(hub);
        ViewPager pager = collection.mViewPagerContainer;
        pager.setCurrentItem(position, false);
        AppHost.idle();
        VouchersPageFragment page = (VouchersPageFragment) collection.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
        AppHost.await(() -> page.adapter != null && page.mRecyclerViewItems.getVisibility() == View.VISIBLE
                && page.adapter.getItemCount() > 0 && page.mRecyclerViewItems.getChildCount() > 0);
        return page;
    }

    /** The row at {@code position}, laid out. */
    static View row(VouchersPageFragment page, int position) {
        RecyclerView list = page.mRecyclerViewItems;
        list.scrollToPosition(position);
        AppHost.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the snackbar the activity shows, or null. */
    static String snackbar(Activity activity) {
        TextView text = find(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
        return text != null ? text.getText().toString() : null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, int id) {
        if (view.getId() == id) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity the hub asked the system to start last, without starting it. */
    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
