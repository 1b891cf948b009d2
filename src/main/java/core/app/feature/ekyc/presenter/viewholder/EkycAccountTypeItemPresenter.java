package core.app.feature.ekyc.presenter.viewholder;

import core.app.feature.ekyc.view.viewholder.EkycAccountTypeItemView;

/** The presenter of one item row of the ID type lists; the row binds its own text. */
public class EkycAccountTypeItemPresenter {

    public final EkycAccountTypeItemView view;

    public EkycAccountTypeItemPresenter(EkycAccountTypeItemView view) {
        this.view = view;
    }
}
