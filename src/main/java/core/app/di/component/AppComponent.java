package core.app.di.component;

import android.content.Context;
import android.content.Intent;

import com.calveria.android.ShieldException;
import com.calveria.android.view.InternalBlockedDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.SessionResponse;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.ui.common.view.activity.impl.WebActivity;
import com.ixmemex.ui.dashboard.view.dialog.impl.RateDialogFragment;

import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.AnalyticsTracker;
import app.core.data.config.AppConfig;
import app.core.domain.repository.MessageHelper;
import app.core.domain.repository.UserRepository;
import app.core.domain.usecase.ServicesModule;
import app.core.feature.accountlimits.di.AccountLimitsModule;
import app.core.feature.missions.di.MissionsModule;
import app.core.feature.referral.di.ReferralModule;
import app.core.injection.module.UseCaseModule;
import e.a.j.b.ApiModule;
import app.main.feature.common.presenter.impl.WebPresenterImpl;
import app.main.mvp.dashboard.presenter.RatePresenter;
import core.app.domain.repository.AuthRepository;
import core.app.domain.repository.EkycProfileStore;
import core.app.domain.repository.OtpRepository;
import com.ixmemex.data.api.UpdaterApi;
import com.ixmemex.ui.common.view.activity.impl.MaintenanceActivity;
import com.ixmemex.ui.common.view.activity.impl.SessionExpiredActivity;
import com.ixmemex.ui.common.view.activity.impl.UpdaterActivity;
import app.core.domain.repository.UpdateRepository;
import app.main.feature.common.presenter.impl.MaintenancePresenterImpl;
import app.main.feature.common.presenter.impl.SessionExpiredPresenterImpl;
import app.main.feature.common.presenter.impl.UpdaterPresenterImpl;
import core.app.domain.repository.CredentialsRepository;
import core.app.feature.common.module.PresenterModule;
import core.app.domain.repository.UserActivityRepository;
import e.a.k.b.AccountBalanceUseCase;
import app.main.data.receipt.ReceiptRepository;
import app.main.domain.repository.TransactionRepository;
import core.app.feature.login.di.OtpModule;
import app.core.data.local.LocalStore;
import app.core.data.repository.SettingsRepository;
import app.core.domain.common.PasswordValidator;
import app.core.domain.repository.AccountRepository;
import app.core.domain.repository.ActivityEvents;
import app.core.domain.repository.BalanceSource;
import app.core.feature.profile.module.ProfileModule;
import app.main.domain.usecase.MobileNumberValidator;
import app.main.feature.settings.di.ChangeMinModule;
import core.app.feature.settings.di.DisplayNamePasswordModule;
import e.a.k.b.OrderRepository;
import com.clevertap.android.sdk.CleverTapAPI;
import app.core.data.cache.ContactStore;
import app.core.domain.store.AppModule;
import app.core.domain.usecase.ActivityUseCase;
import app.core.domain.usecase.AnnouncementRepository;
import app.core.domain.usecase.AnnouncementUseCase;
import app.core.domain.usecase.ContactUseCase;
import app.core.domain.usecase.LoanUseCase;
import core.app.domain.feature.SessionState;
import core.app.domain.repository.DashboardRepository;
import core.app.domain.repository.InboxRepository;
import core.app.domain.repository.LoansRepository;
import core.app.domain.repository.ProfileRepository;
import core.app.domain.repository.ShopRepository;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import app.core.domain.repository.VoucherRepository;
import app.core.storage.prefs.AppPreferences;
import app.remote.store.VoucherStore;
import com.ixmemex.ui.vouchers.view.dialog.impl.VouchersClaimSuccessDialogFragment;
import com.ixmemex.ui.vouchers.view.fragment.impl.VoucherDetailsFragment;
import com.ixmemex.ui.vouchers.view.fragment.impl.VouchersReceiptFragment;
import com.ixmemex.ui.vouchers.view.fragment.impl.VouchersTutorialFragment;
import com.squareup.picasso.Picasso;
import core.app.data.source.VouchersModule;
import core.app.feature.vouchers.presenter.VoucherDetailsPresenter;
import core.app.feature.vouchers.presenter.VouchersClaimSuccessPresenter;
import core.app.ui.vouchers.module.VouchersPresenterModule;
import main.app.feature.vouchers.presenter.VouchersReceiptPresenter;
import main.app.feature.vouchers.presenter.VouchersTutorialPresenter;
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
    public final Provider<UpdaterApi> updaterApiProvider;
    public final Provider<UpdateRepository> updateRepositoryProvider;
    public final Provider<CredentialsRepository> credentialsRepositoryProvider;
    public final Provider<SettingsRepository> settingsRepositoryProvider;
    public final Provider<AccountRepository> accountRepositoryProvider;
    public final Provider<LocalStore> localStoreProvider;
    public final Provider<ServicesModule> servicesModuleProvider;
    public final Provider<UserActivityRepository> userActivityRepositoryProvider;
    public final Provider<AccountBalanceUseCase> accountBalanceUseCaseProvider;
    public final Provider<ReceiptRepository> receiptRepositoryProvider;
    public final Provider<TransactionRepository> transactionRepositoryProvider;
    public final Provider<CleverTapAPI> cleverTapProvider;
    /** Says "load again" to the home screen's tabs: true after the shell loaded fresh account data. */
    public final Provider<Subject<Boolean>> refreshSubjectProvider;
    public final Provider<Subject<SessionState>> sessionStateSubjectProvider;
    public final Provider<ProfileRepository> profileRepositoryProvider;
    public final Provider<DashboardRepository> dashboardRepositoryProvider;
    public final Provider<InboxRepository> inboxRepositoryProvider;
    public final Provider<ShopRepository> shopRepositoryProvider;
    public final Provider<LoansRepository> loansRepositoryProvider;
    public final Provider<AnnouncementRepository> announcementRepositoryProvider;
    public final Provider<VoucherStore> voucherStoreProvider;
    public final Provider<AppPreferences> preferencesProvider;
    public final Provider<VoucherRepository> voucherRepositoryProvider;
    public final Provider<VouchersModule> vouchersModuleProvider;
    /** Loads the voucher images; built for the app, so it needs nothing from the manifest. */
    public final Provider<Picasso> picassoProvider;
    /** The application, for the few objects made per screen that read resources. */
    private final Context appContext;

    /** The root's stateless modules, which screens check before making a use case or repository. */
    public final UseCaseModule useCaseModule = new UseCaseModule();
    public final ApiModule apiModule = new ApiModule();

    public AppComponent(Context context) {
        Context app = context.getApplicationContext();
        appConfigProvider = DoubleCheck.provider(() -> new AppConfig(app));
        analyticsTrackerProvider = DoubleCheck.provider(AnalyticsTracker::new);
        activityNavigatorProvider = DoubleCheck.provider(() -> new ActivityNavigator(appConfigProvider.get(), getUserRepository(this)));
        errorSubjectProvider = DoubleCheck.provider(() -> PublishSubject.<IxmeMexError>create().toSerialized());
        // Built on first use, so a base URL set in the settings before that is the one used.
        ixmeMexClientApiProvider = DoubleCheck.provider(() -> new Retrofit.Builder()
                .baseUrl(appConfigProvider.get().getApiBaseUrl())
                .client(new OkHttpClient.Builder().addInterceptor(this::addSession).addInterceptor(this::shield).build())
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
        // The updates file lies with the backend, at the same base URL; it needs no session.
        updaterApiProvider = DoubleCheck.provider(() -> new Retrofit.Builder()
                .baseUrl(appConfigProvider.get().getApiBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(UpdaterApi.class));
        updateRepositoryProvider = DoubleCheck.provider(() -> new UpdateRepository(updaterApiProvider.get(), app));
        credentialsRepositoryProvider = DoubleCheck.provider(
                () -> new CredentialsRepository(ixmeMexClientApiProvider.get(), otpRepositoryProvider.get()));
        settingsRepositoryProvider = DoubleCheck.provider(() -> new SettingsRepository(ixmeMexClientApiProvider.get()));
        accountRepositoryProvider = DoubleCheck.provider(
                () -> new AccountRepository(ixmeMexClientApiProvider.get(), otpRepositoryProvider.get()));
        localStoreProvider = DoubleCheck.provider(() -> new LocalStore(app));
        servicesModuleProvider = DoubleCheck.provider(() -> new ServicesModule(ixmeMexClientApiProvider.get()));
        userActivityRepositoryProvider = DoubleCheck.provider(
                () -> new UserActivityRepository(ixmeMexClientApiProvider.get()));
        // One for the app, so the fund sources fetched for one screen name them on the next.
        accountBalanceUseCaseProvider = DoubleCheck.provider(() -> new AccountBalanceUseCase(ixmeMexClientApiProvider.get()));
        receiptRepositoryProvider = DoubleCheck.provider(ReceiptRepository::new);
        transactionRepositoryProvider = DoubleCheck.provider(() -> new TransactionRepository(ixmeMexClientApiProvider.get()));
        cleverTapProvider = DoubleCheck.provider(() -> CleverTapAPI.getDefaultInstance(app));
        // The SDK starts with the app, as screens reach it before anything asks the graph for it;
        // the tracker sends it the events it takes by name.
        analyticsTrackerProvider.get().cleverTapApi = cleverTapProvider.get();
        refreshSubjectProvider = DoubleCheck.provider(() -> PublishSubject.<Boolean>create().toSerialized());
        sessionStateSubjectProvider = DoubleCheck.provider(
                () -> BehaviorSubject.<SessionState>create().toSerialized());
        profileRepositoryProvider = DoubleCheck.provider(() -> new ProfileRepository(accountRepositoryProvider.get()));
        dashboardRepositoryProvider = DoubleCheck.provider(() -> new DashboardRepository(app));
        inboxRepositoryProvider = DoubleCheck.provider(() -> new InboxRepository(cleverTapProvider.get()));
        shopRepositoryProvider = DoubleCheck.provider(() -> new ShopRepository(ixmeMexClientApiProvider.get()));
        loansRepositoryProvider = DoubleCheck.provider(() -> new LoansRepository(accountRepositoryProvider.get()));
        announcementRepositoryProvider = DoubleCheck.provider(() -> new AnnouncementRepository(app));
        appContext = app;
        voucherStoreProvider = DoubleCheck.provider(() -> new VoucherStore(app));
        preferencesProvider = DoubleCheck.provider(() -> new AppPreferences(app));
        voucherRepositoryProvider = DoubleCheck.provider(
                () -> new VoucherRepository(ixmeMexClientApiProvider.get(), voucherStoreProvider.get()));
        vouchersModuleProvider = DoubleCheck.provider(
                () -> new VouchersModule(ixmeMexClientApiProvider.get(), voucherStoreProvider.get()));
        picassoProvider = DoubleCheck.provider(() -> new Picasso.Builder(app).build());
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

    public static UserActivityRepository getUserActivityRepository(AppComponent root) {
        return root.userActivityRepositoryProvider.get();
    }

    public static AccountBalanceUseCase getAccountBalanceUseCase(AppComponent root) {
        return root.accountBalanceUseCaseProvider.get();
    }

    public static TransactionRepository getTransactionRepository(AppComponent root) {
        return root.transactionRepositoryProvider.get();
    }

    public static ServicesModule getServicesModule(AppComponent root) {
        return root.servicesModuleProvider.get();
    }

    public static SettingsRepository getSettingsRepository(AppComponent root) {
        return root.settingsRepositoryProvider.get();
    }

    public static AccountRepository getAccountRepository(AppComponent root) {
        return root.accountRepositoryProvider.get();
    }

    public static MobileNumberValidator getMobileNumberValidator(AppComponent root) {
        return new MobileNumberValidator();
    }

    public static BalanceSource getBalanceSource(AppComponent root) {
        return new BalanceSource(root.ixmeMexClientApiProvider.get());
    }

    public static OrderRepository getOrderRepository(AppComponent root) {
        return new OrderRepository(root.ixmeMexClientApiProvider.get());
    }

    public ActivityEvents getActivityEvents() {
        return new ActivityEvents(ixmeMexClientApiProvider.get());
    }

    public PasswordValidator getPasswordValidator() {
        return new PasswordValidator();
    }

    public static ProfileRepository getProfileRepository(AppComponent root) {
        return root.profileRepositoryProvider.get();
    }

    public static DashboardRepository getDashboardRepository(AppComponent root) {
        return root.dashboardRepositoryProvider.get();
    }

    public static InboxRepository getInboxRepository(AppComponent root) {
        return root.inboxRepositoryProvider.get();
    }

    public static ShopRepository getShopRepository(AppComponent root) {
        return root.shopRepositoryProvider.get();
    }

    public static LoansRepository getLoansRepository(AppComponent root) {
        return root.loansRepositoryProvider.get();
    }

    public static ActivityUseCase getActivityUseCase(AppComponent root) {
        return new ActivityUseCase(root.userActivityRepositoryProvider.get(), root.dashboardRepositoryProvider.get());
    }

    public static LoanUseCase getLoanUseCase(AppComponent root) {
        return new LoanUseCase(root.loansRepositoryProvider.get());
    }

    public static ContactUseCase getContactUseCase(AppComponent root) {
        return new ContactUseCase(ContactStore.getInstance());
    }

    public static AnnouncementUseCase getAnnouncementUseCase(AppComponent root) {
        return new AnnouncementUseCase(root.appContext);
    }

    public static AnnouncementRepository getAnnouncementRepository(AppComponent root) {
        return root.announcementRepositoryProvider.get();
    }

    /** The inbox screens' source of messages. */
    public AppModule getAppModule() {
        return new AppModule(inboxRepositoryProvider.get());
    }

    public CredentialsRepository provideCredentialsRepository() {
        return credentialsRepositoryProvider.get();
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

    /**
     * An answer that says the app is blocked puts the shield's block screen over the app; it cannot be
     * dismissed, and leaving it closes the app.
     */
    private Response shield(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == 403) {
            String body = response.peekBody(64 * 1024).string();
            JsonObject error;
            try {
                error = new Gson().fromJson(body, JsonObject.class);
            } catch (JsonParseException e) {
                error = null;
            }
            ShieldException exception = ShieldException.httpError(
                    error != null && error.has("code") ? error.get("code").getAsString() : null, response.code(),
                    error != null && error.has("message") ? error.get("message").getAsString() : null, body);
            if (exception.isBlocked()) {
                appContext.startActivity(new Intent(appContext, InternalBlockedDialog.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("body", exception.message)
                        .putExtra("quit_on_stop", true));
            }
        }
        return response;
    }

    /** A child component: what a screen's hand-written injection reads its parent through. */
    public abstract static class ChildComponent {

        public final AppComponent appComponent;

        protected ChildComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    public static class ActivityComponentImpl extends ChildComponent {

        public final ChangeMinModule changeMinModule = new ChangeMinModule();
        public final MissionsModule missionsModule = new MissionsModule();

        public ActivityComponentImpl(AppComponent appComponent) {
            super(appComponent);
        }
    }

    public static class InboxComponentImpl extends ChildComponent {

        public InboxComponentImpl(AppComponent appComponent) {
            super(appComponent);
        }

        /** Fills the @Inject fields of the rate dialog. */
        public void inject(RateDialogFragment dialog) {
            dialog.presenter = new RatePresenter(appComponent.appConfigProvider.get());
        }
    }

    public static class ProfileComponentImpl extends ChildComponent {

        public final ProfileModule profileModule = new ProfileModule();

        public ProfileComponentImpl(AppComponent appComponent) {
            super(appComponent);
        }
    }

    public static class SettingsComponentImpl extends ChildComponent {

        public final DisplayNamePasswordModule module = new DisplayNamePasswordModule();

        public SettingsComponentImpl(AppComponent appComponent) {
            super(appComponent);
        }
    }

    public static class AccountLimitsComponentImpl extends ChildComponent {

        public final AccountLimitsModule accountLimitsModule = new AccountLimitsModule();

        public AccountLimitsComponentImpl(AppComponent appComponent) {
            super(appComponent);
        }
    }

    public static class ReferralComponent extends ChildComponent {

        public final ReferralModule module = new ReferralModule();

        public ReferralComponent(AppComponent appComponent) {
            super(appComponent);
        }
    }

    /** The component of screens that only need the app-wide singletons (interstitials). */
    public static class UiComponentImpl extends ChildComponent {

        public UiComponentImpl(AppComponent appComponent) {
            super(appComponent);
        }
    }

    public static class OtpFragmentComponent extends ChildComponent {

        public final OtpModule otpModule = new OtpModule();
        public final PresenterModule presenterModule = new PresenterModule();

        public OtpFragmentComponent(AppComponent appComponent) {
            super(appComponent);
        }

        /** Fills the @Inject fields of the web screen. */
        public void inject(WebActivity activity) {
            activity.presenter = new WebPresenterImpl();
            activity.analyticsPresenter = appComponent.activityNavigatorProvider.get();
        }

        /** Fills the @Inject fields of the session-expired screen. */
        public void inject(SessionExpiredActivity activity) {
            activity.presenter = new SessionExpiredPresenterImpl();
            activity.analyticsPresenter = appComponent.activityNavigatorProvider.get();
        }

        /** Fills the @Inject fields of the maintenance screen. */
        public void inject(MaintenanceActivity activity) {
            activity.presenter = new MaintenancePresenterImpl();
            activity.analyticsPresenter = appComponent.activityNavigatorProvider.get();
        }

        /** Fills the @Inject fields of the forced-update screen. */
        public void inject(UpdaterActivity activity) {
            activity.presenter = new UpdaterPresenterImpl();
            activity.analyticsPresenter = appComponent.activityNavigatorProvider.get();
        }
    }

    public static VoucherRepository getVoucherRepository(AppComponent root) {
        return root.voucherRepositoryProvider.get();
    }

    public static VouchersModule getVouchersModule(AppComponent root) {
        return root.vouchersModuleProvider.get();
    }

    /** A component for each voucher reminder service, as each service builds its own presenter. */
    public VouchersServiceComponentImpl getVouchersServiceComponent() {
        return new VouchersServiceComponentImpl(this);
    }

    /** The vouchers hub and its screens; the hub drops it when it closes. */
    public static class VouchersComponentImpl extends ChildComponent {

        public VouchersComponentImpl(AppComponent appComponent) {
            super(appComponent);
        }

        /** Fills the @Inject fields of the vouchers introduction. */
        public void injectVouchersTutorialFragment(VouchersTutorialFragment fragment) {
            fragment.analyticsTracker = appComponent.analyticsTrackerProvider.get();
            fragment.presenter = new VouchersTutorialPresenter();
        }

        /** Fills the @Inject fields of a claim's receipt. */
        public void injectVouchersReceiptFragment(VouchersReceiptFragment fragment) {
            fragment.analyticsTracker = appComponent.analyticsTrackerProvider.get();
            fragment.presenter = new VouchersReceiptPresenter();
        }

        /** Fills the @Inject fields of a voucher's details. */
        public void inject(VoucherDetailsFragment fragment) {
            fragment.analyticsTracker = appComponent.analyticsTrackerProvider.get();
            fragment.presenter = new VoucherDetailsPresenter(getVoucherRepository(appComponent));
            fragment.picasso = appComponent.picassoProvider.get();
        }

        /** Fills the @Inject fields of the claim confirmation. */
        public void inject(VouchersClaimSuccessDialogFragment dialog) {
            dialog.analyticsTracker = appComponent.analyticsTrackerProvider.get();
            dialog.presenter = new VouchersClaimSuccessPresenter();
        }
    }

    /** What the voucher reminder services build their presenters from. */
    public static class VouchersServiceComponentImpl extends ChildComponent {

        public final VouchersPresenterModule vouchersPresenterModule = new VouchersPresenterModule();

        public VouchersServiceComponentImpl(AppComponent appComponent) {
            super(appComponent);
        }
    }
}
