package core.app.feature.negosyo.view.contract;

import com.ixmemex.domain.model.IxmeMexError;

/** The agent shop's host: its first screen, and the errors its screens report. */
public interface NegosyoShopView {

    void showInitialScreen();

    void showErrorMessage(String subtitle, IxmeMexError error);
}
