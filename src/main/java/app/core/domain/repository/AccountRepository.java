package app.core.domain.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.AccountResponse;
import com.ixmemex.data.api.model.MobileNumberChangeRequest;
import com.ixmemex.data.api.model.OtpResponse;
import com.ixmemex.data.api.model.RecoveryEmailRequest;
import com.ixmemex.data.api.model.RecoveryEmailResponse;
import com.ixmemex.data.api.model.ResendOtpRequest;
import com.ixmemex.data.api.model.SessionResponse;
import com.ixmemex.data.api.model.VerifyOtpRequest;

import app.core.domain.model.RecoveryEmailInfo;
import app.core.domain.model.RecoveryEmailInfoImpl;
import core.app.domain.repository.OtpRepository;
import app.core.ComponentProvider;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Changes to how the signed-in account is reached: its backup email for recovery, and its
 * mobile number, which moves only once a code sent to the new number comes back. Also the account
 * as the home screen shows it (profile, balance, verification), and whether its balance is hidden.
 */
public class AccountRepository {

    public final IxmeMexClientApi api;
    public final OtpRepository otpRepository;

    public AccountRepository(IxmeMexClientApi api, OtpRepository otpRepository) {
        this.api = api;
        this.otpRepository = otpRepository;
    }

    /** The backup email; fails with the backend's "no_recovery_email" while none was added. */
    public Single<RecoveryEmailInfo> getRecoveryEmail() {
        return api.getRecoveryEmail().map(AccountRepository::toInfo);
    }

    /** Records the backup email; the backend mails its owner a link to verify it. */
    public Single<RecoveryEmailInfo> setRecoveryEmail(String email) {
        return api.setRecoveryEmail(new RecoveryEmailRequest(email)).map(AccountRepository::toInfo);
    }

    public Single<RecoveryEmailInfo> resendRecoveryEmail() {
        return api.resendRecoveryEmail().map(AccountRepository::toInfo);
    }

    /** Sends a code by SMS to the new number of the change that the password check opened. */
    public Single<OtpResponse> requestMobileNumberChange(String requestId, String mobileNumber) {
        return api.requestMobileNumberChange(new MobileNumberChangeRequest(requestId, mobileNumber));
    }

    public Single<OtpResponse> resendMobileNumberChange(String otpId) {
        return api.resendMobileNumberChange(new ResendOtpRequest(otpId));
    }

    /** The right code moves the account to the new number, and the session's account with it. */
    public Single<OtpResponse> verifyMobileNumberChange(String otpId, String code) {
        return api.verifyMobileNumberChange(new VerifyOtpRequest(otpId, code))
                .doOnSuccess(response -> {
                    SessionResponse session = otpRepository.session;
                    if (session != null && session.account != null) {
                        session.account.mobileNumber = response.mobileNumber;
                    }
                });
    }

    private static RecoveryEmailInfo toInfo(RecoveryEmailResponse response) {
        return new RecoveryEmailInfoImpl(response.email, response.verified);
    }

    // ---- the account as the home screen shows it ------------------------------------------------

    /** The last answer of GET v1/account, or the call under way; shared so screens loading together ask once. */
    private Single<AccountResponse> account;
    /** The session that {@link #account} was fetched in: a new session (another log in, sign out) fetches anew. */
    private SessionResponse accountSession;

    /** The account (profile, balance, verification), from the backend the first time, as last fetched after. */
    public synchronized Single<AccountResponse> getAccount() {
        if (account == null || accountSession != otpRepository.session) {
            accountSession = otpRepository.session;
            Single<AccountResponse> call = api.getAccount().subscribeOn(Schedulers.io()).cache();
            account = call;
            // A failed call is not kept: the next ask tries the backend again.
            call.subscribe(response -> { }, error -> forgetAccount(call));
        }
        return account;
    }

    /** The account fresh from the backend: after a transaction, or when the user pulls to refresh. */
    public synchronized Single<AccountResponse> refreshAccount() {
        account = null;
        return getAccount();
    }

    private synchronized void forgetAccount(Single<AccountResponse> call) {
        if (account == call) {
            account = null;
        }
    }

    /** Whether the user hid the balance on the home screen; it stays hidden until shown again. */
    public boolean isBalanceHidden() {
        return displayPrefs().getBoolean(KEY_BALANCE_HIDDEN, false);
    }

    public void setBalanceHidden(boolean hidden) {
        displayPrefs().edit().putBoolean(KEY_BALANCE_HIDDEN, hidden).apply();
    }

    private static final String KEY_BALANCE_HIDDEN = "balance_hidden";

    private static SharedPreferences displayPrefs() {
        return ComponentProvider.getInstance().getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    /** Page {@code page} (from 1) of the shop's products that match {@code query}. */
    public Single<com.ixmemex.data.api.model.ShopSearchResponse> searchProducts(String query, int page) {
        com.ixmemex.data.api.model.ShopRequest request = new com.ixmemex.data.api.model.ShopRequest();
        request.query = query;
        request.page = page;
        return api.searchShopProducts(request);
    }

    /** Page {@code page} (from 1) of the account's shop purchases of {@code status} ("pending", "completed", or all). */
    public Single<com.ixmemex.data.api.model.ShopPurchasesResponse> getPurchaseHistory(String status, int page) {
        com.ixmemex.data.api.model.ShopRequest request = new com.ixmemex.data.api.model.ShopRequest();
        request.status = status;
        request.page = page;
        return api.getShopPurchases(request);
    }
    /** The agent shop's category and tab names. */
    public Single<com.ixmemex.data.api.model.NegosyoShopResponse> getNegosyoShop() {
        return api.getNegosyoShop();
    }

    /** Page {@code page} (from 1) of the agent shop's products of a tab, or of those matching {@code query}. */
    public Single<com.ixmemex.data.api.model.NegosyoShopResponse> getNegosyoShopProducts(String category,
            String productType, String query, int page) {
        com.ixmemex.data.api.model.NegosyoShopRequest request = new com.ixmemex.data.api.model.NegosyoShopRequest();
        request.category = category;
        request.productType = productType;
        request.query = query;
        request.page = page;
        return api.getNegosyoShopProducts(request);
    }
}
