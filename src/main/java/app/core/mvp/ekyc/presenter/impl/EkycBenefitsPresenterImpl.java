/*
 * Once its view is ready, gives any deep link that opened the screen back to the view to consume.
 * Nothing else happens on that step.
 */
package app.core.mvp.ekyc.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.BasePresenter;
import app.core.common.util.StringUtils;
import app.core.mvp.ekyc.presenter.EkycBenefitsPresenter;
import app.core.mvp.ekyc.view.contract.EkycBenefitsView;
import io.reactivex.rxjava3.subjects.Subject;

/** Notes, once, that the benefits screen was opened from a deep link. */
public class EkycBenefitsPresenterImpl extends BasePresenter<EkycBenefitsView> implements EkycBenefitsPresenter {

    public final Subject<IxmeMexError> errorSubject;

    public EkycBenefitsPresenterImpl(Subject<IxmeMexError> errorSubject) {
        this.errorSubject = errorSubject;
    }

    @Override
    public void onViewReady() {
        String deepLink = view.getDeepLink();
        // Links that StringUtils counts as empty are skipped, so consumeDeepLink is called only
        // with an actual link.
        if (!StringUtils.isEmpty(deepLink)) {
            view.consumeDeepLink(deepLink);
        }
    }
}
