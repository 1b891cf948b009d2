/*
 * Shows, dismisses and updates SOS dialogs as fragments in the activity's platform
 * FragmentManager, each tagged by its Type. Every operation finds its fragment by that tag, and
 * show skips a type that is already present. show and dismiss run executePendingTransactions, so a
 * lookup right afterwards sees the change. Reconnect and network test have their own fragment
 * classes, and every other type uses the simple fragment.
 */
package com.salesforce.android.sos.dialog;

import android.app.Activity;
import android.app.FragmentManager;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

/**
 * Shows Sos dialogs as {@link SosDialogFragment}s on the given activity.
 */
public class SosDefaultDialogPresenter
        implements SosDialogPresenter {

    public static final a log = c.b(SosDefaultDialogPresenter.class);
    /**
     * Shared instance with no fields, which SosDialogPresenterProvider returns when a
     * VideoActivity is in the foreground.
     */
    public static final SosDefaultDialogPresenter DEFAULT_PRESENTER = new SosDefaultDialogPresenter();

    private String fragmentTag(Type type) {
        // For example, NETWORK_TEST gives
        // "com.salesforce.android.sos.dialog.SosDialogFragment:NETWORK_TEST".
        return SosDialogFragment.class.getName() + ":" + type.name();
    }

    private SosDialogFragment findFragment(Type type, Activity activity) {
        FragmentManager fm = activity.getFragmentManager();
        // Returns null when no fragment has the tag.
        SosDialogFragment fragment = (SosDialogFragment) fm.findFragmentByTag(fragmentTag(type));
        return fragment;
    }

    @Override
    public void show(Type type, Activity activity, OnSelectionListener listener) {
        ((b) log).b(1, "Showing {} on {}", new Object[]{type, activity.getClass().getSimpleName()});

        // A second show of the same type is ignored, and the earlier listener stays in place.
        if (findFragment(type, activity) != null) {
            ((b) log).b(1, "{} is already shown on {}. Ignoring.", new Object[]{type, activity.getClass().getSimpleName()});
            return;
        }

        FragmentManager fragmentManager = activity.getFragmentManager();

        SosDialogFragment fragment;
        switch (type) {
            case RECONNECT_PROMPT:
                fragment = SosReconnectDialogFragment.newInstance(listener);
                break;
            case NETWORK_TEST:
                fragment = SosNetworkCheckDialogFragment.newInstance(listener);
                break;
            default:
                fragment = SosSimpleDialogFragment.newInstance(type, listener);
                break;
        }

        fragment.show(fragmentManager, fragmentTag(type));
        // Commits at once, so a later action in the same flush can find the fragment, such as a
        // setMessage that follows a CONNECTING_STATUS show.
        activity.getFragmentManager().executePendingTransactions();
    }

    @Override
    public void dismiss(Type type, Activity activity) {
        ((b) log).b(1, "Dismissing {} on {}", new Object[]{type, activity.getClass().getSimpleName()});

        SosDialogFragment fragment = findFragment(type, activity);
        // Dismissing a type that is not shown only writes a log entry.
        if (fragment == null) {
            ((b) log).b(1, "{} not found on {}", new Object[]{type, activity.getClass().getSimpleName()});
            return;
        }

        fragment.dismiss();
        activity.getFragmentManager().executePendingTransactions();
    }

    @Override
    public void dismissAll(Activity activity) {
        // Tries every Type, so each type that is not showing logs "not found".
        for (Type type : Type.values()) {
            dismiss(type, activity);
        }
    }

    @Override
    public void setMessage(Type type, Activity activity, int StringRes) {
        // The string is resolved before the lookup, so it is logged even when the fragment is
        // missing.
        String message = activity.getResources().getString(StringRes);
        ((b) log).b(1, "Setting Message for {} on {} to {}", new Object[]{type,
                activity.getClass().getSimpleName(), message});

        SosDialogFragment fragment = findFragment(type, activity);
        if (fragment == null) {
            ((b) log).b(1, "{} not found on {}", new Object[]{type, activity.getClass().getSimpleName()});
            return;
        }

        fragment.setMessage(activity.getResources().getString(StringRes));
    }
}
