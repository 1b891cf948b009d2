package app.core.ui.upgrade.view.fragment;

/** The Upgrade Plus success screen: the filed application's reference id. */
public interface UpgradePlusSuccessView {

    void showReferenceId(String referenceId);
}
