package core.app.di.component;

import android.content.Context;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.SessionResponse;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.ui.common.view.activity.impl.WebActivity;

import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.AnalyticsTracker;
import app.core.data.config.AppConfig;
import app.core.domain.repository.MessageHelper;
import app.core.domain.repository.UserRepository;
import app.core.feature.referral.di.ReferralModule;
import app.main.feature.common.presenter.impl.WebPresenterImpl;
import core.app.domain.repository.AuthRepository;
import core.app.domain.repository.EkycProfileStore;
import core.app.domain.repository.OtpRepository;
import core.app.feature.login.di.OtpModule;
import dagger.internal.DoubleCheck;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;
import javax.inject.Provider;
import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The root of the object graph, written out by hand: app-wide singletons behind providers, and the
 * per-screen child components that the screens read them through.
 */
public class AppComponent {

    public final Provider<AppConfig> appConfigProvider;
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;
    public final Provider<ActivityNavigator> activityNavigatorProvider;
    public final Provider<Subject<IxmeMexError>> errorSubjectProvider;
    public final Provider<IxmeMexClientApi> ixmeMexClientApiProvider;
    public final Provider<OtpRepository> otpRepositoryProvider;
    public final Provider<AuthRepository> authRepositoryProvider;
    public final Provider<EkycProfileStore> ekycProfileStoreProvider;
    public final Provider<MessageHelper> messageHelperProvider;
    public final Provider<UserRepository> userRepositoryProvider;

    public AppComponent(Context context) {
        Context app = context.getApplicationContext();
        appConfigProvider = DoubleCheck.provider(() -> new AppConfig(app));
        analyticsTrackerProvider = DoubleCheck.provider(AnalyticsTracker::new);
        activityNavigatorProvider = DoubleCheck.provider(() -> new ActivityNavigator(appConfigProvider.get(), getUserRepository(this)));
        errorSubjectProvider = DoubleCheck.provider(() -> PublishSubject.<IxmeMexError>create().toSerialized());
        // Built on first use, so a base URL set in the settings before that is the one used.
        ixmeMexClientApiProvider = DoubleCheck.provider(() -> new Retrofit.Builder()
                .baseUrl(appConfigProvider.get().getApiBaseUrl())
                .client(new OkHttpClient.Builder().addInterceptor(this::addSession).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(IxmeMexClientApi.class));
        otpRepositoryProvider = DoubleCheck.provider(() -> new OtpRepository(ixmeMexClientApiProvider.get()));
        authRepositoryProvider = DoubleCheck.provider(
                () -> new AuthRepository(ixmeMexClientApiProvider.get(), otpRepositoryProvider.get()));
        ekycProfileStoreProvider = DoubleCheck.provider(() -> new EkycProfileStore(app));
        messageHelperProvider = DoubleCheck.provider(() -> new MessageHelper(ixmeMexClientApiProvider.get()));
        userRepositoryProvider = DoubleCheck.provider(() -> new UserRepository(otpRepositoryProvider.get()));
    }

    public static AuthRepository getAuthRepository(AppComponent root) {
        return root.authRepositoryProvider.get();
    }

    public static OtpRepository getOtpRepository(AppComponent root) {
        return root.otpRepositoryProvider.get();
    }

    public static EkycProfileStore getEkycProfileStore(AppComponent root) {
        return root.ekycProfileStoreProvider.get();
    }

    public static UserRepository getUserRepository(AppComponent root) {
        return root.userRepositoryProvider.get();
    }

    public MessageHelper getMessageHelper() {
        return messageHelperProvider.get();
    }

    /** Signed-in calls carry the session that the last verified code opened. */
    private Response addSession(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        SessionResponse session = otpRepositoryProvider.get().session;
        if (session != null && session.sessionToken != null) {
            request = request.newBuilder().header("Authorization", "Bearer " + session.sessionToken).build();
        }
        return chain.proceed(request);
    }

    /** A child component: what a screen's hand-written injection reads its parent through. */
    public abstract static class ChildComponent {

        public final AppComponent appComponent;

        protected ChildComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    public static class ActivityComponentImpl extends ChildComponent {

        public ActivityComponentImpl(AppComponent appComponent) {
            super(appComponent);
        }
    }

    public static class ReferralComponent extends ChildComponent {

        public final ReferralModule module = new ReferralModule();

        public ReferralComponent(AppComponent appComponent) {
            super(appComponent);
        }
    }

    public static class OtpFragmentComponent extends ChildComponent {

        public final OtpModule otpModule = new OtpModule();

        public OtpFragmentComponent(AppComponent appComponent) {
            super(appComponent);
        }

        /** Fills the @Inject fields of the web screen. */
        public void inject(WebActivity activity) {
            activity.presenter = new WebPresenterImpl();
            activity.analyticsPresenter = appComponent.activityNavigatorProvider.get();
        }
    }
}
