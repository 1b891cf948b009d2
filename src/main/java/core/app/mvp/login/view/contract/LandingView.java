package core.app.mvp.login.view.contract;

import e.o.a.a;
import io.reactivex.rxjava3.core.Observable;

/**
 * The landing activity as its presenter drives it.
 */
public interface LandingView {

    void showLandingFragment();

    void openWizard();

    void openWelcomeFlow();

    void openLogin();

    Observable<a> requestSmsPermission();
}
