package com.ixmemex.data.api;

import com.ixmemex.data.api.model.AccountLimitsResponse;
import com.ixmemex.data.api.model.AccountResponse;
import com.ixmemex.data.api.model.ActivitiesResponse;
import com.ixmemex.data.api.model.BalanceResponse;
import com.ixmemex.data.api.model.InviteCodeRequest;
import com.ixmemex.data.api.model.ChangePasswordRequest;
import com.ixmemex.data.api.model.ConsentsRequest;
import com.ixmemex.data.api.model.LockScreenRequest;
import com.ixmemex.data.api.model.MessageResponse;
import com.ixmemex.data.api.model.MissionsResponse;
import com.ixmemex.data.api.model.MobileNumberChangeRequest;
import com.ixmemex.data.api.model.MobileNumberChangeResponse;
import com.ixmemex.data.api.model.PasswordRequest;
import com.ixmemex.data.api.model.ProfileResponse;
import com.ixmemex.data.api.model.PublicNameRequest;
import com.ixmemex.data.api.model.RecoveryEmailRequest;
import com.ixmemex.data.api.model.RecoveryEmailResponse;
import com.ixmemex.data.api.model.SettingsResponse;
import com.ixmemex.data.api.model.LoginRequest;
import com.ixmemex.data.api.model.OtpResponse;
import com.ixmemex.data.api.model.ReferralCodeResponse;
import com.ixmemex.data.api.model.RegistrationRequest;
import com.ixmemex.data.api.model.ResendOtpRequest;
import com.ixmemex.data.api.model.SessionResponse;
import com.ixmemex.data.api.model.ProductsResponse;
import com.ixmemex.data.api.model.ServicesResponse;
import com.ixmemex.data.api.model.VerifyOtpRequest;
import com.ixmemex.data.api.model.VoucherClaimResponse;
import com.ixmemex.data.api.model.VoucherRequest;
import com.ixmemex.data.api.model.VoucherResponse;
import com.ixmemex.data.api.model.VouchersMaintenanceResponse;
import com.ixmemex.data.api.model.VouchersRequest;
import com.ixmemex.data.api.model.VouchersResponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The wallet backend's client API: login, registration and their SMS one-time codes. Paths are relative
 * to the base URL; a 4xx reply carries an {@link com.ixmemex.data.api.model.ErrorResponse} body.
 */
public interface IxmeMexClientApi {
    /** Checks the credentials and sends a code by SMS. */
    @POST("v1/auth/login")
    Single<OtpResponse> login(@Body LoginRequest request);

    @POST("v1/auth/otp/verify")
    Single<SessionResponse> verifyLoginOtp(@Body VerifyOtpRequest request);

    /**
     * The password again for the signed-in session after the app locked it for idling; the
     * backend answers with a fresh session in its place.
     */
    @POST("v1/auth/relogin")
    Single<SessionResponse> relogin(@Body LoginRequest request);

    /** Sends a new code for the same otpId. */
    @POST("v1/auth/otp/resend")
    Single<OtpResponse> resendLoginOtp(@Body ResendOtpRequest request);

    /** Checks the details and sends a code by SMS; the account is made only once it is verified. */
    @POST("v1/registration")
    Single<OtpResponse> register(@Body RegistrationRequest request);

    @POST("v1/registration/verify")
    Single<SessionResponse> verifyRegistrationOtp(@Body VerifyOtpRequest request);

    @POST("v1/registration/resend")
    Single<OtpResponse> resendRegistrationOtp(@Body ResendOtpRequest request);

    /** The signed-in account's own invite code. Signed-in calls carry the session in the Authorization header. */
    @POST("v1/referral/code")
    Single<ReferralCodeResponse> getReferralCode();

    /** Enters a friend's invite code for the signed-in account: another account's code, once per account. */
    @POST("v1/referral/invite-code")
    Completable submitInviteCode(@Body InviteCodeRequest request);

    /**
     * A page of the signed-in account's activity, newest first; pages count from 1. With
     * {@code dismissed} false, the activities dismissed from the home screen are left out; null
     * gives them all.
     */
    @GET("v1/activities")
    Single<ActivitiesResponse> getActivities(@Query("page") int page, @Query("size") int size,
            @Query("dismissed") Boolean dismissed);

    /** Takes the activity off the home screen's recent list; the history keeps it. */
    @POST("v1/activities/{id}/dismiss")
    Completable dismissActivity(@Path("id") String id);

    @POST("v1/activities/{id}/read")
    Completable markActivityRead(@Path("id") String id);

    /** The signed-in account's balance and the fund sources it pays from. */
    @GET("v1/balance")
    Single<BalanceResponse> getBalance();

    /** The signed-in account's profile and wallet balance. */
    @GET("v1/account")
    Single<AccountResponse> getAccount();

    /** The services the signed-in account can use, each with where a tap on it leads. */
    @GET("v1/services")
    Single<ServicesResponse> getServices();

    /** The shop's products of {@code category} (Load, Treats, Others). */
    @GET("v1/shop/products")
    Single<ProductsResponse> getProducts(@Query("category") String category);

    /** The signed-in account as the profile menu shows it: name, number, upgrade status. */
    @POST("v1/profile")
    Single<ProfileResponse> getProfile();

    /** Ends the session of the Authorization header. */
    @POST("v1/auth/logout")
    Completable logout();

    /** Checks the current password and stores the new one. */
    @POST("v1/account/password")
    Single<MessageResponse> changePassword(@Body ChangePasswordRequest request);

    /** Records the backup email for account recovery and mails its owner a link to verify it. */
    @POST("v1/account/recovery-email")
    Single<RecoveryEmailResponse> setRecoveryEmail(@Body RecoveryEmailRequest request);

    /** The backup email and whether it was verified; a 404 when none was added. */
    @POST("v1/account/recovery-email/status")
    Single<RecoveryEmailResponse> getRecoveryEmail();

    /** Mails the verification link again. */
    @POST("v1/account/recovery-email/resend")
    Single<RecoveryEmailResponse> resendRecoveryEmail();

    @POST("v1/settings")
    Single<SettingsResponse> getSettings();

    @POST("v1/settings/lock-screen")
    Single<SettingsResponse> setLockScreen(@Body LockScreenRequest request);

    /** Shows or hides the public name; takes the account's password. */
    @POST("v1/settings/public-name")
    Single<SettingsResponse> setPublicName(@Body PublicNameRequest request);

    @POST("v1/settings/consents")
    Single<SettingsResponse> setConsents(@Body ConsentsRequest request);

    /** The password check that opens a change of mobile number. */
    @POST("v1/account/mobile-number/password")
    Single<MobileNumberChangeResponse> startMobileNumberChange(@Body PasswordRequest request);

    /** Sends a code by SMS to the new number of the change. */
    @POST("v1/account/mobile-number")
    Single<OtpResponse> requestMobileNumberChange(@Body MobileNumberChangeRequest request);

    /** The right code moves the account to the new number. */
    @POST("v1/account/mobile-number/verify")
    Single<OtpResponse> verifyMobileNumberChange(@Body VerifyOtpRequest request);

    @POST("v1/account/mobile-number/resend")
    Single<OtpResponse> resendMobileNumberChange(@Body ResendOtpRequest request);

    /** The signed-in account's limits per period and how much of each is used. */
    @POST("v1/account/limits")
    Single<AccountLimitsResponse> getAccountLimits();

    /** The missions running now for the signed-in account, with the account's progress in each. */
    @POST("v1/missions")
    Single<MissionsResponse> getMissions();

    /** A page of the signed-in account's vouchers of one status, newest first. */
    @POST("v1/vouchers")
    Single<VouchersResponse> getVouchers(@Body VouchersRequest request);

    @POST("v1/vouchers/details")
    Single<VoucherResponse> getVoucher(@Body VoucherRequest request);

    /** Claims the voucher: the backend records it (and credits a monetary one) and answers with the record. */
    @POST("v1/vouchers/claim")
    Single<VoucherClaimResponse> claimVoucher(@Body VoucherRequest request);

    /** Whether the vouchers service is down for maintenance. */
    @POST("v1/vouchers/maintenance")
    Single<VouchersMaintenanceResponse> getVouchersMaintenance();
}
