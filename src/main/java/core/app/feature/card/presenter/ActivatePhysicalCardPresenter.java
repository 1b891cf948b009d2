/*
 * Declares the presenter of the physical card activation form, generic in its view type so each
 * implementation binds its own view.
 */
package core.app.feature.card.presenter;

import app.core.base.mvp.ViewAttachablePresenter;

/** The physical card's activation form. */
public interface ActivatePhysicalCardPresenter<V> extends ViewAttachablePresenter<V> {
    void detectCardScheme();

    void onTermsLinkClicked(String tag);

    void onViewReady();

    void onLinkCardClicked();
}
