package app.core.common.util;

import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * How the app's pagers treat the pages beside the one shown.
 */
public final class FragmentBehavior {

    /** The inbox tabs: only the page shown is resumed (and so counts its messages as viewed). */
    public static final int INBOX_TABS = FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT;

    private FragmentBehavior() {
    }
}
