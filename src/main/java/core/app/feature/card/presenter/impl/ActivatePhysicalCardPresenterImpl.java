/*
 * Holds no form state: values are read from the view's getters on demand, and outcomes go back
 * through view callbacks. onLinkCardClicked first requires every field to be filled, then
 * validates them in a fixed order, and only then calls the repository. Success goes through
 * onLinked, which NewActivatePhysicalCardPresenterImpl overrides, and failure reaches
 * showApiError.
 */
package core.app.feature.card.presenter.impl;

import android.view.View;

import com.ixmemex.data.api.model.CardsResponse;
import com.ixmemex.domain.model.IxmeMexError;

import java.util.Calendar;

import app.core.base.mvp.BasePresenter;
import core.app.data.preference.UserPreferences;
import core.app.domain.repository.EkycProfileStore;
import core.app.feature.card.presenter.ActivatePhysicalCardPresenter;
import core.app.feature.card.view.contract.ActivatePhysicalCardView;
import e.a.k.b.CardSettingsRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Links a physical card (the old flow): shows the scheme of the number as it is typed, checks the
 * form on the device (16 digits, not expired, 3-digit CVV, a 4-digit PIN typed the same twice),
 * then has the backend link it. Every account gets the same success.
 */
public class ActivatePhysicalCardPresenterImpl extends BasePresenter<ActivatePhysicalCardView>
        implements ActivatePhysicalCardPresenter<ActivatePhysicalCardView> {

    public final UserPreferences userPreferences;
    public final CardSettingsRepository cardSettingsRepository;
    public final EkycProfileStore ekycProfileStore;
    public final Subject<IxmeMexError> errorSubject;

    public ActivatePhysicalCardPresenterImpl(UserPreferences userPreferences, CardSettingsRepository cardSettingsRepository,
            EkycProfileStore ekycProfileStore, Subject<IxmeMexError> errorSubject) {
        this.userPreferences = userPreferences;
        this.cardSettingsRepository = cardSettingsRepository;
        this.ekycProfileStore = ekycProfileStore;
        this.errorSubject = errorSubject;
    }

    @Override
    public void detectCardScheme() {
        String number = view.getCardNumber();
        // Prefixes are tried in order: 4, then 51–55 or 22–27, then 35. matches tests the whole
        // string, hence the trailing .* in the pattern. For example 5412 and 2720 give the second
        // logo and 3528 the third. An empty number or 6011 hides the logo and returns before it
        // could be made visible.
        if (number.startsWith("4")) {
            view.showDefaultSchemeLogo();
        } else if (number.matches("5[1-5].*|2[2-7].*")) {
            view.showSecondSchemeLogo();
        } else if (number.startsWith("35")) {
            view.showThirdSchemeLogo();
        } else {
            view.setSchemeLogoVisibility(View.GONE);
            return;
        }
        view.setSchemeLogoVisibility(View.VISIBLE);
    }

    @Override
    public void onTermsLinkClicked(String tag) {
        // Null-safe: any tag containing privacy goes to returnToPrevious, and a null or any other
        // tag goes to showCardList.
        if (tag != null && tag.contains("privacy")) {
            view.returnToPrevious();
        } else {
            view.showCardList();
        }
    }

    @Override
    public void onViewReady() {
        String deepLink = view.getIntentDataString();
        if (deepLink != null) {
            view.onDeepLinkReceived(deepLink);
        }
        view.bindInputWatchers();
    }

    @Override
    public void onLinkCardClicked() {
        // The short-circuit order matters: fieldsValid runs only when nothing is empty, so
        // isExpired never parses an empty month or year.
        if (!fieldsFilled() || !fieldsValid()) {
            return;
        }
        // Runs on the io scheduler; results come back on the main thread, where the view is
        // touched.
        addDisposables(cardSettingsRepository.linkPhysicalCard(view.getCardNumber(), view.getMonth(), view.getYear(),
                        view.getCvv(), view.getPin())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLinked, error -> view.showApiError(IxmeMexError.from(error))));
    }

    /** What the user reads once the backend linked the card. */
    protected void onLinked(CardsResponse.Card card) {
        view.onCardActivationSuccess();
    }

    /** Marks every empty field; false when one is. */
    private boolean fieldsFilled() {
        // Every check runs, so all empty fields are marked in one pass rather than one per tap.
        boolean filled = true;
        if (view.getCardNumber().isEmpty()) { view.showCardNumberError(); filled = false; }
        if (view.getMonth().isEmpty()) { view.showMonthError(); filled = false; }
        if (view.getYear().isEmpty()) { view.showYearError(); filled = false; }
        if (view.getCvv().isEmpty()) { view.showCvvError(); filled = false; }
        if (view.getPin().isEmpty()) { view.showPinError(); filled = false; }
        if (view.getRetypePin().isEmpty()) { view.showRetypePinEmptyError(); filled = false; }
        return filled;
    }

    /** Says what is wrong with the first field that is wrong; false when one is. */
    private boolean fieldsValid() {
        // Unlike fieldsFilled, only the first failing check shows an error: a 15-digit number with
        // a bad CVV reports only the number.
        if (!view.getCardNumber().matches("\\d{16}")) {
            view.showFirstError();
        } else if (isExpired(view.getMonth(), view.getYear())) {
            view.showSecondError();
        } else if (!view.getCvv().matches("\\d{3}")) {
            view.showFifthError();
        } else if (!view.getPin().matches("\\d{4}")) {
            view.showThirdError();
        } else if (!view.getPin().equals(view.getRetypePin())) {
            view.showSeventhError();
        } else {
            return true;
        }
        return false;
    }

    /** A card stays valid through the last day of its expiry month. */
    private static boolean isExpired(String month, String year) {
        Calendar now = Calendar.getInstance();
        // A two-digit year gets the prefix 20, so 27 becomes 2027; a four-digit year is taken as
        // it is.
        int y = Integer.parseInt(year.length() == 2 ? "20" + year : year);
        int m = Integer.parseInt(month);
        // Calendar.MONTH counts from 0, hence the +1. The comparison is strict, so in month 3 of
        // the current year an expiry month of 3 is still valid and a month of 2 has expired.
        return y < now.get(Calendar.YEAR) || (y == now.get(Calendar.YEAR) && m < now.get(Calendar.MONTH) + 1);
    }
}
