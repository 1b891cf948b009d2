package e.a.a.k.c.d;

import com.ixmemex.domain.model.IxmeMexError;

import java.util.List;

import e.a.k.a.BlockReason;

/** The reasons to block a card, one to choose, and the warning of what blocking does. */
public interface BlockCardView {
    void onCardBlocked(String successMessage);

    void showErrorAlert(IxmeMexError errorModel);

    void showIxmeMexError(IxmeMexError errorModel);

    void hideLoading();

    void showBlockReasonsLoadError();

    void showLockWarning();

    void showLostWarning();

    void onCardDetailsLoaded();

    void showBlockReasons(List<BlockReason> reasons);
}
