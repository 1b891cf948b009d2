package app.mobile.features.addmoney.ui.view;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.WesternUnionTransaction;

/** The MTCN of a Western Union transfer to look up. */
public interface WesternUnionView {

    String getMtcnText();

    /** Tells what an MTCN looks like, for one that cannot be one. */
    void showMtcnHelp();

    void showConfirmation(WesternUnionTransaction transaction);

    void showError(IxmeMexError error);
}
