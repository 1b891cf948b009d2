package core.app.feature.favorite.view.activity;

import android.view.View;
import com.ixmemex.domain.model.BillerTransaction;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.TransferRecipient;

/**
 * The add-favorite screen's host as its presenter drives it: which form to show, and the result it ends with (6 added, 7 with ixmemex_error).
 */
public interface AddFavoriteView {

    BillerTransaction getBillerTransaction();

    FavoriteDetails getFavoriteDetails();

    TransferRecipient getTransferRecipient();

    void showConfirmDialog(String title, String message, String buttonText, View.OnClickListener buttonOnClickListener);

    void showAddFavorite(FavoriteDetails favoriteDetails);

    void showAddFavoriteWithBiller(FavoriteDetails favoriteDetails, BillerTransaction billerTransaction);

    void showAddFavoriteWithRecipient(FavoriteDetails favoriteDetails, TransferRecipient transferRecipient);

    void finishWithSuccess();

    void showError(IxmeMexError error);

    void close();
}
