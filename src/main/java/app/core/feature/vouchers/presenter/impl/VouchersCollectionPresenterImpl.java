package app.core.feature.vouchers.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.BasePresenter;
import app.core.feature.vouchers.presenter.VouchersCollectionPresenter;
import app.core.feature.vouchers.view.contract.VouchersCollectionView;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Sets up the vouchers tabs once the screen's views exist.
 */
public class VouchersCollectionPresenterImpl extends BasePresenter<VouchersCollectionView>
        implements VouchersCollectionPresenter {

    /** The app-wide stream of errors to report, for the pages' failures. */
    public final Subject<IxmeMexError> errorSubject;

    public VouchersCollectionPresenterImpl(Subject<IxmeMexError> errorSubject) {
        this.errorSubject = errorSubject;
    }

    @Override
    public void onViewReady() {
        view.setupViews();
    }
}
