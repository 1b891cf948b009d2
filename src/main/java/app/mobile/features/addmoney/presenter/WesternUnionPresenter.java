/*
 * The presenter contract for the screen where the MTCN is entered.
 */
package app.mobile.features.addmoney.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.mobile.features.addmoney.ui.view.WesternUnionView;

public interface WesternUnionPresenter extends ViewAttachablePresenter<WesternUnionView> {

    void onContinueClick();
}
