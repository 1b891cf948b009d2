/*
 * Contract a presenter drives for the save-as-favorite dialog: it reads the dialog's texts, shows
 * the favorite's fields, switches the details between collapsed and expanded, and reports network,
 * request and general errors, with or without a retry.
 */
package app.core.feature.banktransfer.view.contract;

import app.main.domain.model.FavoriteField;

import java.util.List;

/** The dialog that names a bank account and saves it as a favorite. */
public interface AddFavoriteView {

    void showNetworkError();

    void showFields(List<FavoriteField> fields);

    String getTitleText();

    String getPositiveButtonText();

    void showDialog();

    void hideDialog();

    void dismissDialog();

    void onCancelRequested();

    void collapseDetails();

    void expandDetails();

    boolean isExpanded();

    void setMainFieldText(String mainFieldText);

    String getHeaderText();

    String getLabelHint();

    void showErrorMessage();

    void showRequestError();

    void showErrorDialog(String mainMessage);

    void showErrorWithRetry(String mainMessage);
}
