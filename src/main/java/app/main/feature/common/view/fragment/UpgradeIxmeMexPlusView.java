package app.main.feature.common.view.fragment;

/**
 * The upgrade prompt as its presenter sees it.
 */
public interface UpgradeIxmeMexPlusView {

    /** Why this feature needs an upgraded account, for the feature the prompt stands before. */
    void showSpiel(String source);

    void showLoading();

    /** The user agreed to upgrade: the host leaves for the upgrade. */
    void onUpgradeConfirmed();
}
