package com.ixmemex.data.api;

import com.ixmemex.data.api.model.InviteCodeRequest;
import com.ixmemex.data.api.model.LoginRequest;
import com.ixmemex.data.api.model.OtpResponse;
import com.ixmemex.data.api.model.ReferralCodeResponse;
import com.ixmemex.data.api.model.RegistrationRequest;
import com.ixmemex.data.api.model.ResendOtpRequest;
import com.ixmemex.data.api.model.SessionResponse;
import com.ixmemex.data.api.model.VerifyOtpRequest;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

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
}
