/*
 * Compares two lists of vaulted cards for DiffUtil. Cards are matched by tokenId and count as
 * unchanged when their name and masked number are equal. The trailing new-card row is outside both
 * lists, so the diff only touches positions 0 to size minus 1.
 */
package app.mobile.features.addmoney.ui.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.ixmemex.domain.model.VaultedCard;

import java.util.List;
import java.util.Objects;

/** What changed between two versions of the saved cards; the "new card" row after them stays. */
public class CardsDiffCallback extends DiffUtil.Callback {

    private final List<VaultedCard> oldCards;
    private final List<VaultedCard> newCards;

    public CardsDiffCallback(List<VaultedCard> oldCards, List<VaultedCard> newCards) {
        this.oldCards = oldCards;
        this.newCards = newCards;
    }

    @Override
    public int getOldListSize() {
        return oldCards.size();
    }

    @Override
    public int getNewListSize() {
        // The new-card row is not counted, so the diff never moves or removes it.
        return newCards.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Objects.equals treats two null tokenIds as the same card.
        return Objects.equals(oldCards.get(oldItemPosition).tokenId, newCards.get(newItemPosition).tokenId);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        VaultedCard a = oldCards.get(oldItemPosition);
        VaultedCard b = newCards.get(newItemPosition);
        // Only name and maskedNumber are compared; a change to any other field does not rebind the
        // row.
        return Objects.equals(a.name, b.name) && Objects.equals(a.maskedNumber, b.maskedNumber);
    }
}
