package app.main.feature.common.view.fragment;

import app.core.common.base.BaseFragment;

/**
 * A fragment that may consume the back key before its activity does.
 */
public abstract class BackHandledFragment extends BaseFragment {

    /** Returns true when the fragment used the back press itself, so the activity must not. */
    public abstract boolean handleBackPress();
}
