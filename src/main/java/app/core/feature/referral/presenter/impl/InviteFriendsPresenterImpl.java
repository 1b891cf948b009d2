/*
 * getReferralCode runs the whole screen. It first passes the code from any opening link to the
 * view and switches the view to loading. It then fetches the code off the main thread and answers
 * on the main thread. Success fills in the code and the mechanics before showing content. Failure
 * picks an error type, and a 401 also goes to the app-wide stream.
 */
package app.core.feature.referral.presenter.impl;

import android.net.Uri;

import com.ixmemex.domain.model.IxmeMexError;

import java.io.IOException;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.domain.repository.ReferralRepository;
import app.core.feature.referral.presenter.InviteFriendsPresenter;
import app.core.feature.referral.view.contract.InviteFriendsView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;
import retrofit2.HttpException;

/**
 * Loads the user's own invite code from the backend and shows it with how inviting works.
 */
public class InviteFriendsPresenterImpl extends BasePresenter<InviteFriendsView> implements InviteFriendsPresenter {

    /** Error types of the view's error state. */
    public static final int ERROR_NETWORK = 100;
    /**
     * This is the 200 that the view's error state treats as any failure other than a connection
     * failure.
     */
    public static final int ERROR_GENERIC = 200;

    public final AppConfig appConfig;
    public final ReferralRepository referralRepository;
    public final Subject<IxmeMexError> errorSubject;

    public InviteFriendsPresenterImpl(AppConfig appConfig, ReferralRepository referralRepository,
            Subject<IxmeMexError> errorSubject) {
        this.appConfig = appConfig;
        this.referralRepository = referralRepository;
        this.errorSubject = errorSubject;
    }

    @Override
    public void getReferralCode() {
        String deepLink = view.getDeepLinkData();
        if (deepLink != null) {
            // For a link ending "?code=ABC" the view gets "ABC"; a link without that parameter
            // gives null.
            view.consumeDeepLink(Uri.parse(deepLink).getQueryParameter("code"));
        }
        view.showLoading();
        addDisposables(referralRepository.getReferralCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(code -> {
                    view.showInviteCode(code);
                    view.showMechanics(appConfig.getReferralSettings().getInviteFriendsMechanics());
                    // Content shows only after the code and the mechanics are set, so the view
                    // never appears half filled.
                    view.showContent();
                }, this::onLoadFailed));
    }

    private void onLoadFailed(Throwable throwable) {
        IxmeMexError error = IxmeMexError.from(throwable);
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            // The session is over: the app-wide error stream is told as well as this screen.
            errorSubject.onNext(error);
        }
        // Only an IOException, a failed connection, counts as a network error; HTTP errors, 401
        // included, get the generic type.
        view.showReferralCodeError(throwable instanceof IOException ? ERROR_NETWORK : ERROR_GENERIC,
                error.message());
    }
}
