/*
 * Fills the address form from the application and the country list, and turns a valid form back
 * into the application. The view must be attached and initialize called before the other methods,
 * since they read ekyc and view directly; setEkyc may hand in an application first, otherwise
 * initialize starts a new one. initialize copies the stored address into the form, and
 * loadCountries fetches the country list off the main thread and picks each picker's start
 * position. The checkbox setter keeps samePermanentAddress and the application's flag in step, and
 * onNextClicked reads every field back from the view, marks each bad one, and only when none is
 * bad writes them all into ekyc and asks the view to submit.
 */
package core.app.features.ekyc.presenter.impl;

import android.util.Log;

import com.ixmemex.domain.model.Ekyc;
import com.ixmemex.domain.model.IxmeMexError;

import java.util.ArrayList;
import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.common.util.StringUtils;
import app.core.data.config.AppConfig;
import app.core.data.repository.EkycDocumentStore;
import core.app.data.model.Country;
import core.app.data.model.CountryOption;
import core.app.features.ekyc.presenter.EkycAddressPresenter;
import core.app.features.ekyc.view.contract.EkycAddressView;
import e.a.k.b.AuthModule;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Fills the address form from the application and the backend's country list, and checks it:
 * every part but the second line is needed, the zip code is four digits, and the permanent
 * address only when it is not the present one.
 */
public class EkycAddressPresenterImpl extends BasePresenter<EkycAddressView> implements EkycAddressPresenter {

    /** The country the pickers start on when the application names none. */
    public static final String HOME_COUNTRY = "Philippines";

    public final AppConfig appConfig;
    /**
     * Source of the country list that loadCountries reads.
     */
    public final EkycDocumentStore documentStore;
    public final AuthModule authModule;
    /**
     * The application being filled in; null until setEkyc or initialize supplies one, and
     * onNextClicked writes the checked fields into it.
     */
    public Ekyc ekyc;
    /** The "same as present" box; it is ticked before the application reaches this step. */
    public boolean samePermanentAddress = true;

    public EkycAddressPresenterImpl(AppConfig appConfig, EkycDocumentStore documentStore, AuthModule authModule) {
        this.appConfig = appConfig;
        this.documentStore = documentStore;
        this.authModule = authModule;
    }

    @Override
    public Ekyc getEkyc() {
        return ekyc;
    }

    @Override
    public void setEkyc(Ekyc ekyc) {
        // Replaces the application as a whole; initialize only creates a new one when none was
        // set, so call this first to edit an existing one.
        this.ekyc = ekyc;
    }

    @Override
    public void initialize() {
        // A fresh application when none was handed in, so the reads below never meet a null ekyc.
        if (ekyc == null) {
            ekyc = Ekyc.create();
        }
        view.attachTextWatchers();
        // The countries are not set here; loadCountries places them once the list has arrived.
        view.setPresentAddressLine1(ekyc.presentLine1);
        view.setPresentAddressLine2(ekyc.presentLine2);
        view.setPresentAddressLocality(ekyc.presentLocality);
        view.setPresentAddressCity(ekyc.presentCity);
        view.setPresentAddressState(ekyc.presentState);
        view.setPresentAddressZipCode(ekyc.presentZipCode);
        view.setPermanentAddressLine1(ekyc.permanentLine1);
        view.setPermanentAddressLine2(ekyc.permanentLine2);
        view.setPermanentAddressLocality(ekyc.permanentLocality);
        view.setPermanentAddressCity(ekyc.permanentCity);
        view.setPermanentAddressState(ekyc.permanentState);
        view.setPermanentAddressZipCode(ekyc.permanentZipCode);
        // Only a false flag reaches the view; a true one leaves the box as the form starts it.
        if (!ekyc.permanentSameAsPresent) {
            view.uncheckCompatPermanentAddress();
        }
    }

    @Override
    public void loadCountries() {
        // The request runs on the io scheduler and its answer arrives on the main thread, where
        // the view may be touched; the subscription goes to the base class's disposables.
        addDisposables(documentStore.getOptions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(options -> {
                    // The screen may have gone while the list loaded; nothing is shown then.
                    if (view == null) {
                        return;
                    }
                    List<CountryOption> countries = new ArrayList<>();
                    // Each name becomes one picker entry in the backend's order, so an index into
                    // options.countries is also an index into countries.
                    for (String name : options.countries) {
                        countries.add(new Country(name));
                    }
                    // For the list [Japan, Philippines, Singapore] home is 1; a present country of
                    // Singapore gives present 2, which is used, while an unset or unknown
                    // permanent country gives -1 and falls back to 1. A list without the home
                    // country makes indexOf return -1, which Math.max turns into 0, the first
                    // entry.
                    int home = Math.max(0, options.countries.indexOf(HOME_COUNTRY));
                    int present = options.countries.indexOf(ekyc.presentCountry);
                    int permanent = options.countries.indexOf(ekyc.permanentCountry);
                    view.showCountryOptions(countries, present >= 0 ? present : home, permanent >= 0 ? permanent : home);
                }, error -> {
                    // The failure is turned into the app's error type so the view gets its message
                    // string rather than the raw exception.
                    Log.w("EkycAddress", "The countries did not load", error);
                    if (view != null) {
                        view.showLoadError(IxmeMexError.from(error).message());
                    }
                }));
    }

    @Override
    public void setCompatPermanentAddress(boolean same) {
        // The field is what onNextClicked reads; the application's flag is set too when there is
        // one.
        samePermanentAddress = same;
        if (ekyc != null) {
            ekyc.permanentSameAsPresent = same;
        }
        // Ticked hides the permanent fields; unticked clears their earlier error marks.
        if (same) {
            view.hidePermanentAddress();
        } else {
            view.clearPermanentErrors();
        }
    }

    @Override
    public void onNextClicked() {
        // Every check runs even after one fails, so all bad fields are marked in one tap rather
        // than one at a time.
        boolean valid = true;
        // Each required field is read fresh from the view; the second line is not among them, so
        // it may stay empty.
        if (StringUtils.isEmpty(view.getPresentAddressLine1())) {
            view.showPresentLine1Error();
            valid = false;
        }
        if (StringUtils.isEmpty(view.getPresentAddressLocality())) {
            view.showPresentLocalityError();
            valid = false;
        }
        if (StringUtils.isEmpty(view.getPresentAddressCity())) {
            view.showPresentCityError();
            valid = false;
        }
        if (StringUtils.isEmpty(view.getPresentAddressState())) {
            view.showPresentStateError();
            valid = false;
        }
        if (!isZipCode(view.getPresentAddressZipCode())) {
            view.showPresentZipCodeError();
            valid = false;
        }
        if (StringUtils.isEmpty(view.getPresentAddressCountry())) {
            view.showPresentCountryError();
            valid = false;
        }
        // The box state goes into the application before the result is known, so it is stored even
        // when the form is then rejected.
        ekyc.permanentSameAsPresent = samePermanentAddress;
        // Permanent fields count only when the box is unticked; when it is ticked they are neither
        // checked nor marked.
        if (!samePermanentAddress) {
            if (StringUtils.isEmpty(view.getPermanentAddressLine1())) {
                view.showPermanentLine1Error();
                valid = false;
            }
            if (StringUtils.isEmpty(view.getPermanentAddressLocality())) {
                view.showPermanentLocalityError();
                valid = false;
            }
            if (StringUtils.isEmpty(view.getPermanentAddressCity())) {
                view.showPermanentCityError();
                valid = false;
            }
            if (StringUtils.isEmpty(view.getPermanentAddressState())) {
                view.showPermanentStateError();
                valid = false;
            }
            if (!isZipCode(view.getPermanentAddressZipCode())) {
                view.showPermanentZipCodeError();
                valid = false;
            }
            if (StringUtils.isEmpty(view.getPermanentAddressCountry())) {
                view.showPermanentCountryError();
                valid = false;
            }
        }
        // Any failed check stops here, leaving ekyc's address fields as they were.
        if (!valid) {
            return;
        }
        // Both address sets are copied from the view whatever the box says; the flag stored above
        // goes with them.
        ekyc.presentLine1 = view.getPresentAddressLine1();
        ekyc.presentLine2 = view.getPresentAddressLine2();
        ekyc.presentLocality = view.getPresentAddressLocality();
        ekyc.presentCity = view.getPresentAddressCity();
        ekyc.presentState = view.getPresentAddressState();
        ekyc.presentZipCode = view.getPresentAddressZipCode();
        ekyc.presentCountry = view.getPresentAddressCountry();
        ekyc.permanentLine1 = view.getPermanentAddressLine1();
        ekyc.permanentLine2 = view.getPermanentAddressLine2();
        ekyc.permanentLocality = view.getPermanentAddressLocality();
        ekyc.permanentCity = view.getPermanentAddressCity();
        ekyc.permanentState = view.getPermanentAddressState();
        ekyc.permanentZipCode = view.getPermanentAddressZipCode();
        ekyc.permanentCountry = view.getPermanentAddressCountry();
        // Called only after ekyc holds the new address, so whatever the view does next sees the
        // form's values.
        view.submitAddress();
    }

    /**
     * Java's \d here matches only 0 to 9, and matches() needs the whole string to fit: "1000"
     * passes, while "100", "10000", "1 000" and null fail.
     */
    private static boolean isZipCode(String zipCode) {
        return zipCode != null && zipCode.matches("\\d{4}");
    }
}
