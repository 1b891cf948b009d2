package app.core.data.repository;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.ConsentRequest;
import com.ixmemex.data.api.model.ConsentsRequest;
import com.ixmemex.data.api.model.LockScreenRequest;
import com.ixmemex.data.api.model.PublicNameRequest;
import com.ixmemex.data.api.model.SettingsResponse;
import com.ixmemex.domain.model.Consent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Single;

/**
 * The signed-in account's settings, kept by the backend: the lock screen, the public name and the
 * data-privacy consents. Each change answers with the settings as they now stand.
 */
public class SettingsRepository {

    public final IxmeMexClientApi api;

    public SettingsRepository(IxmeMexClientApi api) {
        this.api = api;
    }

    public Single<SettingsResponse> getSettings() {
        return api.getSettings();
    }

    public Single<SettingsResponse> setLockScreen(boolean enabled) {
        return api.setLockScreen(new LockScreenRequest(enabled));
    }

    /** Shows or hides the public name; the backend asks for the account's password first. */
    public Single<SettingsResponse> setPublicNameVisible(String password, boolean visible) {
        return api.setPublicName(new PublicNameRequest(password, visible));
    }

    public Single<SettingsResponse> saveConsents(List<Consent> consents) {
        List<ConsentRequest> request = new ArrayList<>();
        for (Consent consent : consents) {
            request.add(new ConsentRequest(consent.name, consent.accepted));
        }
        return api.setConsents(new ConsentsRequest(request));
    }

    /** The consents of the settings, as the data-privacy screen takes them. */
    public static ArrayList<Consent> toConsents(SettingsResponse settings) {
        ArrayList<Consent> consents = new ArrayList<>();
        if (settings.consents != null) {
            for (ConsentRequest consent : settings.consents) {
                consents.add(new Consent(consent.name, consent.accepted));
            }
        }
        return consents;
    }
}
