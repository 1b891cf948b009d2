package core.app.feature.addmoney.view.dialog;

/** The upgrade prompt: required (no way round) or optional. */
public interface UpgradeRequiredView {

    void showUpgradeRequired();

    void showOptionalUpgrade();

    void onUpgradeRequested();
}
