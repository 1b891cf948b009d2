package app.core.data.repository;

import android.text.TextUtils;

import com.ixmemex.data.api.model.UpgradeApplication;
import com.ixmemex.domain.model.UpgradePlus;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Single;

/** Puts the Upgrade Plus entries in the form they are confirmed and filed in: one line per address, the photo's bytes. */
public class ConfirmationRepository {

    /** The present address, or with {@code permanent} the permanent one (the present one when they are the same). */
    public String addressOf(UpgradePlus plus, boolean permanent) {
        if (permanent && !plus.permanentSameAsPresent) {
            return join(plus.permanentLine1, plus.permanentLine2, plus.permanentLocality, plus.permanentCity,
                    plus.permanentState, plus.permanentZipCode, plus.permanentCountry);
        }
        return join(plus.presentLine1, plus.presentLine2, plus.presentLocality, plus.presentCity, plus.presentState,
                plus.presentZipCode, plus.presentCountry);
    }

    /** The application to file; the photo is read off the main thread, as the returned Single runs. */
    public Single<UpgradeApplication> toApplication(UpgradePlus plus) {
        return Single.fromCallable(() -> {
            UpgradeApplication application = new UpgradeApplication();
            application.firstName = plus.firstName;
            application.middleName = plus.middleName;
            application.lastName = plus.lastName;
            application.nationality = plus.nationality;
            application.birthDate = plus.birthDate;
            application.birthPlace = join(plus.birthPlaceCity, plus.birthPlaceCountry);
            application.incomeSource = TextUtils.isEmpty(plus.otherIncomeSource) ? plus.incomeSource : plus.otherIncomeSource;
            application.workNature = TextUtils.isEmpty(plus.otherWorkNature) ? plus.workNature : plus.otherWorkNature;
            application.employmentDetail = plus.employmentDetail;
            application.presentAddress = addressOf(plus, false);
            application.permanentAddress = addressOf(plus, true);
            application.governmentIdType = plus.governmentIdType;
            application.governmentIdNumber = plus.governmentIdNumber;
            application.governmentIdPhoto = encode(plus.governmentIdFile);
            return application;
        });
    }

    private static String encode(File photo) throws IOException {
        return photo == null ? null : android.util.Base64.encodeToString(Files.readAllBytes(photo.toPath()), android.util.Base64.NO_WRAP);
    }

    private static String join(String... parts) {
        List<String> filled = new ArrayList<>();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                filled.add(part.trim());
            }
        }
        return TextUtils.join(", ", filled);
    }
}
