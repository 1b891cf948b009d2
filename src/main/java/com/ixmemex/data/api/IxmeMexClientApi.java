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
import com.ixmemex.data.api.model.OnlinePartnersRequest;
import com.ixmemex.data.api.model.AddMoneyPartnersResponse;
import com.ixmemex.data.api.model.CashInCodeResponse;
import com.ixmemex.data.api.model.CashInRequest;
import com.ixmemex.data.api.model.CodeRequest;
import com.ixmemex.domain.model.PayId;
import com.ixmemex.data.api.model.MtcnRequest;
import com.ixmemex.domain.model.WesternUnionTransaction;
import com.ixmemex.data.api.model.VaultedCardsResponse;
import com.ixmemex.data.api.model.OnlinePartnersResponse;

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

    /** A page of the partner merchants of an online payment category. */
    @POST("v1/online-payment/partners")
    Single<OnlinePartnersResponse> getOnlinePartners(@Body OnlinePartnersRequest request);

    /** A page of the shop's products whose name or description holds the query. */
    @POST("v1/shop/search")
    Single<com.ixmemex.data.api.model.ShopSearchResponse> searchShopProducts(@Body com.ixmemex.data.api.model.ShopRequest request);

    /** The biller fields a purchase of the product asks for. */
    @POST("v1/shop/fields")
    Single<com.ixmemex.data.api.model.ShopFieldsResponse> getShopProductFields(@Body com.ixmemex.data.api.model.ShopRequest request);

    /** Checks and prices a purchase; buying it takes the summary's reference number. */
    @POST("v1/shop/summary")
    Single<com.ixmemex.domain.model.PaymentSummary> getShopPaymentSummary(@Body com.ixmemex.data.api.model.ShopRequest request);

    /** Buys a priced purchase: the backend debits the balance and answers with the order. */
    @POST("v1/shop/orders")
    Single<com.ixmemex.domain.model.Order> placeShopOrder(@Body com.ixmemex.data.api.model.ShopRequest request);

    /** A page of the account's shop purchases of a status ("pending", "completed", or all), newest first. */
    @POST("v1/shop/purchases")
    Single<com.ixmemex.data.api.model.ShopPurchasesResponse> getShopPurchases(@Body com.ixmemex.data.api.model.ShopRequest request);

    /** The choice lists of the eKYC personal and address forms. */
    @GET("v1/ekyc/options")
    Single<com.ixmemex.data.api.model.EkycOptionsResponse> getEkycOptions();

    /** The kinds of ID the eKYC verification accepts. */
    @GET("v1/ekyc/id-types")
    Single<com.ixmemex.data.api.model.EkycIdTypesResponse> getEkycIdTypes();

    /** Files the signed-in user's eKYC application, files included; answers with its reference number. */
    @POST("v1/ekyc/applications")
    Single<com.ixmemex.data.api.model.EkycApplicationResponse> submitEkycApplication(
            @Body com.ixmemex.data.api.model.EkycApplicationRequest request);

    /** The signed-in user's eKYC application, status "none" when there is none. */
    @GET("v1/ekyc/application")
    Single<com.ixmemex.data.api.model.EkycApplicationResponse> getEkycApplication();

    /** Makes a new video-call validation code for the pending application and sends it by SMS. */
    @POST("v1/ekyc/application/validation-code")
    Single<com.ixmemex.data.api.model.EkycApplicationResponse> resendEkycValidationCode();

    /** Files the signed-in user's Upgrade Plus application with its ID photo; answers with its reference id. */
    @POST("v1/upgrade/applications")
    Single<com.ixmemex.data.api.model.UpgradeApplication> submitUpgradeApplication(
            @Body com.ixmemex.data.api.model.UpgradeApplication application);

    /** The signed-in user's Upgrade Plus application, status "none" when there is none. */
    @GET("v1/upgrade/application")
    Single<com.ixmemex.data.api.model.UpgradeApplication> getUpgradeApplication();

    /** Sends the submitted application's confirmation (its reference id) to the user again. */
    @POST("v1/upgrade/application/resend")
    Single<com.ixmemex.data.api.model.UpgradeApplication> resendUpgradeConfirmation();

    /** The holder of the wallet a send-money transfer would reach, for the confirmation. */
    @GET("v1/send-money/recipient")
    Single<com.ixmemex.domain.model.TransferRecipient> getSendMoneyRecipient(@Query("mobileNumber") String mobileNumber);

    /** Checks a send-money transfer and sends the SMS code that confirms it. */
    @POST("v1/send-money/otp")
    Single<com.ixmemex.data.api.model.OtpResponse> requestSendMoneyOtp(
            @Body com.ixmemex.data.api.model.SendMoneyRequest request);

    /** Moves the amount to the recipient; answers with the transfer as filed (reference, new balance). */
    @POST("v1/send-money")
    Single<com.ixmemex.domain.model.Transfer> sendMoney(@Body com.ixmemex.data.api.model.SendMoneyRequest request);

    /** The banks that transfers can go to. */
    @GET("v1/banks")
    Single<com.ixmemex.data.api.model.BanksResponse> getBanks();

    /** Sends the amount to a bank account; answers with the transfer as filed or the name check's message. */
    @POST("v1/bank-transfers")
    Single<com.ixmemex.data.api.model.BankTransferResponse> sendBankTransfer(
            @Body com.ixmemex.data.api.model.BankTransferRequest request);

    /** Sends a transfer of the new flow; a large one first answers with the otpId of the code sent by SMS. */
    @POST("v2/bank-transfers")
    Single<com.ixmemex.data.api.model.BankTransferV2Response> sendBankTransferV2(
            @Body com.ixmemex.data.api.model.BankTransferV2Request request);

    /** The biller categories of pay bills. */
    @POST("v1/bills/categories")
    Single<com.ixmemex.data.api.model.BillerCategoriesResponse> getBillerCategories();

    /** The billers of a category, or those whose name holds the query. */
    @POST("v1/bills/billers")
    Single<com.ixmemex.data.api.model.BillersResponse> getBillers(@Body com.ixmemex.data.api.model.BillsRequest request);

    /** One biller with its form: account label, amount limit, fee and fields. */
    @POST("v1/bills/biller")
    Single<com.ixmemex.data.api.model.BillerResponse> getBiller(@Body com.ixmemex.data.api.model.BillsRequest request);

    /** Checks a payment against the biller's rules and prices it; paying takes the answer's id. */
    @POST("v1/bills/validate")
    Single<com.ixmemex.domain.model.BillerTransaction> validateBill(@Body com.ixmemex.data.api.model.BillsRequest request);

    /** Pays a priced payment: the backend debits the balance and answers with the receipt. */
    @POST("v1/bills/pay")
    Single<com.ixmemex.domain.model.BillerTransaction> payBill(@Body com.ixmemex.data.api.model.BillsRequest request);

    /** The account's favorites of a type (all with none), with the count saved and the most allowed. */
    @POST("v1/favorites")
    Single<com.ixmemex.data.api.model.FavoritesResponse> getFavorites(@Body com.ixmemex.data.api.model.FavoriteRequest request);

    @POST("v1/favorites/add")
    Single<com.ixmemex.domain.model.Favorite> addFavorite(@Body com.ixmemex.data.api.model.FavoriteRequest request);

    /** Deletes a favorite; answers with the favorites left. */
    @POST("v1/favorites/delete")
    Single<com.ixmemex.data.api.model.FavoritesResponse> deleteFavorite(@Body com.ixmemex.data.api.model.FavoriteRequest request);

    /** The ways to add money open to the signed-in account, and its incoming limit. */
    @POST("v1/add-money/partners")
    Single<AddMoneyPartnersResponse> getAddMoneyPartners();

    /** A cash-in code of an amount at an over-the-counter partner. */
    @POST("v1/add-money/codes")
    Single<CashInCodeResponse> createCashInCode(@Body CashInRequest request);

    @POST("v1/add-money/codes/regenerate")
    Single<CashInCodeResponse> regenerateCashInCode(@Body CodeRequest request);

    /** A 7-Eleven payment reference of an amount. */
    @POST("v1/add-money/seven-eleven")
    Single<PayId> createPayId(@Body CashInRequest request);

    @POST("v1/add-money/seven-eleven/regenerate")
    Single<PayId> regeneratePayId(@Body CodeRequest request);

    /** The reference as it stands now: whether the cashier took the payment. */
    @POST("v1/add-money/seven-eleven/status")
    Single<PayId> getPayIdStatus(@Body CodeRequest request);

    /** The signed-in agent's (negosyo) account: status, features and help center; other accounts get 403. */
    @GET("v1/negosyo/agent")
    Single<app.core.data.model.AccountData> getAgentAccount();

    /** What a customer's add-money code tops up, for the agent to confirm. */
    @POST("v1/negosyo/top-up/lookup")
    Single<com.ixmemex.data.api.model.NegosyoTopUpResponse> lookUpNegosyoTopUp(@Body java.util.Map<String, String> body);

    /** Sends a looked-up top-up from the agent's wallet to the customer's. */
    @POST("v1/negosyo/top-up")
    Single<com.ixmemex.data.api.model.NegosyoTopUpResponse> sendNegosyoTopUp(@Body java.util.Map<String, String> body);

    /** The cards linked to the signed-in account, physical ones and the virtual card, each with its status. */
    @GET("v1/cards")
    Single<com.ixmemex.data.api.model.CardsResponse> getCards();

    /** One linked card by its fund source id ("id"): masked number, name and status. */
    @POST("v1/cards/details")
    Single<com.ixmemex.data.api.model.CardsResponse.Card> getCard(@Body java.util.Map<String, String> body);

    /** Links a physical card by its number, expiry and CVV and sets its PIN. */
    @POST("v1/cards/physical/link")
    Single<com.ixmemex.data.api.model.CardsResponse.Card> linkPhysicalCard(@Body java.util.Map<String, String> body);

    /** Sets a card's new PIN ("id", "pin"); the account password ("password") confirms it. */
    @POST("v1/cards/pin")
    Single<com.ixmemex.data.api.model.CardsResponse> changeCardPin(@Body java.util.Map<String, String> body);

    @GET("v1/cards/block-reasons")
    Single<com.ixmemex.data.api.model.CardsResponse> getBlockReasons();

    /** Blocks a card ("id") for a reason ("reason"); the card's PIN ("pin") confirms it. */
    @POST("v1/cards/block")
    Single<com.ixmemex.data.api.model.CardsResponse> blockCard(@Body java.util.Map<String, String> body);

    /** The account's virtual card in full (number, CVV2, expiry); status "none" when it has none yet. */
    @GET("v1/cards/virtual")
    Single<com.ixmemex.data.api.model.CardsResponse.Card> getVirtualCard();

    @POST("v1/cards/virtual/activate")
    Single<com.ixmemex.data.api.model.CardsResponse.Card> activateVirtualCard(@Body java.util.Map<String, String> body);

    @POST("v1/cards/virtual/renew")
    Single<com.ixmemex.data.api.model.CardsResponse.Card> renewVirtualCard(@Body java.util.Map<String, String> body);

    /** A padala sender by mobile number and last name; an SMS code goes to the sender's number. */
    @POST("v1/negosyo/padala/customer")
    Single<com.ixmemex.data.api.model.PadalaResponses.CustomerLookup> lookUpPadalaCustomer(@Body java.util.Map<String, String> body);

    /** Registers the customer of an SMS code request ("verificationCode"): details, address, ID and photos (base64 JPEG). */
    @POST("v1/negosyo/padala/customer/register")
    Single<com.ixmemex.data.api.model.PadalaResponses.Registration> registerPadalaCustomer(@Body java.util.Map<String, String> body);

    @POST("v1/negosyo/padala/otp/verify")
    Single<com.ixmemex.data.api.model.PadalaResponses.Code> verifyPadalaCode(@Body java.util.Map<String, String> body);

    @POST("v1/negosyo/padala/otp/resend")
    Single<com.ixmemex.data.api.model.PadalaResponses.OtpRequest> resendPadalaCode(@Body java.util.Map<String, String> body);

    /** What a padala costs (fee, the agent's commission), before it is sent. */
    @POST("v1/negosyo/padala/quote")
    Single<com.ixmemex.data.api.model.PadalaResponses.Transfer> quotePadala(@Body java.util.Map<String, String> body);

    @POST("v1/negosyo/padala")
    Single<com.ixmemex.data.api.model.PadalaResponses.Transfer> sendPadala(@Body java.util.Map<String, String> body);

    /** The account's loan offers and its loans. */
    @POST("v1/loans")
    Single<com.ixmemex.data.api.model.LoansResponse> getLoans();

    /** An offer's terms for the account. */
    @POST("v1/loans/product")
    Single<com.ixmemex.domain.model.LoanProductDetails> getLoanProduct(@Body com.ixmemex.data.api.model.LoanRequest request);

    /** Applies for an offer: the backend sends an SMS code and answers with the application's reference. */
    @POST("v1/loans/apply")
    Single<app.core.domain.model.LoanApplication> applyForLoan(@Body com.ixmemex.data.api.model.LoanRequest request);

    /** The application's code: the loan is made and disbursed to the wallet. */
    @POST("v1/loans/verify")
    Single<com.ixmemex.domain.model.VerifyLoans> verifyLoan(@Body com.ixmemex.data.api.model.LoanRequest request);

    /** The customer of a remittance to pay out; an SMS code that opens the claim goes to the customer. */
    @POST("v1/negosyo/claim/customer")
    Single<com.ixmemex.data.api.model.PadalaResponses.CustomerLookup> lookUpClaimCustomer(@Body java.util.Map<String, String> body);

    /** The Western Union transfer to the signed-in user with this MTCN. */
    @POST("v1/add-money/western-union/lookup")
    Single<WesternUnionTransaction> lookUpWesternUnion(@Body MtcnRequest request);

    /** Receives the transfer into the wallet: the answer has the reference and the new balance. */
    @POST("v1/add-money/western-union/receive")
    Single<WesternUnionTransaction> receiveWesternUnion(@Body CodeRequest request);

    /** The signed-in user's saved cards. */
    @POST("v1/add-money/cards")
    Single<VaultedCardsResponse> getVaultedCards();

    /** Forgets a saved card; the answer is the cards left. */
    @POST("v1/add-money/cards/delete")
    Single<VaultedCardsResponse> deleteVaultedCard(@Body CodeRequest request);

    /** A pull of money from a card or a bank into the wallet, to be confirmed. */
    @POST("v1/add-money/pull-funds")
    Single<com.ixmemex.domain.model.CreatePullFunds> createPullFunds(@Body com.ixmemex.data.api.model.PullFundsRequest request);

    /** Confirms a created pull: the answer names the card issuer's or bank's page that approves it. */
    @POST("v1/add-money/pull-funds/execute")
    Single<com.ixmemex.domain.model.ExecutePullFunds> executePullFunds(@Body com.ixmemex.data.api.model.PullFundsRequest request);
    /** The agent shop's category and its tabs (product types). */
    @GET("v1/negosyo/shop")
    Single<com.ixmemex.data.api.model.NegosyoShopResponse> getNegosyoShop();

    /** A page of the agent shop's products of a tab, or of those matching a query. */
    @POST("v1/negosyo/shop/products")
    Single<com.ixmemex.data.api.model.NegosyoShopResponse> getNegosyoShopProducts(@Body com.ixmemex.data.api.model.NegosyoShopRequest request);

    /** Checks and prices an agent's sale; buying it takes the summary's reference number. */
    @POST("v1/negosyo/shop/summary")
    Single<com.ixmemex.domain.model.PaymentSummary> getNegosyoShopSummary(@Body com.ixmemex.data.api.model.NegosyoShopRequest request);

    /** Buys a priced sale from the agent's wallet and answers with the order. */
    @POST("v1/negosyo/shop/orders")
    Single<com.ixmemex.domain.model.Order> placeNegosyoShopOrder(@Body com.ixmemex.data.api.model.NegosyoShopRequest request);

    /** The payment a merchant created for a dynamic QR code (merchant and amount). */
    @GET("v1/merchant/payment")
    Single<com.ixmemex.domain.model.MerchantPayment> getMerchantPayment(@Query("id") String paymentId);

    /** Pays a QR merchant; the answer is the paid payment with its reference and the balance left. */
    @POST("v1/merchant/pay")
    Single<com.ixmemex.domain.model.MerchantPayment> payMerchant(@Body com.ixmemex.data.api.model.MerchantPaymentRequest request);

    /** The transport operators that sell tickets in the app. */
    @GET("v1/travel/operators")
    Single<com.ixmemex.data.api.model.TravelOperatorsResponse> getTravelOperators();

    /** One operator's routes, each with its stops. */
    @GET("v1/travel/routes")
    Single<com.ixmemex.data.api.model.TravelRoutesResponse> getTravelRoutes(@Query("operatorId") String operatorId);

    /** The price of a trip (fare, fee, total) and the balance it would come out of; nothing is bought. */
    @POST("v1/travel/quote")
    Single<com.ixmemex.domain.model.TicketPurchaseConfirmation> quoteTravelTicket(@Body com.ixmemex.data.api.model.TicketRequest request);

    /** Buys the ticket of a trip: the total leaves the balance; the answer is the issued ticket. */
    @POST("v1/travel/tickets")
    Single<com.ixmemex.domain.model.PurchasedTicket> buyTravelTicket(@Body com.ixmemex.data.api.model.TicketRequest request);
}
