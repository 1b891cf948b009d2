package core.app.feature.ekyc.presenter.viewholder;

import core.app.feature.ekyc.view.viewholder.EkycAccountTypeHeaderView;

/** The presenter of one header row of the ID type lists; the row binds its own text. */
public class EkycAccountTypeHeaderPresenter {

    public final EkycAccountTypeHeaderView view;

    public EkycAccountTypeHeaderPresenter(EkycAccountTypeHeaderView view) {
        this.view = view;
    }
}
