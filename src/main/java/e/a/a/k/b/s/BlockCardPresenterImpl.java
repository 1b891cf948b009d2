package e.a.a.k.b.s;

import com.ixmemex.domain.model.IxmeMexError;

import java.io.IOException;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.domain.repository.MessageHelper;
import core.app.domain.repository.EkycProfileStore;
import e.a.a.k.b.BlockCardPresenter;
import e.a.a.k.c.d.BlockCardView;
import e.a.k.b.CardRepository;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Blocks the card with the reason the user picked from the backend's list. A virtual card is
 * only locked; a physical one is reported lost for good, and the warning says which.
 */
public class BlockCardPresenterImpl extends BasePresenter<BlockCardView> implements BlockCardPresenter {

    public final CardRepository cardRepository;
    public final EkycProfileStore ekycProfileStore;
    public final MessageHelper messageHelper;
    public final AppConfig appConfig;
    public final Subject<IxmeMexError> errorSubject;
    public String fundSourceId;

    public BlockCardPresenterImpl(CardRepository cardRepository, EkycProfileStore ekycProfileStore,
            MessageHelper messageHelper, AppConfig appConfig, Subject<IxmeMexError> errorSubject) {
        this.cardRepository = cardRepository;
        this.ekycProfileStore = ekycProfileStore;
        this.messageHelper = messageHelper;
        this.appConfig = appConfig;
        this.errorSubject = errorSubject;
    }

    @Override
    public void setFundSource(String fundSourceId, String fundSourceType) {
        this.fundSourceId = fundSourceId;
        if ("virtual".equals(fundSourceType)) {
            view.showLockWarning();
        } else {
            view.showLostWarning();
        }
        view.onCardDetailsLoaded();
        getBlockReasons();
    }

    @Override
    public void getBlockReasons() {
        addDisposables(cardRepository.getBlockReasons().subscribe(reasons -> {
            view.hideLoading();
            view.showBlockReasons(reasons);
        }, error -> view.showBlockReasonsLoadError()));
    }

    @Override
    public void blockCard(String reasonCode, String pin) {
        addDisposables(cardRepository.blockCard(fundSourceId, reasonCode, pin)
                .subscribe(view::onCardBlocked, error -> {
                    // A request that never reached the backend is the usual alert; the backend's refusal says why.
                    if (error instanceof IOException) {
                        view.showErrorAlert(IxmeMexError.from(error));
                    } else {
                        view.showIxmeMexError(IxmeMexError.from(error));
                    }
                }));
    }
}
