package app.core.domain.repository;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.InviteCodeRequest;

import io.reactivex.rxjava3.core.Completable;

/**
 * Requests that the signed-in account makes of the backend from several screens: for now,
 * entering the invite code of the friend who invited the user.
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
}
