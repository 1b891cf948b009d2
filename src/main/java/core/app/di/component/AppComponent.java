/*
 * Builds the app's object graph and keeps it for as long as this root lives. The constructor puts
 * each app-wide object behind a DoubleCheck provider, so the object is made on its first get() and
 * shared after that. During construction only the analytics tracker and CleverTap providers are
 * called. The static getters take the root and either return one of those shared objects or make a
 * new one on each call. Child components keep a link back to the root and their own module
 * instances, and some fill a screen's fields in inject methods. The API client's interceptors add
 * the session token and act on blocked 403 answers.
 */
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
import app.core.data.repository.OnlinePaymentRepository;
import app.core.domain.addmoney.AddMoneyModule;
import core.app.data.service.AddMoneyService;
import app.mobile.data.repository.WesternUnionRepository;
import app.mobile.data.repository.CardsRepository;
import core.domain.state.AddMoneyState;
import app.core.feature.onlinepayment.di.OnlinePaymentModule;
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

    /**
     * Made from the application context on first use; both Retrofit clients read their base URL
     * from this one AppConfig, and so do RatePresenter, FeatureFlagProvider and UserPreferences.
     */
    public final Provider<AppConfig> appConfigProvider;
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;
    public final Provider<ActivityNavigator> activityNavigatorProvider;
    public final Provider<Subject<IxmeMexError>> errorSubjectProvider;
    /**
     * The one Retrofit interface for the backend; the repositories, use cases and services below
     * all receive this memoized instance.
     */
    public final Provider<IxmeMexClientApi> ixmeMexClientApiProvider;
    /**
     * Holds the session from the last verified code, and addSession reads it on every request, so
     * this must stay a single instance for the whole app.
     */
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
    public final Provider<core.app.data.preference.UserPreferences> userPreferencesProvider;
    /**
     * Each CardRepository that getCardRepository makes gets this same data source, even though the
     * repository itself is new on every call.
     */
    public final Provider<e.a.i.d.e.ApiDataSource> apiDataSourceProvider;
    /** The application, for the few objects made per screen that read resources. */
    private final Context appContext;

    /** The root's stateless modules, which screens check before making a use case or repository. */
    public final UseCaseModule useCaseModule = new UseCaseModule();
    /**
     * These modules are made together with the root as plain field initializers, not through
     * providers, so they exist before the constructor body runs.
     */
    public final ApiModule apiModule = new ApiModule();
    public final e.a.j.b.NetworkModule networkModule = new e.a.j.b.NetworkModule();

    /**
     * Only wires up providers: each lambda runs on its provider's first get(), which always
     * happens after this constructor has assigned every field the lambda reads.
     */
    public AppComponent(Context context) {
        // The application context, not the caller's, so that the long-lived singletons below keep
        // no reference to a screen that may close.
        Context app = context.getApplicationContext();
        // DoubleCheck memoizes: the lambda runs once, on the first get(), under a lock, and every
        // later get() returns that same object.
        appConfigProvider = DoubleCheck.provider(() -> new AppConfig(app));
        analyticsTrackerProvider = DoubleCheck.provider(AnalyticsTracker::new);
        // Lazy, so getUserRepository(this) reads userRepositoryProvider only on the navigator's
        // first use, by which time the constructor has already assigned it.
        activityNavigatorProvider = DoubleCheck.provider(() -> new ActivityNavigator(appConfigProvider.get(), getUserRepository(this)));
        // A PublishSubject, so a subscriber sees only the errors sent after it subscribed;
        // toSerialized lets any thread emit without overlapping calls.
        errorSubjectProvider = DoubleCheck.provider(() -> PublishSubject.<IxmeMexError>create().toSerialized());
        // Built on first use, so a base URL set in the settings before that is the one used.
        ixmeMexClientApiProvider = DoubleCheck.provider(() -> new Retrofit.Builder()
                .baseUrl(appConfigProvider.get().getApiBaseUrl())
                .client(new OkHttpClient.Builder().addInterceptor(this::addSession).addInterceptor(this::shield).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(IxmeMexClientApi.class));
        // The auth, user, credentials, account and dashboard repositories all take this same
        // instance, so each of them sees the one session field that addSession reads.
        otpRepositoryProvider = DoubleCheck.provider(() -> new OtpRepository(ixmeMexClientApiProvider.get()));
        authRepositoryProvider = DoubleCheck.provider(
                () -> new AuthRepository(ixmeMexClientApiProvider.get(), otpRepositoryProvider.get()));
        ekycProfileStoreProvider = DoubleCheck.provider(() -> new EkycProfileStore(app));
        messageHelperProvider = DoubleCheck.provider(() -> new MessageHelper(ixmeMexClientApiProvider.get()));
        // Shared by ActivityNavigator, ConsentStore, AuthModule and UserProfileRepository, which
        // all get this instance through the provider.
        userRepositoryProvider = DoubleCheck.provider(() -> new UserRepository(otpRepositoryProvider.get()));
        // The updates file lies with the backend, at the same base URL; it needs no session.
        updaterApiProvider = DoubleCheck.provider(() -> new Retrofit.Builder()
                .baseUrl(appConfigProvider.get().getApiBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(UpdaterApi.class));
        // Its client comes from the updater Retrofit above, which has no OkHttp client of its own,
        // so these calls carry neither the session header nor the 403 block check.
        updateRepositoryProvider = DoubleCheck.provider(() -> new UpdateRepository(updaterApiProvider.get(), app));
        credentialsRepositoryProvider = DoubleCheck.provider(
                () -> new CredentialsRepository(ixmeMexClientApiProvider.get(), otpRepositoryProvider.get()));
        // One instance for the app; the session-expired screen's presenter receives this same
        // repository in OtpFragmentComponent.
        settingsRepositoryProvider = DoubleCheck.provider(() -> new SettingsRepository(ixmeMexClientApiProvider.get()));
        // ProfileRepository, LoansRepository and every ProfileUseCase are built on this one
        // account repository.
        accountRepositoryProvider = DoubleCheck.provider(
                () -> new AccountRepository(ixmeMexClientApiProvider.get(), otpRepositoryProvider.get()));
        localStoreProvider = DoubleCheck.provider(() -> new LocalStore(app));
        servicesModuleProvider = DoubleCheck.provider(() -> new ServicesModule(ixmeMexClientApiProvider.get()));
        // Shared: each ActivityUseCase and UserActivityUseCase is new on every call, but all of
        // them wrap this one repository.
        userActivityRepositoryProvider = DoubleCheck.provider(
                () -> new UserActivityRepository(ixmeMexClientApiProvider.get()));
        // One for the app, so the fund sources fetched for one screen name them on the next.
        accountBalanceUseCaseProvider = DoubleCheck.provider(() -> new AccountBalanceUseCase(ixmeMexClientApiProvider.get()));
        // Needs nothing from the graph; it is still memoized, so every caller gets the same
        // receipt repository.
        receiptRepositoryProvider = DoubleCheck.provider(ReceiptRepository::new);
        transactionRepositoryProvider = DoubleCheck.provider(() -> new TransactionRepository(ixmeMexClientApiProvider.get()));
        // Keeps what CleverTapAPI.getDefaultInstance returned on the first call; the analytics
        // tracker and the inbox repository both receive that object.
        cleverTapProvider = DoubleCheck.provider(() -> CleverTapAPI.getDefaultInstance(app));
        // The SDK starts with the app, as screens reach it before anything asks the graph for it;
        // the tracker sends it the events it takes by name.
        analyticsTrackerProvider.get().cleverTapApi = cleverTapProvider.get();
        // A PublishSubject, so a tab that subscribes after a true was sent does not get it, and
        // waits for the next one instead.
        refreshSubjectProvider = DoubleCheck.provider(() -> PublishSubject.<Boolean>create().toSerialized());
        // A BehaviorSubject: a new subscriber first gets the latest state without waiting for a
        // change; until the first onNext there is nothing to replay.
        sessionStateSubjectProvider = DoubleCheck.provider(
                () -> BehaviorSubject.<SessionState>create().toSerialized());
        profileRepositoryProvider = DoubleCheck.provider(() -> new ProfileRepository(accountRepositoryProvider.get()));
        // Takes the application context and the shared OtpRepository, the same one that holds the
        // session.
        dashboardRepositoryProvider = DoubleCheck.provider(() -> new DashboardRepository(app, otpRepositoryProvider.get()));
        inboxRepositoryProvider = DoubleCheck.provider(() -> new InboxRepository(cleverTapProvider.get()));
        shopRepositoryProvider = DoubleCheck.provider(() -> new ShopRepository(ixmeMexClientApiProvider.get()));
        // Built on the shared account repository, the same instance ProfileRepository wraps.
        loansRepositoryProvider = DoubleCheck.provider(() -> new LoansRepository(accountRepositoryProvider.get()));
        // The one announcement repository for the app; getAnnouncementUseCase, by contrast, makes
        // a new use case on each call.
        announcementRepositoryProvider = DoubleCheck.provider(() -> new AnnouncementRepository(app));
        // The lambdas above capture the local app instead; this field serves the interceptors,
        // preferenceStoreProvider and the getters that run after construction.
        appContext = app;
        // VoucherRepository and VouchersModule both take this same store, so the reminders that
        // VouchersModule lists and removes are the ones in this instance.
        voucherStoreProvider = DoubleCheck.provider(() -> new VoucherStore(app));
        preferencesProvider = DoubleCheck.provider(() -> new AppPreferences(app));
        voucherRepositoryProvider = DoubleCheck.provider(
                () -> new VoucherRepository(ixmeMexClientApiProvider.get(), voucherStoreProvider.get()));
        vouchersModuleProvider = DoubleCheck.provider(
                () -> new VouchersModule(ixmeMexClientApiProvider.get(), voucherStoreProvider.get()));
        // Every voucher details fragment gets this one instance, so its in-memory image cache is
        // shared across those screens.
        picassoProvider = DoubleCheck.provider(() -> new Picasso.Builder(app).build());
        // Wraps the memoized AppConfig, so values read here and through appConfigProvider come
        // from the same object.
        userPreferencesProvider = DoubleCheck.provider(() -> new core.app.data.preference.UserPreferences(appConfigProvider.get()));
        apiDataSourceProvider = DoubleCheck.provider(e.a.i.d.e.ApiDataSource::new);
    }

    /**
     * Getters that read a provider, like this one, return the app's single instance; getters that
     * call new, like getMobileNumberValidator below, give each caller its own.
     */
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

    /**
     * A new validator on each call; it takes nothing from the graph, and the root argument goes
     * unread.
     */
    public static MobileNumberValidator getMobileNumberValidator(AppComponent root) {
        return new MobileNumberValidator();
    }

    /**
     * A new BalanceSource on each call over the shared API client; the graph keeps no copy of it
     * between callers.
     */
    public static BalanceSource getBalanceSource(AppComponent root) {
        return new BalanceSource(root.ixmeMexClientApiProvider.get());
    }

    public static OrderRepository getOrderRepository(AppComponent root) {
        return new OrderRepository(root.ixmeMexClientApiProvider.get());
    }

    /**
     * The fully qualified name keeps it apart from the other payment classes this file uses; a new
     * one is made on each call.
     */
    public static e.a.k.b.PaymentRepository getPaymentRepository(AppComponent root) {
        return new e.a.k.b.PaymentRepository(root.ixmeMexClientApiProvider.get());
    }

    /** The shop's screens; the shop activity drops it when it closes. */
    public static class ShopComponentImpl extends ChildComponent {

        /**
         * Made together with the component, so the module lives exactly as long as the component
         * the shop activity holds.
         */
        public final core.app.feature.shop.di.ShopModule shopModule = new core.app.feature.shop.di.ShopModule();

        public ShopComponentImpl(AppComponent appComponent) {
            super(appComponent);
        }
    }

    /**
     * An instance method, unlike the static getters; it returns a new ActivityEvents on every
     * call.
     */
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

    /**
     * A new use case on each call, combining the shared activity and dashboard repositories.
     */
    public static ActivityUseCase getActivityUseCase(AppComponent root) {
        return new ActivityUseCase(root.userActivityRepositoryProvider.get(), root.dashboardRepositoryProvider.get());
    }

    public static LoanUseCase getLoanUseCase(AppComponent root) {
        return new LoanUseCase(root.loansRepositoryProvider.get());
    }

    /**
     * A new use case on each call, over the shared API client.
     */
    public static core.app.domain.usecase.BankTransferUseCase getBankTransferUseCase(AppComponent root) {
        return new core.app.domain.usecase.BankTransferUseCase(root.ixmeMexClientApiProvider.get());
    }

    public static core.app.domain.usecase.BalanceUseCase getBalanceUseCase(AppComponent root) {
        return new core.app.domain.usecase.BalanceUseCase(root.ixmeMexClientApiProvider.get());
    }

    /** The bank transfer flow (v1): its screen, form, confirmation and dialogs; the screen drops it on close. */
    public static class BankTransferComponent extends ChildComponent {

        /**
         * This component holds two modules from different packages; both are made when the
         * component is made.
         */
        public final core.app.feature.banktransfer.di.BankTransferModule bankTransferModule =
                new core.app.feature.banktransfer.di.BankTransferModule();
        public final core.app.feature.banktransfer.module.PresenterModule presenterModule =
                new core.app.feature.banktransfer.module.PresenterModule();

        public BankTransferComponent(AppComponent appComponent) {
            super(appComponent);
        }
    }

    /**
     * No-argument and new on each call, so no favorites state is shared through the graph.
     */
    public static core.app.domain.usecase.FavoriteUseCase getFavoriteUseCase(AppComponent root) {
        return new core.app.domain.usecase.FavoriteUseCase();
    }

    public static core.app.domain.usecase.ReceiptTransferProvider getReceiptTransferProvider(AppComponent root) {
        return new core.app.domain.usecase.ReceiptTransferProvider();
    }

    /** The send money flow: its screens share the receipt it shows last; the flow's screen drops it on close. */
    public static class SendMoneyActivityComponent extends ChildComponent {

        /**
         * Made together with the component, so every send money screen that reads it through this
         * component gets the same holder; a new component gets a new holder.
         */
        public final e.a.a.b.c.ReceiptDataHolder receiptDataHolder = new e.a.a.b.c.ReceiptDataHolder();

        public SendMoneyActivityComponent(AppComponent appComponent) {
            super(appComponent);
        }
    }

    public static ContactUseCase getContactUseCase(AppComponent root) {
        // The contact store comes from its own getInstance, not from this graph; the use case
        // around it is new on each call.
        return new ContactUseCase(ContactStore.getInstance());
    }

    public static AnnouncementUseCase getAnnouncementUseCase(AppComponent root) {
        // Reads appContext, which the constructor has already set; a new use case is made on each
        // call.
        return new AnnouncementUseCase(root.appContext);
    }

    public static AnnouncementRepository getAnnouncementRepository(AppComponent root) {
        return root.announcementRepositoryProvider.get();
    }

    /** The inbox screens' source of messages. */
    public AppModule getAppModule() {
        // A new AppModule on each call, but always around the one shared inbox repository.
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
        // Added before shield, and OkHttp runs application interceptors in the order they were
        // added, so the shield's proceed sends the request that already carries the token.
        Request request = chain.request();
        // The session is read on every request rather than once, so a session opened after the
        // client was built goes out on the next call without rebuilding Retrofit.
        SessionResponse session = otpRepositoryProvider.get().session;
        // With no session, or a session without a token, the request goes out unchanged; calls
        // made before sign-in are an example.
        if (session != null && session.sessionToken != null) {
            // header() replaces any Authorization header the request already had, so the session
            // token is the one that is sent.
            request = request.newBuilder().header("Authorization", "Bearer " + session.sessionToken).build();
        }
        return chain.proceed(request);
    }

    /**
     * An answer that says the app is blocked puts the shield's block screen over the app; it cannot be
     * dismissed, and leaving it closes the app.
     */
    private Response shield(Interceptor.Chain chain) throws IOException {
        // Sends first, then judges the answer; the response is returned as it came in every case,
        // so the caller still sees a 403 as an HTTP error.
        Response response = chain.proceed(chain.request());
        // Only 403 answers are inspected; a response with any other code passes straight through
        // untouched.
        if (response.code() == 403) {
            // peekBody copies up to 64 KiB without consuming the body, so Retrofit's converter can
            // still read it; a longer body is cut at that size.
            String body = response.peekBody(64 * 1024).string();
            JsonObject error;
            // A body that is not JSON leaves error null instead of failing the call; the code and
            // message then go to the shield as null, along with the raw body.
            try {
                error = new Gson().fromJson(body, JsonObject.class);
            } catch (JsonParseException e) {
                error = null;
            }
            // The shield library builds its exception from the error's code, the HTTP status, the
            // message and the raw body; isBlocked then says whether this 403 is a block.
            ShieldException exception = ShieldException.httpError(
                    error != null && error.has("code") ? error.get("code").getAsString() : null, response.code(),
                    error != null && error.has("message") ? error.get("message").getAsString() : null, body);
            if (exception.isBlocked()) {
                // An interceptor runs on the call's thread and has no activity, so the screen is
                // started from the application context, which requires FLAG_ACTIVITY_NEW_TASK.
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

        /**
         * Set by this constructor before a subclass's field initializers run, so those
         * initializers can already read the root, as AddMoneyComponentImpl's does.
         */
        public final AppComponent appComponent;

        protected ChildComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /** The negosyo (agent) screens: top-up, padala, claim and the customer's OTP and KYC; their activities drop it. */
    public static class KycActivityComponent extends ChildComponent {

        /**
         * Made together with the component; each negosyo activity's component has its own module.
         */
        public final app.core.feature.negosyo.di.KycActivityModule kycActivityModule =
                new app.core.feature.negosyo.di.KycActivityModule();

        public KycActivityComponent(AppComponent appComponent) {
            super(appComponent);
        }
    }

    /**
     * A new object on each call over the shared API client, as is ConfirmationDependencies4 below.
     */
    public static app.core.domain.usecase.ConfirmationDependencies2 getConfirmationDependencies(AppComponent root) {
        return new app.core.domain.usecase.ConfirmationDependencies2(root.ixmeMexClientApiProvider.get());
    }

    public static core.app.data.local.AppPreferencesHelper getAppPreferencesHelper(AppComponent root) {
        return new core.app.data.local.AppPreferencesHelper(root.ixmeMexClientApiProvider.get());
    }

    public static core.app.domain.repository.NegosyoTopUpRepository getNegosyoTopUpRepository(AppComponent root) {
        return new core.app.domain.repository.NegosyoTopUpRepository(root.ixmeMexClientApiProvider.get());
    }

    public static app.core.data.repository.IdentificationDependencies getIdentificationDependencies(AppComponent root) {
        // Takes the application context through appContext; a new object is made on each call.
        return new app.core.data.repository.IdentificationDependencies(root.appContext);
    }

    public static app.core.data.repository.KycDataRepository getKycDataRepository(AppComponent root) {
        return new app.core.data.repository.KycDataRepository();
    }

    public static app.core.data.repository.ReferenceDataRepository getReferenceDataRepository(AppComponent root) {
        return new app.core.data.repository.ReferenceDataRepository(root.ixmeMexClientApiProvider.get());
    }

    public static app.core.domain.usecase.ConfirmationDependencies4 getConfirmationDependencies4(AppComponent root) {
        return new app.core.domain.usecase.ConfirmationDependencies4(root.ixmeMexClientApiProvider.get());
    }

    /**
     * Holds four modules made with it; its EkycModule is a separate instance from the one
     * EkycComponentImpl makes.
     */
    public static class ActivityComponentImpl extends ChildComponent {

        public final ChangeMinModule changeMinModule = new ChangeMinModule();
        public final MissionsModule missionsModule = new MissionsModule();
        public final app.main.ui.dashboard.module.InboxModule inboxModule = new app.main.ui.dashboard.module.InboxModule();
        public final app.core.feature.ekyc.module.EkycModule ekycModule = new app.core.feature.ekyc.module.EkycModule();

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
            // A new presenter each time a dialog is injected, always over the shared AppConfig.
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
            // Each inject gives the screen a new presenter, but the one shared ActivityNavigator
            // as its analytics presenter.
            activity.presenter = new WebPresenterImpl();
            activity.analyticsPresenter = appComponent.activityNavigatorProvider.get();
        }

        /** Fills the @Inject fields of the session-expired screen. */
        public void inject(SessionExpiredActivity activity) {
            // The presenter gets the shared settings repository, the same instance that
            // getSettingsRepository returns.
            activity.presenter = new SessionExpiredPresenterImpl(appComponent.settingsRepositoryProvider.get());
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

    /**
     * The shared voucher repository; the voucher details presenter gets this same instance.
     */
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
            // The tracker is the shared singleton, the same one CleverTap was attached to in the
            // constructor; the presenter is new for each fragment.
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
            // The presenter gets the shared voucher repository, which works on the same
            // VoucherStore as VouchersModule.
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

        /**
         * Made together with the component; since getVouchersServiceComponent builds a new
         * component on each call, each service also gets its own module.
         */
        public final VouchersPresenterModule vouchersPresenterModule = new VouchersPresenterModule();

        public VouchersServiceComponentImpl(AppComponent appComponent) {
            super(appComponent);
        }
    }

    public static OnlinePaymentRepository getOnlinePaymentRepository(AppComponent root) {
        // A new repository on each call; the online payment component's module is made separately,
        // with the component.
        return new OnlinePaymentRepository(root.ixmeMexClientApiProvider.get());
    }

    /** The online payment screens; the activity drops it when it closes. */
    public static class OnlinePaymentComponentImpl extends ChildComponent {

        public final OnlinePaymentModule onlinePaymentModule = new OnlinePaymentModule();

        public OnlinePaymentComponentImpl(AppComponent appComponent) {
            super(appComponent);
        }
    }

    /** The eKYC forms' settings. */
    public final Provider<core.app.service.config.RemoteConfig> remoteConfigProvider =
            DoubleCheck.provider(core.app.service.config.RemoteConfig::new);
    /** The eKYC flow's objects that keep state while the app runs, made on first use. */
    private app.core.data.repository.EkycDocumentStore ekycDocumentStore;
    /**
     * Null until the first getConfirmationStore call, then kept for the life of the root.
     */
    private app.core.domain.repository.ConfirmationStore ekycConfirmationStore;
    private core.app.data.store.PersonalDataStore ekycPersonalDataStore;

    /**
     * Static synchronized, so the lock is the class: two first calls at the same moment still make
     * only one store per root, and every later call returns it.
     */
    public static synchronized app.core.data.repository.EkycDocumentStore provideEkycDocumentStore(AppComponent root) {
        if (root.ekycDocumentStore == null) {
            // Built on the shared API client; provideAccountTypeStore wraps this same store, so
            // the ID type rows come from the document store the rest of the eKYC flow uses.
            root.ekycDocumentStore = new app.core.data.repository.EkycDocumentStore(root.ixmeMexClientApiProvider.get());
        }
        return root.ekycDocumentStore;
    }

    public static synchronized app.core.domain.repository.ConfirmationStore getConfirmationStore(AppComponent root) {
        if (root.ekycConfirmationStore == null) {
            root.ekycConfirmationStore = new app.core.domain.repository.ConfirmationStore();
        }
        return root.ekycConfirmationStore;
    }

    public static synchronized core.app.data.store.PersonalDataStore providePersonalDataStore(AppComponent root) {
        // One per root, so the answers one eKYC screen saves are still there for restoreInto when
        // the user comes back, until the process ends.
        if (root.ekycPersonalDataStore == null) {
            root.ekycPersonalDataStore = new core.app.data.store.PersonalDataStore();
        }
        return root.ekycPersonalDataStore;
    }

    public static app.core.domain.repository.ConsentStore getConsentStore(AppComponent root) {
        // A new consent store on each call, over the application context and the shared user
        // repository.
        return new app.core.domain.repository.ConsentStore(root.appContext, root.userRepositoryProvider.get());
    }

    public static app.core.domain.repository.LivenessStore getLivenessStore(AppComponent root) {
        return new app.core.domain.repository.LivenessStore(root.appContext);
    }

    public static app.core.domain.repository.ConfirmationDependencies provideConfirmationDependencies(AppComponent root) {
        return new app.core.domain.repository.ConfirmationDependencies();
    }

    public static e.a.k.b.CardRepository getCardRepository(AppComponent root) {
        // The repository is new on each call, but its API client and data source are both the
        // shared ones.
        return new e.a.k.b.CardRepository(root.ixmeMexClientApiProvider.get(), root.apiDataSourceProvider.get());
    }

    public static e.a.k.b.CardSettingsRepository getCardSettingsRepository(AppComponent root) {
        return new e.a.k.b.CardSettingsRepository(root.ixmeMexClientApiProvider.get());
    }

    public static e.a.k.b.VirtualCardRepository getVirtualCardRepository(AppComponent root) {
        return new e.a.k.b.VirtualCardRepository(root.ixmeMexClientApiProvider.get());
    }

    public static e.a.k.b.AuthModule provideAuthModule(AppComponent root) {
        return new e.a.k.b.AuthModule(root.userRepositoryProvider.get());
    }

    public static core.app.data.store.EkycAccountTypeStore provideAccountTypeStore(AppComponent root) {
        // A new row builder on each call, always over the one document store, which it makes first
        // if no one has asked for it yet.
        return new core.app.data.store.EkycAccountTypeStore(provideEkycDocumentStore(root));
    }

    public static app.core.data.repository.UserProfileRepository getUserProfileRepository(AppComponent root) {
        return new app.core.data.repository.UserProfileRepository(root.userRepositoryProvider.get());
    }

    public static app.core.data.repository.EkycRepository getEkycRepository(AppComponent root) {
        return new app.core.data.repository.EkycRepository(root.ixmeMexClientApiProvider.get());
    }

    public static app.core.data.repository.DocumentRepository getDocumentRepository(AppComponent root) {
        return new app.core.data.repository.DocumentRepository();
    }

    // The agent (negosyo) dashboard's use cases, modules and the agent's account store.
    public static app.main.domain.usecase.ProfileUseCase provideProfileUseCase(AppComponent root) {
        // Goes through getAccountRepository, so every ProfileUseCase shares the app's one account
        // repository.
        return new app.main.domain.usecase.ProfileUseCase(getAccountRepository(root));
    }

    public static app.main.domain.usecase.BannerUseCase provideBannerUseCase(AppComponent root) {
        return new app.main.domain.usecase.BannerUseCase();
    }

    public static app.main.domain.usecase.UserActivityUseCase provideUserActivityUseCase(AppComponent root) {
        return new app.main.domain.usecase.UserActivityUseCase(getUserActivityRepository(root));
    }

    public static e.a.k.b.NavigationModule getNavigationModule(AppComponent root) {
        return new e.a.k.b.NavigationModule();
    }

    public static ProfileModule getProfileModule(AppComponent root) {
        return new ProfileModule();
    }

    public static app.core.data.repository.PreferenceRepository getPreferenceRepository(AppComponent root) {
        // Besides the API client, this takes ComponentProvider.getInstance(), which comes from
        // outside this graph.
        return new app.core.data.repository.PreferenceRepository(root.ixmeMexClientApiProvider.get(), app.core.ComponentProvider.getInstance());
    }

    public static app.core.data.repository.SessionRepository getSessionRepository(AppComponent root) {
        // The session repository is new on each call, but it wraps the shared ActivityNavigator.
        return new app.core.data.repository.SessionRepository(root.activityNavigatorProvider.get());
    }

    public static app.core.data.service.ApiService getApiService(AppComponent root) {
        return new app.core.data.service.ApiService(root.ixmeMexClientApiProvider.get());
    }

    public static app.core.data.repository.UpgradeRepository getUpgradeRepository(AppComponent root) {
        return new app.core.data.repository.UpgradeRepository(root.ixmeMexClientApiProvider.get());
    }

    public static app.core.data.repository.ApplicationRepository getApplicationRepository(AppComponent root) {
        return new app.core.data.repository.ApplicationRepository(root.ixmeMexClientApiProvider.get());
    }

    public static app.main.data.repository.EmploymentRepository getEmploymentRepository(AppComponent root) {
        return new app.main.data.repository.EmploymentRepository(root.ixmeMexClientApiProvider.get());
    }

    public static app.core.data.repository.ConfirmationRepository getConfirmationRepository(AppComponent root) {
        return new app.core.data.repository.ConfirmationRepository();
    }

    /** The Upgrade Plus flow's screens; the flow's activity drops it when it closes. */
    public static class UpgradeComponentImpl extends ChildComponent {

        /**
         * Made together with the component, so it lasts as long as the Upgrade Plus activity keeps
         * the component.
         */
        public final app.core.feature.upgrade.di.PresenterModule presenterModule = new app.core.feature.upgrade.di.PresenterModule();

        public UpgradeComponentImpl(AppComponent appComponent) {
            super(appComponent);
        }
    }

    public static app.core.domain.repository.CountryRepository getCountryRepository(AppComponent root) {
        // A new repository on each call, over the shared API client; the nationality, income and
        // work repositories below are made the same way.
        return new app.core.domain.repository.CountryRepository(root.ixmeMexClientApiProvider.get());
    }

    public static app.core.domain.repository.NationalityRepository getNationalityRepository(AppComponent root) {
        return new app.core.domain.repository.NationalityRepository(root.ixmeMexClientApiProvider.get());
    }

    public static app.core.domain.repository.IncomeRepository getIncomeRepository(AppComponent root) {
        return new app.core.domain.repository.IncomeRepository(root.ixmeMexClientApiProvider.get());
    }

    public static app.core.domain.repository.WorkRepository getWorkRepository(AppComponent root) {
        return new app.core.domain.repository.WorkRepository(root.ixmeMexClientApiProvider.get());
    }

    public static app.core.data.source.ActivityModule2 getActivityModule2(AppComponent root) {
        return new app.core.data.source.ActivityModule2(root.ixmeMexClientApiProvider.get());
    }

    /** The eKYC flow's screens; the flow's activity drops it when it closes. */
    public static class EkycComponentImpl extends ChildComponent {

        /**
         * This component's own EkycModule, separate from the instance ActivityComponentImpl holds.
         */
        public final app.core.feature.ekyc.module.EkycModule ekycModule = new app.core.feature.ekyc.module.EkycModule();

        public EkycComponentImpl(AppComponent appComponent) {
            super(appComponent);
        }
    }

    public static app.core.data.repository.BillerRepository getBillerRepository(AppComponent root) {
        return new app.core.data.repository.BillerRepository(root.ixmeMexClientApiProvider.get());
    }

    public static app.core.data.repository.FavoriteRepository getFavoriteRepository(AppComponent root) {
        return new app.core.data.repository.FavoriteRepository(root.ixmeMexClientApiProvider.get());
    }

    public static app.core.domain.repository.BankRepository getBankRepository(AppComponent root) {
        return new app.core.domain.repository.BankRepository(root.ixmeMexClientApiProvider.get());
    }

    /** The feature flags of the app's settings, for the screens that read them through a provider. */
    public app.core.config.flags.FeatureFlagProvider getFeatureFlagProvider() {
        // A new provider on each call, always reading the one memoized AppConfig.
        return new app.core.config.flags.FeatureFlagProvider(appConfigProvider.get());
    }

    /** The pay bills and favorites screens; their activities drop it when they close. */
    public static class PayBillsComponentImpl extends ChildComponent {

        public final app.main.feature.paybills.di.PayBillsModule payBillsModule = new app.main.feature.paybills.di.PayBillsModule();

        public PayBillsComponentImpl(AppComponent appComponent) {
            super(appComponent);
        }
    }

    public static AddMoneyService getAddMoneyService(AppComponent root) {
        // AddMoneyService holds only the API client, so a caller loses no state by getting its own
        // instance on each call.
        return new AddMoneyService(root.ixmeMexClientApiProvider.get());
    }

    public static WesternUnionRepository westernUnionRepository(AppComponent root) {
        return new WesternUnionRepository(root.ixmeMexClientApiProvider.get());
    }

    public static AddMoneyModule provideAddMoneyModule(AppComponent root) {
        // A new module on each call; AddMoneyComponentImpl makes its own instance instead of using
        // this one.
        return new AddMoneyModule(root.ixmeMexClientApiProvider.get());
    }

    public static CardsRepository cardsRepository(AppComponent root) {
        return new CardsRepository(root.ixmeMexClientApiProvider.get());
    }

    /** The add money screens; the activity drops it when it closes. */
    public static class AddMoneyComponentImpl extends ChildComponent {

        /**
         * Field initializers run after super(appComponent), so appComponent is already set here;
         * one module is made per component.
         */
        public final AddMoneyModule addMoneyModule = new AddMoneyModule(appComponent.ixmeMexClientApiProvider.get());
        /** Where the flow's cash-in stands, for the screens that wait for it. */
        public final Subject<AddMoneyState> addMoneyStateSubject = BehaviorSubject.<AddMoneyState>create().toSerialized();

        /**
         * The state subject belongs to the component: a new add money activity starts with no
         * state, and a screen that subscribes late still gets the latest one.
         */
        public AddMoneyComponentImpl(AppComponent appComponent) {
            super(appComponent);
        }
    }

    public static e.a.k.b.LoanRepository getLoanRepository(AppComponent root) {
        return new e.a.k.b.LoanRepository(root.ixmeMexClientApiProvider.get());
    }

    public static app.core.domain.usecase.PaymentUseCase getPaymentUseCase(AppComponent root) {
        return new app.core.domain.usecase.PaymentUseCase(root.ixmeMexClientApiProvider.get());
    }

    public static core.app.data.repository.MerchantRepository createMerchantRepository(AppComponent root) {
        // MerchantRepository holds only the API client; a new instance is made on each call.
        return new core.app.data.repository.MerchantRepository(root.ixmeMexClientApiProvider.get());
    }

    /** The payment screens' saved values. */
    public final Provider<core.app.storage.preference.PreferenceStore> preferenceStoreProvider =
            DoubleCheck.provider(() -> new core.app.storage.preference.PreferenceStore(AppComponent.this.appContext));

    /** The QR merchant payment screens; the merchant activities drop it when they close. */
    public static class MerchantComponentImpl extends ChildComponent {

        public final core.app.feature.merchant.di.MerchantModule merchantModule = new core.app.feature.merchant.di.MerchantModule();

        public MerchantComponentImpl(AppComponent appComponent) {
            super(appComponent);
        }
    }

    /** The loans screens; the loans activity drops it when it closes. */
    public static class LoansComponentImpl extends ChildComponent {

        /**
         * Two loan modules from different packages, both made with the component and dropped along
         * with it.
         */
        public final e.a.a.p.b.LoansModule loansModule = new e.a.a.p.b.LoansModule();
        public final app.core.feature.loans.di.LoanModule loanModule = new app.core.feature.loans.di.LoanModule();

        public LoansComponentImpl(AppComponent appComponent) {
            super(appComponent);
        }
    }

    /** The travel (transport ticket) screens; the travel activity drops it when it closes. */
    public static class TravelComponent extends ChildComponent {

        /**
         * Made together with the component, so the travel screens share one module until the
         * activity drops the component.
         */
        public final core.app.feature.travel.module.TravelModule travelModule = new core.app.feature.travel.module.TravelModule();

        public TravelComponent(AppComponent appComponent) {
            super(appComponent);
        }
    }

    public static core.app.data.repository.TravelRepository getTravelRepository(AppComponent root) {
        // TravelRepository holds only the API client, so each call's new instance behaves like any
        // other.
        return new core.app.data.repository.TravelRepository(root.ixmeMexClientApiProvider.get());
    }

    public static core.app.domain.usecase.TicketUseCase getTicketUseCase(AppComponent root) {
        // A new use case on each call, over the shared API client.
        return new core.app.domain.usecase.TicketUseCase(root.ixmeMexClientApiProvider.get());
    }
}
