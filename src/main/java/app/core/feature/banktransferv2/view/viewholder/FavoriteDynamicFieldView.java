package app.core.feature.banktransferv2.view.viewholder;

import androidx.annotation.NonNull;

/** What a row's presenter fills in. */
public interface FavoriteDynamicFieldView {

    void setKey(@NonNull String key);
    void setValue(@NonNull String value);
}
