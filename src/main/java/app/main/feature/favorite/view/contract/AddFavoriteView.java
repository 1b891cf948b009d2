/*
 * Declares what an add-favorite presenter can read from its form (the biller transaction or
 * transfer recipient, the entered nickname and a set of display strings) and what it can ask the
 * form to do: show fields, titles, hints and a label error, show retry dialogs or errors, set a
 * screen id, and finish.
 */
package app.main.feature.favorite.view.contract;

import app.main.domain.model.FavoriteField;
import com.ixmemex.domain.model.BillerTransaction;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.TransferRecipient;
import java.util.List;

/**
 * The add-favorite form as its presenter drives it: the nickname, the saved fields, and the texts of its states.
 */
public interface AddFavoriteView {

    BillerTransaction getBillerTransaction();

    TransferRecipient getTransferRecipient();

    void showDynamicFields(List<FavoriteField> fields);

    void showDetailsTitle();

    void showDetailsSubtitle();

    void showDetailsNote();

    void showEditLabelHint();

    void showLabelHint();

    void showLabelError();

    void onFinish();

    void showRetryDialog(String message);

    void showIxmeMexError(IxmeMexError error);

    void setScreenId(String screenId);

    String getTitleText();

    String getHintText();

    String getFavoriteLabel();

    String getSuccessMessage();

    String getCancelText();

    String getDoneText();

    String getBackText();

    String getErrorTitle();

    String getLabelPlaceholder();

    String getLabelHelperText();

    String getSaveButtonText();

    String getRetryMessage();

    String getRetryTitle();
}
