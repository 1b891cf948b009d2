package core.app.mvp.login.view.contract;

/**
 * The wizard activity as its presenter drives it.
 */
public interface WizardView {

    void showWizardFragment();
}
