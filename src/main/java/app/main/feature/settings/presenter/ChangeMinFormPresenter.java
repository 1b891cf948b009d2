package app.main.feature.settings.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.main.feature.settings.view.fragment.ChangeMinFormView;

public interface ChangeMinFormPresenter extends ViewAttachablePresenter<ChangeMinFormView> {

    void start();

    /** The change of number that the password check opened. */
    void loadId(String id);

    void onContinueClick();
}
