/*
 * Shows one inbox activity entry as a detail dialog, fills it row by row, and passes share text to
 * the host activity. newInstance stores the entry in the arguments. onCreate builds the presenter
 * from app-component providers and attaches this fragment as its view. onViewCreated then reads
 * the entry and, for every row, either hides the row or fills it through presenter.getView(),
 * choosing rows, photo, colors and status text from the entry's type, code, status and billerId
 * strings. The UserActivityView methods below are thin setters over the bound views, and the share
 * methods format text, log an analytics event and hand the result to ShareListener.
 */
package com.ixmemex.ui.dashboard.view.dialog.impl;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.$$AutoValue_ActivityDescription;
import com.ixmemex.domain.model.$$AutoValue_Biller;
import com.ixmemex.domain.model.$$AutoValue_BillerDynamicField;
import com.ixmemex.domain.model.$$AutoValue_Fee;
import com.ixmemex.domain.model.$$AutoValue_UserActivity;
import com.ixmemex.domain.model.Biller;
import com.ixmemex.domain.model.BillerDynamicField;
import com.ixmemex.domain.model.UserActivity;

import app.core.ComponentProvider;
import app.core.common.util.StringUtils;
import core.app.common.view.BaseDialogFragment;
import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;
import app.core.common.util.DateUtils;
import app.core.common.util.ImageLoadListener;
import core.app.common.util.Preconditions;
import app.core.common.util.TextFormatter;
import app.core.data.cache.BillerStore;
import app.core.data.cache.ContactStore;
import app.core.data.config.AppConfig;
import app.main.data.receipt.ReceiptRepository;
import app.core.domain.model.Contact;
import app.core.domain.model.ContactData;
import app.core.domain.model.FundSource;
import e.a.k.b.AccountBalanceUseCase;
import app.core.feature.inbox.presenter.activity.UserActivityPresenter;
import app.core.feature.inbox.view.dialog.UserActivityView;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;
import com.squareup.picasso.RequestCreator;

import java.util.Map;

import org.joda.time.DateTime;

public class UserActivityDialogFragment extends BaseDialogFragment implements UserActivityView {

    /**
     * The entry is stored under "user_activity", the same key onViewCreated reads back; a fragment
     * created without these arguments skips the whole fill step in onViewCreated.
     */
    public static UserActivityDialogFragment newInstance(UserActivity userActivity) {
        Bundle args = new Bundle();
        args.putParcelable("user_activity", userActivity);
        UserActivityDialogFragment fragment = new UserActivityDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Most rows pair a container view with a value TextView: the hide method sets the container to
     * GONE and the set method fills the TextView. Setters never change visibility, so a row stays
     * visible only if the layout shows it and no hide call ran.
     */
    @BindView(R.id.view_dialog_activity_payment_details_close)
    public View mViewClose;

    @BindView(R.id.imageview_dialog_activity_payment_details_inbox_message_photo)
    public ImageView mImageViewPhoto;

    @BindView(R.id.textview_dialog_activity_payment_details_inbox_message_action_and_target)
    public TextView mTextViewActionAndTarget;

    /**
     * Hidden directly rather than through a container, and read back by isMessageVisible.
     */
    @BindView(R.id.textview_dialog_activity_payment_details_inbox_message_message)
    public TextView mTextViewMessage;

    @BindView(R.id.view_dialog_activity_payment_details_inbox_message_date)
    public View mViewDate;

    @BindView(R.id.textview_dialog_activity_payment_details_inbox_message_date_value)
    public TextView mTextViewDate;

    @BindView(R.id.view_dialog_activity_payment_details_inbox_message_reference_id)
    public View mViewReferenceId;

    @BindView(R.id.textview_dialog_activity_payment_details_inbox_message_reference_id_value)
    public TextView mTextViewReferenceId;

    @BindView(R.id.view_dialog_activity_payment_details_inbox_message_recipient)
    public View mViewRecipient;

    @BindView(R.id.textview_dialog_activity_payment_details_inbox_message_recipient_value)
    public TextView mTextViewRecipient;

    @BindView(R.id.view_dialog_activity_payment_details_inbox_message_source_of_fund)
    public View mViewFundSource;

    @BindView(R.id.textview_dialog_activity_payment_details_inbox_message_fund_source_value)
    public TextView mTextViewFundSource;

    @BindView(R.id.view_dialog_activity_payment_details_inbox_message_account_type)
    public View mViewAccountType;

    @BindView(R.id.textview_dialog_activity_payment_details_inbox_message_account_type_value)
    public TextView mTextViewAccountType;

    @BindView(R.id.view_dialog_activity_payment_details_inbox_message_account_name)
    public View mViewAccountName;

    @BindView(R.id.textview_dialog_activity_payment_details_inbox_message_account_name_value)
    public TextView mTextViewAccountName;

    @BindView(R.id.view_dialog_activity_payment_details_inbox_message_account_number)
    public View mViewAccountNumber;

    /**
     * Label of the account-number row; setAccountNumber replaces it with either the default label
     * or a per-biller label from config.
     */
    @BindView(R.id.textview_dialog_activity_payment_details_inbox_message_account_number_text)
    public TextView mTextViewAccountNumberText;

    @BindView(R.id.textview_dialog_activity_payment_details_inbox_message_account_number_value)
    public TextView mTextViewAccountNumber;

    @BindView(R.id.view_dialog_activity_payment_details_inbox_message_product)
    public View mViewProductName;

    @BindView(R.id.textview_dialog_activity_payment_details_inbox_message_product_value)
    public TextView mTextViewProductName;

    @BindView(R.id.view_dialog_activity_payment_details_inbox_message_amount)
    public View mViewAmount;

    @BindView(R.id.textview_dialog_activity_payment_details_inbox_message_product_amount)
    public TextView mTextViewAmount;

    @BindView(R.id.view_dialog_activity_payment_details_inbox_message_transaction_fee)
    public View mViewTransactionFee;

    @BindView(R.id.textview_dialog_activity_payment_details_inbox_message_transaction_fee_value)
    public TextView mTextViewTransactionFee;

    /**
     * Label of the fee row, replaced by setPayBillsTransactionFeeLabel or by the fee's own label.
     */
    @BindView(R.id.textview_dialog_activity_payment_details_inbox_message_transaction_fee)
    public TextView mTextViewTransactionFeeLabel;

    @BindView(R.id.view_dialog_activity_payment_details_inbox_message_authorized_amount)
    public View mViewAuthorizedAmount;

    @BindView(R.id.textview_dialog_activity_payment_details_inbox_message_authorized_amount_value)
    public TextView mTextViewAuthorizedAmount;

    /**
     * Replaced with the absorbed-amount label when the status is void.
     */
    @BindView(R.id.textview_dialog_activity_payment_details_inbox_message_authorized_amount_text)
    public TextView mTextViewAuthorizedAmountLabel;

    @BindView(R.id.view_dialog_activity_payment_details_inbox_message_authorized_date)
    public View mViewAuthorizedDate;

    @BindView(R.id.textview_dialog_activity_payment_details_inbox_message_authorized_date_value)
    public TextView mTextViewAuthorizedDate;

    @BindView(R.id.view_dialog_activity_payment_details_inbox_message_reason)
    public View mViewReason;

    @BindView(R.id.textview_dialog_activity_payment_details_inbox_message_reason_value)
    public TextView mTextViewReason;

    /**
     * Only ever made visible, by showInstapayLogo for INSTASEND and INSTASENDR codes.
     */
    @BindView(R.id.view_dialog_activity_payment_details_inbox_message_instapay)
    public ImageView mImageViewInstapay;

    /**
     * Receives one inflated label and value row per dynamic field, appended in list order.
     */
    @BindView(R.id.linearlayout_dialog_activity_payment_details_inbox_message_dynamic_fields)
    public ViewGroup mViewGroupDynamicFields;

    @BindView(R.id.view_dialog_activity_payment_details_inbox_message_receipt_no)
    public View mViewReceiptNo;

    @BindView(R.id.textview_dialog_activity_payment_details_inbox_message_receipt_no_value)
    public TextView mTextViewReceiptNo;

    /**
     * Label of the receipt row, swapped for the BIR label when billerId is BIR.
     */
    @BindView(R.id.textview_view_dialog_activity_payment_details_inbox_message_receipt_no)
    public TextView mTextViewLabelReceiptNo;

    /**
     * Made visible only by showShare, for MBILL entries whose status is authorized or posted.
     */
    @BindView(R.id.view_dialog_activity_payment_details_inbox_message_share)
    public View mViewShare;

    @BindView(R.id.view_dialog_activity_payment_details_inbox_message_forex_divider)
    public View mMessageForexDivider;

    /**
     * Holds the status text chosen from code and status; hiding acts on this TextView itself, and
     * isForexVisible reads its visibility.
     */
    @BindView(R.id.view_dialog_activity_payment_details_inbox_message_forex)
    public TextView mTextViewForex;

    @BindView(R.id.textview_dialog_activity_payment_details_inbox_message_purpose)
    public TextView mTextViewPurpose;

    @BindView(R.id.view_dialog_activity_payment_details_inbox_message_purpose)
    public View mViewPurpose;

    /**
     * Shown only for posted BIR entries whose code is not MBILLR, hidden otherwise.
     */
    @BindView(R.id.view_dialog_activity_payment_details_inbox_message_payment_confirmation_receipt)
    public TextView mTextViewPaymentConfirmationReceipt;

    /**
     * Created and attached in onCreate, detached in onDestroy; onViewCreated also reads the
     * account-balance use case and config from it.
     */
    public UserActivityPresenter presenter;

    /**
     * The host activity itself, cast in onCreate; both share methods deliver their text here.
     */
    public ShareListener listener;

    /**
     * Must be implemented by the hosting activity, since onCreate casts getActivity() to this
     * type.
     */
    public interface ShareListener {
        void onShare(String shareString);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //disables the default title; the dialog's window takes no feature once its content is set
        setStyle(STYLE_NO_TITLE, getTheme());
        // Throws ClassCastException if the host activity does not implement ShareListener.
        listener = (ShareListener) getActivity();

        // The presenter is assembled by hand from the inbox component's app component: the tracker
        // for share analytics, the account-balance use case for fund-source names, the receipt
        // repository, and the config that supplies account-number labels.
        AppComponent.InboxComponentImpl component =
                (AppComponent.InboxComponentImpl) ComponentProvider.getInstance().getInboxComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        AccountBalanceUseCase accountBalanceUseCase = AppComponent.getAccountBalanceUseCase(component.appComponent);
        ReceiptRepository receiptRepository = component.appComponent.receiptRepositoryProvider.get();
        AppConfig appConfig = component.appComponent.appConfigProvider.get();
        UserActivityPresenter userActivityPresenter =
                new UserActivityPresenter(accountBalanceUseCase, receiptRepository, appConfig);
        Preconditions.checkNotNull(userActivityPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = userActivityPresenter;
        // Attaching here, before onViewCreated runs, is needed because onViewCreated issues all of
        // its display calls through presenter.getView().
        userActivityPresenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_user_activity, container, false);
    }

    @Override
    public void onDestroy() {
        // Undoes the attachView from onCreate before the fragment finishes being destroyed.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog window exists by onStart, so it is styled here: the transparent background
        // drops the default window color, and the layout spans the full width while its height
        // follows the content. The null checks cover a fragment that is not showing as a dialog.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getDialog().setCanceledOnTouchOutside(false);

        Bundle args = getArguments();
        if (args != null) {
            UserActivity userActivity = args.getParcelable("user_activity");
            // Runs before the fund-source lookup further down, which reads names from this same
            // use case.
            presenter.accountBalanceUseCase.execute();
            // The casts expose the fields of the entry and its description directly; type and code
            // are dereferenced with equals, so both must be non-null.
            $$AutoValue_UserActivity details = ($$AutoValue_UserActivity) userActivity;
            String type = details.type;
            String code = details.code;
            $$AutoValue_ActivityDescription description = ($$AutoValue_ActivityDescription) details.activityDescription;
            String action = description.action;
            String target = description.target;
            // money transfers show the saved contact's name instead of the raw target
            if (type.equals("Send Money") || code.equals("MONEYINCR")) {
                // The target is replaced only when the contact lookup returns something
                // StringUtils.isEmpty accepts; otherwise the raw target from the description stays
                // in the heading.
                Contact contact = ContactStore.getInstance().find(description.target);
                if (!StringUtils.isEmpty(contact)) {
                    target = ((ContactData) contact).name;
                }
            }
            // Action and target are joined by one space, so an empty target leaves a trailing
            // space.
            presenter.getView().setActionAndTarget(action + " " + target);
            // The tests are case-insensitive and tolerate nulls because the literal is the
            // receiver; for example billerId bir, status POSTED and code MBILL shows the receipt,
            // while code MBILLR hides it.
            if ("BIR".equalsIgnoreCase(details.billerId) && "posted".equalsIgnoreCase(details.status)
                    && !"MBILLR".equalsIgnoreCase(details.code)) {
                presenter.getView().showPaymentConfirmationReceipt();
            } else {
                presenter.getView().hidePaymentConfirmationReceipt();
            }
            // Photo choice, in order: INSTASEND or INSTASENDR shows the logo and hides the photo;
            // Send Money or MONEYINCR shows the default user image, then the contact photo if it
            // has a URL; MBILL or MBILLR shows the default biller image, then the biller logo if
            // the biller is cached; any other code hides the photo.
            if (!"INSTASEND".equalsIgnoreCase(code) && !"INSTASENDR".equalsIgnoreCase(code)) {
                if (!type.equals("Send Money") && !code.equals("MONEYINCR")) {
                    if (!code.equals("MBILL") && !code.equals("MBILLR")) {
                        presenter.getView().hidePhoto();
                    } else {
                        // The default is set first so it remains when billerId is empty or the
                        // store has no such biller.
                        presenter.getView().showDefaultBillerPhoto();
                        if (!StringUtils.isEmpty(details.billerId)) {
                            // The biller comes from the cached store, and its logo field is turned
                            // into a loadable URL by TextFormatter.toImageUrl.
                            Biller biller = BillerStore.getInstance().getBiller(details.billerId);
                            if (!StringUtils.isEmpty(biller)) {
                                String imageUrl = TextFormatter.toImageUrl((($$AutoValue_Biller) biller).logo);
                                presenter.getView().showBillerImage(imageUrl);
                            }
                        }
                    }
                } else {
                    // Same default-then-replace pattern as the biller branch, keyed by the
                    // description's target.
                    presenter.getView().showDefaultUserPhoto();
                    Contact contact = ContactStore.getInstance().find(description.target);
                    if (!StringUtils.isEmpty(contact)) {
                        ContactData contactData = (ContactData) contact;
                        if (!StringUtils.isEmpty(contactData.photoUrl)) {
                            presenter.getView().showContactPhoto(contactData.photoUrl);
                        }
                    }
                }
            } else {
                presenter.getView().showInstapayLogo();
                presenter.getView().hidePhoto();
            }
            if (StringUtils.isEmpty(details.recipient)) {
                presenter.getView().hideRecipient();
            } else {
                presenter.getView().setRecipient(details.recipient);
            }
            // A dynamic account type takes priority over details.accountType; the row is hidden
            // only when both are empty.
            if (StringUtils.isEmpty(details.accountType) && StringUtils.isEmpty(userActivity.getDynamicAccountType())) {
                presenter.getView().hideAccountType();
            } else if (!StringUtils.isEmpty(userActivity.getDynamicAccountType())) {
                presenter.getView().setAccountType(userActivity.getDynamicAccountType());
            } else {
                presenter.getView().setAccountType(details.accountType);
            }
            if (StringUtils.isEmpty(details.accountNumber) && StringUtils.isEmpty(userActivity.getDynamicAccountNumber())) {
                presenter.getView().hideAccountNumber();
            } else {
                String defaultLabel = "Account Number";
                // A dynamic account number always uses the default label, while a stored number
                // may get a per-biller label. Example: if the config maps this entry's billerId to
                // a custom label, that label is shown; a billerId missing from the map falls back
                // to Account Number.
                if (!StringUtils.isEmpty(userActivity.getDynamicAccountNumber())) {
                    presenter.getView().setAccountNumber(defaultLabel, userActivity.getDynamicAccountNumber());
                } else {
                    // billers may define their own label for the account number
                    Map<String, String> labels = presenter.appConfig.getAccountNumberLabels();
                    String label = labels.containsKey(details.billerId) ? labels.get(details.billerId) : defaultLabel;
                    presenter.getView().setAccountNumber(label, details.accountNumber);
                }
            }
            if (StringUtils.isEmpty(details.productName)) {
                presenter.getView().hideProductName();
            } else {
                presenter.getView().setProductName(details.productName);
            }
            // Money In colors the amount with the accent; Card Pull Funds, a void status or code
            // BPFF in any case colors it as an error. Money In is tested first, so it wins even
            // when the status is void.
            if (details.type.equals("Money In")) {
                presenter.getView().highlightAmount();
            } else if (details.type.equals("Card Pull Funds") || details.status.equals("void")
                    || "BPFF".equalsIgnoreCase(details.code)) {
                presenter.getView().markAmountAsError();
            }
            // The amount row needs both the amount object and its value. For a posted MBILL,
            // matched case-sensitively, the text is rewritten with a prefix, so if toDisplayString
            // gives 150.00 the row reads (Completed) 150.00.
            if (!StringUtils.isEmpty(details.amount) && !StringUtils.isEmpty(details.amount.value)) {
                String amount = details.amount.toDisplayString();
                presenter.getView().setAmount(amount);
                if (!StringUtils.isEmpty(details.code) && details.code.equals("MBILL") && details.status.equals("posted")) {
                    presenter.getView().setAmount("(Completed) " + amount);
                }
            } else {
                presenter.getView().hideAmount();
            }
            if (StringUtils.isEmpty(details.fundSource)) {
                presenter.getView().hideFundSource();
            } else {
                // The stored fund source is looked up through the account-balance use case, and
                // the name of the returned FundSource is what is shown.
                presenter.getView().setFundSource(
                        ((FundSource) presenter.accountBalanceUseCase.getFundSource(details.fundSource)).name);
            }
            // Emptiness is checked on the raw date string, but the displayed value is formatted
            // from the entry's getDateTime().
            if (StringUtils.isEmpty(details.date)) {
                presenter.getView().hideDate();
            } else {
                presenter.getView().setDate(DateUtils.formatDate(userActivity.getDateTime()));
            }
            // Fields are appended in list order. A returnPeriod value is reparsed from MM/dd/yyyy
            // into a day, full month and year form before display, and every other value is shown
            // as stored.
            if (userActivity.hasDynamicFields()) {
                for (BillerDynamicField field : details.dynamicFields) {
                    $$AutoValue_BillerDynamicField dynamicField = ($$AutoValue_BillerDynamicField) field;
                    if ("returnPeriod".equals(dynamicField.key)) {
                        String returnPeriod = DateUtils.convertFormat("MM/dd/yyyy", dynamicField.value, "dd MMMM YYYY");
                        presenter.getView().addDynamicField(dynamicField.label, returnPeriod);
                        continue;
                    }
                    presenter.getView().addDynamicField(dynamicField.label, dynamicField.value);
                }
            }
            if (StringUtils.isEmpty(details.referenceId)) {
                presenter.getView().hideReferenceId();
            } else {
                presenter.getView().setReferenceId(details.referenceId);
            }
            if (StringUtils.isEmpty(details.receiptNo)) {
                presenter.getView().hideReceiptNo();
            } else {
                presenter.getView().setReceiptNo(details.receiptNo);
            }
            // Runs after the receipt row is decided, so a BIR entry with no receipt number gets
            // its label changed on a row that is already hidden.
            if ("BIR".equalsIgnoreCase(details.billerId)) {
                presenter.getView().showBirReceiptNoLabel();
            }
            if (StringUtils.isEmpty(details.reason)) {
                presenter.getView().hideReason();
            } else {
                presenter.getView().setReason(details.reason);
            }
            // An empty message hides both message and purpose; codes INSTASEND and INSTASENDR in
            // any case move a non-empty message into the purpose row; every other code shows it as
            // message text. Reaching the second test means the message is non-empty, so its
            // INSTASENDR part reduces to the code check.
            if (StringUtils.isEmpty(details.message)) {
                presenter.getView().hideMessage();
                presenter.getView().hidePurpose();
            } else if (!"INSTASEND".equalsIgnoreCase(details.code)
                    && (!"INSTASENDR".equalsIgnoreCase(details.code) || StringUtils.isEmpty(details.message))) {
                // Newlines become <br /> before HTML parsing, which would otherwise fold them into
                // spaces, and toString keeps plain text only. Example: A\nB becomes A<br />B and
                // displays on two lines.
                String message = details.message.replace("\n", "<br />");
                presenter.getView().showMessage(Html.fromHtml(message).toString());
                presenter.getView().hidePurpose();
            } else {
                // InstaPay transfers show the message as the purpose
                presenter.getView().hideMessage();
                presenter.getView().setPurpose(details.message);
            }
            // First divider update, after message visibility is final; it runs again once the
            // status text has been decided below.
            presenter.updateMessageForexDivider();
            // Java binds && before ||, so the row is hidden unless code is ACWOFUS or CALERT and
            // status is posted or void. Example: CALERT with status authorized hides it; ACWOFUS
            // with status void shows it under the absorbed-amount label.
            if (!"ACWOFUS".equals(details.code) && !details.code.equals("CALERT")
                    || !details.status.equals("posted") && !details.status.equals("void")) {
                presenter.getView().hideAuthorizedAmount();
            } else {
                if (!StringUtils.isEmpty(details.authorizedAmount)
                        && !StringUtils.isEmpty(details.authorizedAmount.value)) {
                    presenter.getView().setAuthorizedAmount(details.authorizedAmount.toDisplayString());
                } else {
                    presenter.getView().hideAuthorizedAmount();
                }
                if ("void".equals(details.status)) {
                    presenter.getView().setAuthorizedAmountLabel(presenter.getView().getAbsorbedAmountLabel());
                }
            }
            // Same gate as the authorized amount; the date also needs a non-empty authorizedDate
            // and is printed with the display formatter in the app's locale.
            if (!"ACWOFUS".equals(details.code) && !details.code.equals("CALERT")
                    || !details.status.equals("posted") && !details.status.equals("void")) {
                presenter.getView().hideAuthorizedDate();
            } else if (StringUtils.isEmpty(details.authorizedDate)) {
                presenter.getView().hideAuthorizedDate();
            } else {
                DateTime authorizedDate = DateUtils.parseDateTime(details.authorizedDate);
                presenter.getView().setAuthorizedDate(
                        DateUtils.DISPLAY_DATE_TIME_FORMATTER.withLocale(DateUtils.getLocale()).print(authorizedDate));
            }
            // An empty status hides the status line. For codes other than CALERT and ACWOFUS only
            // MBILL gets text: authorized and posted also reveal the share button, and rejected
            // shows the refund text without it. CALERT and ACWOFUS map authorized, posted and void
            // to their own texts. Any unlisted status hides the line, and all matching here is
            // case-sensitive.
            String status = details.status;
            if (StringUtils.isEmpty(status)) {
                presenter.getView().hideForex();
            } else if (!"CALERT".equals(code) && !"ACWOFUS".equals(code)) {
                if ("MBILL".equals(code)) {
                    switch (status) {
                        case "authorized":
                            presenter.getView().setForexMessage(presenter.getView().getAuthorizedForexMessage());
                            presenter.getView().showShare();
                            break;
                        case "posted":
                            presenter.getView().setForexMessage(presenter.getView().getCompletedForexMessage());
                            presenter.getView().showShare();
                            break;
                        case "rejected":
                            presenter.getView().setForexMessage(presenter.getView().getRefundedMessage());
                            break;
                        default:
                            presenter.getView().hideForex();
                            break;
                    }
                } else {
                    presenter.getView().hideForex();
                }
            } else {
                switch (status) {
                    case "authorized":
                        presenter.getView().setForexMessage(presenter.getView().getAuthorizedMessage());
                        break;
                    case "posted":
                        presenter.getView().setForexMessage(presenter.getView().getCompletedMpmMessage());
                        break;
                    case "void":
                        presenter.getView().setForexMessage(presenter.getView().getRefundedMpmMessage());
                        break;
                    default:
                        presenter.getView().hideForex();
                        break;
                }
            }
            // Repeated because the branch above may have hidden or filled the status line after
            // the first update.
            presenter.updateMessageForexDivider();
            // Only the dynamic account name is shown; unlike type and number, there is no stored
            // fallback.
            if (!StringUtils.isEmpty(userActivity.getDynamicAccountName())) {
                presenter.getView().setAccountName(userActivity.getDynamicAccountName());
            } else {
                presenter.getView().hideAccountName();
            }
            // The fee label follows a fixed priority: Pay Bills uses the convenience-fee string
            // even if the fee has its own label, other types use the fee's label when it is
            // non-empty, and otherwise the layout's label stays. Money In also colors the fee with
            // the accent.
            if (!StringUtils.isEmpty(details.fee)) {
                presenter.getView().setTransactionFee(details.fee.toDisplayString());
                if ("Money In".equalsIgnoreCase(details.type)) {
                    presenter.getView().highlightTransactionFee();
                }
                if ("Pay Bills".equalsIgnoreCase(details.type)) {
                    presenter.getView().setPayBillsTransactionFeeLabel();
                } else if (!StringUtils.isEmpty((($$AutoValue_Fee) details.fee).label)) {
                    presenter.getView().setTransactionFeeLabel((($$AutoValue_Fee) details.fee).label);
                }
            } else {
                presenter.getView().hideTransactionFee();
            }
        }
    }

    @Override
    public void setRecipient(String recipient) {
        mTextViewRecipient.setText(recipient);
    }

    @Override
    public void setAccountType(String accountType) {
        mTextViewAccountType.setText(accountType);
    }

    @Override
    public void setAccountName(String accountName) {
        mTextViewAccountName.setText(accountName);
    }

    @Override
    public void hideAccountName() {
        mViewAccountName.setVisibility(View.GONE);
    }

    /**
     * The first parameter is the label text, not an account name; onViewCreated passes either the
     * default label or one from config.
     */
    @Override
    public void setAccountNumber(String accountName, String accountNumber) {
        mTextViewAccountNumberText.setText(accountName);
        mTextViewAccountNumber.setText(accountNumber);
    }

    @Override
    public void hideAccountNumber() {
        mViewAccountNumber.setVisibility(View.GONE);
    }

    @Override
    public void setProductName(String productName) {
        mTextViewProductName.setText(productName);
    }

    @Override
    public void hideProductName() {
        mViewProductName.setVisibility(View.GONE);
    }

    @Override
    public void setAmount(String amount) {
        mTextViewAmount.setText(amount);
    }

    @Override
    public void highlightAmount() {
        // Uses the same accent color as highlightTransactionFee; markAmountAsError uses the error
        // color instead.
        mTextViewAmount.setTextColor(getResources().getColor(R.color.color_brand_accent));
    }

    @Override
    public void markAmountAsError() {
        mTextViewAmount.setTextColor(getResources().getColor(R.color.color_error));
    }

    @Override
    public void hideAmount() {
        mViewAmount.setVisibility(View.GONE);
    }

    @Override
    public void setFundSource(String fundSource) {
        mTextViewFundSource.setText(fundSource);
    }

    @Override
    public void hideFundSource() {
        mViewFundSource.setVisibility(View.GONE);
    }

    @Override
    public void showBillerImage(String providerImageUrl) {
        // Loads the logo into the shared photo view over the default biller image set just before,
        // passing the placeholder drawable along.
        ImageLoader.loadImage(
                getActivity(),
                providerImageUrl,
                mImageViewPhoto,
                R.drawable.ic_biller_placeholder
        );
    }

    @Override
    public void showDefaultBillerPhoto() {
        mImageViewPhoto.setImageResource(R.drawable.ic_biller_default);
    }

    @Override
    public void showDefaultUserPhoto() {
        mImageViewPhoto.setImageResource(R.drawable.ic_default_user);
    }

    @Override
    public void showContactPhoto(String photoUrl) {
        // Loads through the app component's Picasso instance, applies ImageLoadListener as a
        // transformation, and passes no completion callback.
        RequestCreator request = ComponentProvider.getAppComponent().picassoProvider.get().load(Uri.parse(photoUrl));
        request.transform(new ImageLoadListener());
        request.into(mImageViewPhoto, null);
    }

    @Override
    public void hidePhoto() {
        // Also used on the INSTASEND path right after showInstapayLogo, so that path shows the
        // logo without the photo.
        mImageViewPhoto.setVisibility(View.GONE);
    }

    @Override
    public void setActionAndTarget(String actionAndTarget) {
        mTextViewActionAndTarget.setText(actionAndTarget);
    }

    @Override
    public void showMessage(String messageText) {
        mTextViewMessage.setText(messageText);

    }

    @Override
    public void hideMessage() {
        mTextViewMessage.setVisibility(View.GONE);
    }

    @Override
    public void setDate(String date) {
        mTextViewDate.setText(date);
    }

    @Override
    public void hideDate() {
        mViewDate.setVisibility(View.GONE);
    }

    /**
     * Inflated without attaching so that addView appends it after earlier rows; each call adds a
     * new row and never replaces one.
     */
    @Override
    public void addDynamicField(String label, String value) {
        View dynamicFieldView = getLayoutInflater().inflate(
                R.layout.component_inbox_bills_data_label_view,
                mViewGroupDynamicFields,
                false);
        TextView dynamicFieldLabel = dynamicFieldView.findViewById(R.id.textview_textview_dialog_activity_payment_details_inbox_message_dynamic_fields);
        TextView dynamicFieldValue = dynamicFieldView.findViewById(R.id.textview_textview_dialog_activity_payment_details_inbox_message_dynamic_fields_value);
        dynamicFieldLabel.setText(label);
        dynamicFieldValue.setText(value);
        mViewGroupDynamicFields.addView(dynamicFieldView);
    }

    @Override
    public void setReferenceId(String referenceId) {
        mTextViewReferenceId.setText(referenceId);
    }

    @Override
    public void hideReferenceId() {
        mViewReferenceId.setVisibility(View.GONE);
    }

    @Override
    public void hideRecipient() {
        mViewRecipient.setVisibility(View.GONE);
    }

    @Override
    public void hideAccountType() {
        mViewAccountType.setVisibility(View.GONE);
    }

    @Override
    public void setAuthorizedAmount(String authorizedAmount) {
        mTextViewAuthorizedAmount.setText(authorizedAmount);
    }

    @Override
    public void setAuthorizedAmountLabel(String authorizedAmountLabel) {
        mTextViewAuthorizedAmountLabel.setText(authorizedAmountLabel);
    }

    @Override
    public void hideAuthorizedAmount() {
        mViewAuthorizedAmount.setVisibility(View.GONE);
    }

    @Override
    public void setAuthorizedDate(String authorizedDate) {
        mTextViewAuthorizedDate.setText(authorizedDate);
    }

    @Override
    public void hideAuthorizedDate() {
        mViewAuthorizedDate.setVisibility(View.GONE);
    }

    @Override
    public void setReason(String reason) {
        mTextViewReason.setText(reason);
    }

    @Override
    public void hideReason() {
        mViewReason.setVisibility(View.GONE);
    }

    @Override
    public void showInstapayLogo() {
        mImageViewInstapay.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideReceiptNo() {
        mViewReceiptNo.setVisibility(View.GONE);
    }

    @Override
    public void setReceiptNo(String receiptNo) {
        mTextViewReceiptNo.setText(receiptNo);
    }

    @Override
    public void showBirReceiptNoLabel() {
        // Only the label changes; the value is still set by setReceiptNo.
        mTextViewLabelReceiptNo.setText(getString(R.string.inbox_details_bir_receipt_no));
    }

    @Override
    public void showShare() {
        mViewShare.setVisibility(View.VISIBLE);
    }

    /**
     * These getters read back what onViewCreated displayed, trimmed of surrounding whitespace, so
     * they return the final on-screen text, including a (Completed) prefix on the amount.
     */
    @Override
    public String getAccountNumberText() {
        return mTextViewAccountNumber.getText().toString().trim();
    }

    @Override
    public String getReferenceIdText() {
        return mTextViewReferenceId.getText().toString().trim();
    }

    @Override
    public String getAmountText() {
        return mTextViewAmount.getText().toString().trim();
    }

    @Override
    public void shareBillsPaymentWithDynamicField(String dynamicFieldValue, String ValueDynamicFields, String purchaseDate, String authorizedNumber) {
        trackBillerShare(dynamicFieldValue);

        String shareString = getString(R.string.share_bills_payment,
                                       ValueDynamicFields,
                                       dynamicFieldValue,
                                       purchaseDate,
                                       authorizedNumber
        );
        listener.onShare(shareString);
    }

    @Override
    public void shareBillsPayment(String billerName,
                                  String authorizedNumber,
                                  String purchaseDate,
                                  String refId,
                                  String amount
    ) {
        trackBillerShare(billerName);

        String shareString = getString(R.string.share_bills_payment_with_account_number,
                                       purchaseDate,
                                       billerName,
                                       authorizedNumber,
                                       refId,
                                       amount
                                       );
        listener.onShare(shareString);
    }

    /**
     * Records a user-initiated tap from the activity source with the share-bills label and the
     * given name under the biller key. It reads the tracker stored in onCreate, so it must not run
     * before onCreate.
     */
    public final void trackBillerShare(String billerName) {
        AnalyticsTracker tracker = analyticsTracker;
        FragmentActivity activity = getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.ACTIVITY);
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.SHARE_BILLS_PAYMENT);
        event.attributes.put(AnalyticsEvent.EventKey.BILLER.key, billerName);
        tracker.track(activity, event);
    }

    /**
     * Both GONE and INVISIBLE count as not visible.
     */
    @Override
    public boolean isForexVisible() {
        return mTextViewForex.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isMessageVisible() {
        return mTextViewMessage.getVisibility() == View.VISIBLE;
    }

    @Override
    public void hideForex() {
        mTextViewForex.setVisibility(View.GONE);
    }

    @Override
    public void showMessageForexDivider() {
        mMessageForexDivider.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMessageForexDivider() {
        mMessageForexDivider.setVisibility(View.GONE);
    }

    @Override
    public void setForexMessage(String forexMessage) {
        mTextViewForex.setText(forexMessage);
    }

    @Override
    public void hideTransactionFee() {
        mViewTransactionFee.setVisibility(View.GONE);
    }

    @Override
    public void setTransactionFee(String transactionFee) {
        mTextViewTransactionFee.setText(transactionFee);
    }

    @Override
    public void setPayBillsTransactionFeeLabel() {
        mTextViewTransactionFeeLabel.setText(R.string.label_bills_convenience_fee);
    }

    @Override
    public void setPurpose(String purpose) {
        mTextViewPurpose.setText(purpose);
    }

    @Override
    public void hidePurpose() {
        mViewPurpose.setVisibility(View.GONE);
    }

    @Override
    public void highlightTransactionFee() {
        mTextViewTransactionFee.setTextColor(getResources().getColor(R.color.color_brand_accent));

    }

    @Override
    public void setTransactionFeeLabel(String fee) {
        mTextViewTransactionFeeLabel.setText(fee);
    }

    /**
     * These getters supply status texts from string resources so onViewCreated can pick one per
     * code and status.
     */
    @Override
    public String getRefundedMessage() {
        return getString(R.string.refunded_message);
    }

    @Override
    public String getAuthorizedForexMessage() {
        return getString(R.string.auth_message_forex);
    }

    @Override
    public String getCompletedForexMessage() {
        return getString(R.string.completed_message_forex);
    }

    /**
     * Used as the authorized-amount label when the status is void.
     */
    @Override
    public String getAbsorbedAmountLabel() {
        return getString(R.string.default_inbox_use_to_be_absorbed);
    }

    @Override
    public String getAuthorizedMessage() {
        return getString(R.string.authorized_message);
    }

    @Override
    public String getRefundedMpmMessage() {
        return getString(R.string.refunded_message_mpm);
    }

    @Override
    public String getCompletedMpmMessage() {
        return getString(R.string.completed_message_mpm);
    }

    @Override
    public void showPaymentConfirmationReceipt() {
        mTextViewPaymentConfirmationReceipt.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePaymentConfirmationReceipt() {
        mTextViewPaymentConfirmationReceipt.setVisibility(View.GONE);
    }
}
