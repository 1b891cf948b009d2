package app.core.domain.repository;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.InviteCodeRequest;
import com.ixmemex.data.api.model.ChangePasswordRequest;
import com.ixmemex.data.api.model.PasswordRequest;
import com.ixmemex.data.api.model.ProfileResponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * Requests that the signed-in account makes of the backend from several screens: entering the
 * invite code of the friend who invited the user, the profile, signing out, and the password
 * changes and checks.
 */
public class MessageHelper {

    public final IxmeMexClientApi api;

    public MessageHelper(IxmeMexClientApi api) {
        this.api = api;
    }

    /**
     * Completes once the backend took the code; fails with its reason (not another account's
     * code, the user's own, or a code already entered).
     */
    public Completable submitInviteCode(String inviteCode) {
        return api.submitInviteCode(new InviteCodeRequest(inviteCode));
    }

    /** The signed-in account as the profile menu shows it. */
    public Single<ProfileResponse> getProfile() {
        return api.getProfile();
    }

    /** Asks the backend to end the session; its token opens nothing afterwards. */
    public Completable signOut() {
        return api.logout();
    }

    /** Gives the backend's confirmation once it checked the current password and stored the new one. */
    public Single<String> changePassword(String currentPassword, String newPassword) {
        return api.changePassword(new ChangePasswordRequest(currentPassword, newPassword))
                .map(response -> response.message);
    }

    /** Checks the password again before a change of mobile number; gives the id of the change it opens. */
    public Single<String> startMobileNumberChange(String password) {
        return api.startMobileNumberChange(new PasswordRequest(password)).map(response -> response.requestId);
    }

    /** Sets the card's new PIN once the backend checked the account password; gives its confirmation. */
    public Single<String> changeCardPin(String fundSourceId, String pin, String password) {
        java.util.Map<String, String> body = new java.util.HashMap<>();
        body.put("id", fundSourceId);
        body.put("pin", pin);
        body.put("password", password);
        return api.changeCardPin(body).map(response -> response.message);
    }
}
