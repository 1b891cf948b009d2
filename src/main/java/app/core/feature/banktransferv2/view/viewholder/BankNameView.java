package app.core.feature.banktransferv2.view.viewholder;

import androidx.annotation.NonNull;

/** What a row's presenter fills in. */
public interface BankNameView {

    void setBankName(@NonNull String name);
}
