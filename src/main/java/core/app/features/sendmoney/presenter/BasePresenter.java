/*
 * Holds the transfer being confirmed and the state the subclasses share, all in public fields.
 * loadConfirmation must follow attachView: it stores the transfer, shows amount and fee, and for
 * the ACCOUNT_SMART_MONEY type shows the number only, otherwise asks the backend for the recipient
 * and fills in the name it returns. Subclasses implement onConfirmClicked, using sending to refuse
 * a second tap, and report failures through onError, which clears sending, posts the error on
 * errorSubject and shows it; detach cancels pending requests.
 */
package core.app.features.sendmoney.presenter;

import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.Transfer;
import com.ixmemex.domain.model.TransferRecipient;

import app.core.data.config.AppConfig;
import core.app.domain.usecase.BankTransferUseCase;
import core.app.domain.usecase.FavoriteUseCase;
import core.app.domain.usecase.ReceiptTransferProvider;
import core.app.features.sendmoney.view.fragment.SendMoneyConfirmationView;
import e.a.k.b.OrderRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The send money confirmation: shows the transfer with the recipient's name as the backend knows
 * it; what Send does is the variant's ({@link #onConfirmClicked}).
 */
public abstract class BasePresenter<V extends SendMoneyConfirmationView> {

    public final BankTransferUseCase bankTransferUseCase;
    public final FavoriteUseCase favoriteUseCase;
    public final OrderRepository orderRepository;
    public final ReceiptTransferProvider receiptTransferProvider;
    public final AppConfig appConfig;
    /** Errors that the app as a whole reacts to (an expired session). */
    public final Subject<IxmeMexError> errorSubject;
    /**
     * Every request started here or in a subclass; detach clears them.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until attachView and again after detach; callbacks check it before use.
     */
    public V view;

    public Transfer transfer;
    public TransferRecipient recipient;
    /**
     * What the receipt may offer to save as a favorite; see favoriteToOffer.
     */
    public FavoriteDetails favoriteDetails;
    public boolean includeSignature;
    /** Send was tapped and its answer is still out: another tap is ignored. */
    public boolean sending;

    protected BasePresenter(BankTransferUseCase bankTransferUseCase, FavoriteUseCase favoriteUseCase,
            OrderRepository orderRepository, ReceiptTransferProvider receiptTransferProvider,
            AppConfig appConfig, Subject<IxmeMexError> errorSubject) {
        this.bankTransferUseCase = bankTransferUseCase;
        this.favoriteUseCase = favoriteUseCase;
        this.orderRepository = orderRepository;
        this.receiptTransferProvider = receiptTransferProvider;
        this.appConfig = appConfig;
        this.errorSubject = errorSubject;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detach() {
        disposables.clear();
        view = null;
    }

    public void loadConfirmation(Transfer transfer, boolean includeSignature, FavoriteDetails favoriteDetails) {
        this.transfer = transfer;
        this.includeSignature = includeSignature;
        this.favoriteDetails = favoriteDetails;
        // A fresh recipient each load, seeded from the transfer; the backend's name may replace
        // its name later.
        recipient = new TransferRecipient();
        recipient.mobileNumber = transfer.recipient;
        recipient.name = transfer.recipientName;
        view.setAmount(receiptTransferProvider.formatAmount(transfer.amount));
        // A missing fee is shown as the formatted form of "0" rather than left out.
        view.setTransferFee(receiptTransferProvider.formatAmount(transfer.fee != null ? transfer.fee : "0"));
        if (transfer.message != null) {
            view.showInfoMessage(transfer.message);
        }
        // This account type skips the lookup and shows the number as the recipient, with no
        // display name group.
        if (Transfer.ACCOUNT_SMART_MONEY.equals(transfer.accountType)) {
            view.showAccountTypeLabelTwo();
            view.setRecipient(transfer.recipient);
            return;
        }
        view.showAccountTypeLabelOne();
        view.setRecipient(transfer.recipient);
        // Only the observer side is moved to the main thread here; which thread the lookup runs on
        // is up to getRecipient.
        disposables.add(bankTransferUseCase.getRecipient(transfer.recipient)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(found -> {
                    // The name is written into recipient and transfer even when the view has gone,
                    // so the transfer sent later and the recipient on the receipt carry the
                    // backend's name.
                    recipient.name = found.name;
                    transfer.recipientName = found.name;
                    if (view != null) {
                        view.setDisplayName(found.name);
                        view.setMobileNumber(found.mobileNumber);
                        view.showDisplayNameGroup();
                    }
                }, this::onError));
    }

    /** Send: moves the money, or first asks for the SMS code that confirms it. */
    public abstract void onConfirmClicked();

    /** The favorite the receipt may offer to save: none when it is saved already or there is no room. */
    public FavoriteDetails favoriteToOffer() {
        // A false answer from canAddFavorite yields null, meaning no offer; the view must be
        // attached, as its favorite count is read.
        return favoriteUseCase.canAddFavorite(favoriteDetails, view.getFavoriteCount()) ? favoriteDetails : null;
    }

    public void onError(Throwable throwable) {
        // Cleared first, so Send works again after any failure, including a failed recipient
        // lookup.
        sending = false;
        IxmeMexError error = IxmeMexError.from(throwable);
        // Posted even with no view, so the app-wide handling still sees it.
        errorSubject.onNext(error);
        if (view != null) {
            view.showError(error);
        }
    }
}
