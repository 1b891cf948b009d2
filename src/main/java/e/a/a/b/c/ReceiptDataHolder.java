package e.a.a.b.c;

import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.Transfer;
import com.ixmemex.domain.model.TransferRecipient;

/**
 * The send money flow's last receipt, kept by the flow's component while its screen lives, so the
 * receipt can be drawn again.
 */
public class ReceiptDataHolder {

    public Transfer transfer;
    public TransferRecipient recipient;
    public FavoriteDetails details;
}
