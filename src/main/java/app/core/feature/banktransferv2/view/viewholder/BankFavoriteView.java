/*
 * Filled by BankFavoritePresenterImpl, which passes empty strings in place of null to meet these
 * NonNull parameters.
 */
package app.core.feature.banktransferv2.view.viewholder;

import androidx.annotation.NonNull;

/** What a row's presenter fills in. */
public interface BankFavoriteView {

    void setAlias(@NonNull String alias);
    void setPrimaryText(@NonNull String text);
    void setSecondaryText(@NonNull String text);
    void showDefaultIcon();
}
