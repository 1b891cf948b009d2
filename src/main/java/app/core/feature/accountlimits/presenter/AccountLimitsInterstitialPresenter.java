/*
 * Presenter contract for the limits explainer, whose view is a plain Fragment.
 */
package app.core.feature.accountlimits.presenter;

import androidx.fragment.app.Fragment;

import app.core.base.mvp.ViewAttachablePresenter;

public interface AccountLimitsInterstitialPresenter extends ViewAttachablePresenter<Fragment> {
}
