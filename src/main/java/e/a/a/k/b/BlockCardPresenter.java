/*
 * Calls of the block card screen: pick the card, which loads the reasons, then block with a reason
 * and PIN.
 */
package e.a.a.k.b;

import app.core.base.mvp.ViewAttachablePresenter;
import e.a.a.k.c.d.BlockCardView;

/** Blocking a card. */
public interface BlockCardPresenter extends ViewAttachablePresenter<BlockCardView> {
    void setFundSource(String fundSourceId, String fundSourceType);

    void getBlockReasons();

    void blockCard(String reasonCode, String pin);
}
