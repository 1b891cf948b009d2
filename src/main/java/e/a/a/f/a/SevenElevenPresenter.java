package e.a.a.f.a;

import com.ixmemex.domain.model.LoadUpPartner;

import app.core.base.mvp.ViewAttachablePresenter;
import e.a.a.f.c.d.SevenElevenView;

/** Checks the 7-Eleven amount and asks the backend for the payment reference. */
public interface SevenElevenPresenter extends ViewAttachablePresenter<SevenElevenView> {

    void setLoadUpPartner(LoadUpPartner loadUpPartner);

    void submitAmount(LoadUpPartner loadUpPartner);
}
