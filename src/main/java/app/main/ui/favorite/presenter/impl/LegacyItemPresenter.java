package app.main.ui.favorite.presenter.impl;

import com.ixmemex.domain.model.Favorite;

/**
 * A favorite's row as the older design shows it: the service's icon only, never a loaded logo.
 */
public class LegacyItemPresenter extends ModernItemPresenter {

    @Override
    protected void showIcon(Favorite favorite) {
        if (favorite.billerId != null) {
            view.showDefaultIcon();
        } else {
            view.showFallbackIcon();
        }
    }
}
