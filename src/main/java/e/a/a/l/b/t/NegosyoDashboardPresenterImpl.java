package e.a.a.l.b.t;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.feature.profile.module.ProfileModule;
import e.a.a.l.b.NegosyoDashboardPresenter;
import e.a.a.l.c.a.NegosyoDashboardView;
import e.a.k.b.AuthModule;
import e.a.k.b.NavigationModule;

/**
 * The agent dashboard's host: shows the dashboard when the screen opens, then the link the screen
 * was opened with, once.
 */
public class NegosyoDashboardPresenterImpl extends BasePresenter<NegosyoDashboardView> implements NegosyoDashboardPresenter {

    public final AppConfig config;
    public final NavigationModule navigationModule;
    public final AuthModule authModule;
    public final ProfileModule profileModule;

    public NegosyoDashboardPresenterImpl(AppConfig config, NavigationModule navigationModule, AuthModule authModule,
            ProfileModule profileModule) {
        this.config = config;
        this.navigationModule = navigationModule;
        this.authModule = authModule;
        this.profileModule = profileModule;
    }

    @Override
    public void attachView(NegosyoDashboardView view) {
        super.attachView(view);
        view.showHomeFragment();
        String link = view.getIntentDataString();
        if (link != null) {
            // Taken off the intent, so a recreated screen does not open the link again.
            view.clearIntentData(link);
            view.openRoute(link);
        }
    }

    @Override
    public void openPromos() {
        view.openDeals();
    }
}
