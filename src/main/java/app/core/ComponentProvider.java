package app.core;

import android.app.Application;

import core.app.di.component.AppComponent;

/**
 * The application: builds the object graph at start and keeps the child component of the flow
 * on screen until that flow's activity drops it.
 */
public class ComponentProvider extends Application {

    private static ComponentProvider instance;

    public AppComponent appComponent;
    public AppComponent.ActivityComponentImpl activityComponent;
    public AppComponent.OtpFragmentComponent fragmentComponent;
    public AppComponent.ReferralComponent referralComponent;

    public static ComponentProvider getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return instance.appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = new AppComponent(this);
    }

    public AppComponent.ChildComponent getActivityComponent() {
        if (activityComponent == null) {
            activityComponent = new AppComponent.ActivityComponentImpl(appComponent);
        }
        return activityComponent;
    }

    public AppComponent.ChildComponent getFragmentComponent() {
        if (fragmentComponent == null) {
            fragmentComponent = new AppComponent.OtpFragmentComponent(appComponent);
        }
        return fragmentComponent;
    }

    public AppComponent.ChildComponent getReferralComponent() {
        if (referralComponent == null) {
            referralComponent = new AppComponent.ReferralComponent(appComponent);
        }
        return referralComponent;
    }
}
