/*
 * Contract for the screen that shows the current mobile number and starts a number change.
 */
package app.main.feature.settings.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.main.feature.settings.view.fragment.ChangeMinView;

public interface ChangeMinPresenter extends ViewAttachablePresenter<ChangeMinView> {

    void start();

    void onChangeMobileSelected();
}
