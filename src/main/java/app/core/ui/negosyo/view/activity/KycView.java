package app.core.ui.negosyo.view.activity;

import com.ixmemex.domain.model.PadalaCustomer;

import app.core.common.base.BaseView;
import io.reactivex.rxjava3.core.Observable;

/** The customer KYC screen, as its presenter drives it. */
public interface KycView extends BaseView {

    Observable<e.o.a.a> getLifecycleProvider();

    PadalaCustomer getPadalaCustomer();

    void showPersonalStep();
}
